package app.json

import com.draritia.genie.presentation.page.AiFunction

// Moved here from SerializerUtils (an R8 merge of library code that stays out) so its callers compile.
fun AiFunction.toFunctionName(): String = if (this is AiFunction.AiExtractor) {
    "copy_writing_extractor"
} else {
    this.tag
}
