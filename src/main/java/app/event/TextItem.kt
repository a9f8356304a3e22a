/*
 * A tappable settings row of type TEXT that carries a click callback.
 */
package app.event

class TextItem(
    title: String,
    checked: Boolean,
    val onClick: (position: Int, vm: TextItem) -> Unit
) : SettingsItem(ArrowClickListener.TEXT, title, checked)
