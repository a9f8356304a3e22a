package app.json

import com.draritia.genie.presentation.page.AiFunction

// The report name of a function.
fun AiFunction.toFunctionName(): String = if (this is AiFunction.AiExtractor) {
    "copy_writing_extractor"
} else {
    // Every other function reports its own tag. Only the extractor uses a fixed name.
    this.tag
}
