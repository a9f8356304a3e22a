package app.util

/** The settings page's debounced click binding: ClickUtils. */
typealias ClickBinder = ClickUtils
