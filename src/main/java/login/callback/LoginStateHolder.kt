package login.callback

/**
 * The style resource of the one-key page; -1 keeps the default.
 */
class LoginStateHolder(val styleId: Int)
