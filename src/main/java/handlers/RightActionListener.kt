package handlers

/**
 * The article page's history button: PageActionHandler's type 0.
 */
typealias RightActionListener = app.page.handlers.PageActionHandler
