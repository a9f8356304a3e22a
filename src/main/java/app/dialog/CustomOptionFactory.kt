/*
 * Wraps typed text as a desired-content option with that text as label and the value "custom".
 */
package app.dialog

class CustomOptionFactory(private val receiver: DesiredContentConfigDialog.Companion) : (String) -> DesiredContentConfigDialog.DesiredContentOption
{

    override operator fun invoke(value: String): DesiredContentConfigDialog.DesiredContentOption
    {
        return DesiredContentConfigDialog.DesiredContentOption(value, "custom")
    }
}
