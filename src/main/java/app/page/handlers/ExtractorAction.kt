package app.page.handlers

/** What the extractor does once the VIP check lets it through. */
fun interface ExtractorAction {
    operator fun invoke()
}
