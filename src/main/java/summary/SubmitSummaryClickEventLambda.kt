package summary

/**
 * The home page's summary tile: ClickLambda's kind 4.
 */
typealias SubmitSummaryClickEventLambda = writing.data.ClickLambda
