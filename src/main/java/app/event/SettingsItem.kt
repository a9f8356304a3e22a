/*
 * Base row data: the type picks the row layout, and checked shows the divider.
 */
package app.event

open class SettingsItem(
    val type: ArrowClickListener,
    val title: String,
    val checked: Boolean,
) {

}
