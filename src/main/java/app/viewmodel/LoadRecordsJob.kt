/*
 * Loads the writing records for the receiver user id into the view model's records LiveData. It
 * posts null when the id is null or the fetch throws.
 */
package app.viewmodel

import app.repository.WritingDataSource

suspend fun String?.loadRecordsJob(subTag: String, viewModel: AiWriteViewModel) {
    val userId = this
    if (userId == null) {
        viewModel.recordsLiveData.value.postValue(null)
        return
    }
    try {
        val records = (viewModel.saveWritingUsecase.source as WritingDataSource).getWritingList(userId)
        viewModel.recordsLiveData.value.postValue(records)
        val message = "Fetched records: $records"
    } catch (e: Exception) {
        viewModel.recordsLiveData.value.postValue(null)
    }
}
