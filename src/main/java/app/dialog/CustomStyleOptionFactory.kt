/*
 * Turns text the user typed into a ToneOption, passing the text first and the fixed string
 * "custom" second.
 */
package app.dialog

import app.dialog.ToneConfigDialog.FACTORY as ToneConfigFactory
import app.dialog.ToneConfigDialog.ToneOption

class CustomStyleOptionFactory(
    private val factory: ToneConfigFactory
) : Function1<String, ToneOption> {
    override fun invoke(customValue: String): ToneOption =
        ToneOption(customValue, "custom")
}
