/*
 * A settings row with a toggle whose on state lives in isOn.
 */
package app.event

class RadioItem(
    title: String,
    checked: Boolean,
    val onChanged: (Int, Boolean) -> Unit,
): SettingsItem(ArrowClickListener.Radio, title, true) {
    var isOn: Boolean = checked
}
