package app.viewmodel

import app.repository.WritingDataSource

suspend fun AiWriteViewModel.fetchContentJob(id: Long, onResult: (String) -> Unit, subTag: String) {
    try {
        // This cast throws if the source is not a WritingDataSource. The catch below swallows that
        // failure along with any fetch failure.
        val record = (saveWritingUsecase.source as WritingDataSource).getTopicById(id)
        onResult.invoke(record)
        val message = "Fetched Content: $record"
    } catch (e: Exception) {
        // A failed fetch delivers nothing to the callback
    }
}
