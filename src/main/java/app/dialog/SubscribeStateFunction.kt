package app.dialog

/** The settings page's subscribe-state observer: ActionDispatcher (kind 3 stores the visible flag). */
typealias SubscribeStateFunction = ActionDispatcher
