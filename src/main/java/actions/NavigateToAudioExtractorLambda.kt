package actions

/**
 * The home page's audio/video extractor tile: TopBarActionHandler's kind 2.
 */
typealias NavigateToAudioExtractorLambda = app.dialog.TopBarActionHandler
