/*
 * Suspends while collecting the view model's refresh flow, and returns at once if either is null.
 */
package app.choice

suspend fun collectChoiceReset(owner: ChatHistoryFragment) {
    val viewModel = owner.viewModel ?: return
    val flow = viewModel.refreshFlow ?: return
    val collector = ChoiceResetCollector(owner)
    flow.collect(collector)
}
