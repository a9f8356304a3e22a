package textcheck

/**
 * The home page's text-check tile: ButtonClickAction's mode 3.
 */
typealias NavigateToTextCheckLambda = app.callback.ButtonClickAction
