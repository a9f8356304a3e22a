package app.page.handlers

import com.draritia.genie.presentation.page.SensitiveWordDetectionFragment

/** Runs once the VIP gate lets the sensitive-word check through: keeps the text and sends it. */
class StartDetectionCallback(private val fragment: SensitiveWordDetectionFragment, private val input: String) : () -> Unit {
    override fun invoke() {
        // inputText is stored before detection starts, so it holds the submitted text.
        fragment.inputText = input
        // The same captured input is both stored and checked, so inputText always matches the text
        // under check.
        fragment.viewModel.checkContent(input)
    }
}
