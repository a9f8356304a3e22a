package app.page.handlers

/**
 * Opens a history record's saved result: NavigationAction's type 1.
 */
typealias ResultListener = NavigationAction
