/*
 * Saves a writing record through the view model's use case source and only passes the outcome to
 * Trace.e, returning nothing to the caller.
 */
package app.viewmodel

import app.db.entity.WritingRecord
import app.repository.WritingDataSource

suspend fun saveWritingRecordCoroutine(saveItem: WritingRecord?, subTag: String, viewModel: AiWriteViewModel) {
    if (saveItem == null) {
        Trace.e(subTag, "Save WritingRecord Item is Null")
        return
    }
    try {
        // The source is cast to WritingDataSource; a failed cast or a save error falls into the
        // catch and is only traced.
        val result = (viewModel.saveWritingUsecase.source as WritingDataSource).saveWriting(saveItem)
        Trace.e(subTag, "collectLong: $result, saveItem:$saveItem")
    } catch (e: Exception) {
        Trace.e(subTag, "Error: $e")
    }
}
