package app.subscribe.ui2

/** The product page's network state: [showError] true while the page shows its network-error box. */
internal class NetworkErrorAction(val showError: Boolean) : TimestampedAction()
