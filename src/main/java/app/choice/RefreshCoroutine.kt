/*
 * Suspend wrapper that resubmits the owner's current query.
 */
package app.choice

suspend fun refresh(owner: ChatHistoryFragment) {
    owner.submitQuery()
}
