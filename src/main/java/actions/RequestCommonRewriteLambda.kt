package actions

/**
 * The home page's rewrite tile: DialogActionHandler's kind 2.
 */
typealias RequestCommonRewriteLambda = app.dialog.DialogActionHandler
