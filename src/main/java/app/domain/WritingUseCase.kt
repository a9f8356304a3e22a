package app.domain

import app.repository.WritingDataSource

/**
 * 写作记录用例
 */
class WritingUseCase(val source: WritingDataSource)
