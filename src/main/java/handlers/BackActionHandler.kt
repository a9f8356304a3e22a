package handlers

/**
 * The result page's back handling: ReportActionHandler's kind 2.
 */
typealias BackActionHandler = app.page.handlers.ReportActionHandler
