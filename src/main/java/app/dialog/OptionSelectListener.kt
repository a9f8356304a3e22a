/*
 * Handles a tap on one grid row by moving the adapter's highlight to this position, rebinding both
 * rows, then passing the item to onItemSelected.
 */
package app.dialog

class OptionSelectListener(
    private val adapter: AdvancedSettings.OptionAdapter,
    private val position: Int
) : (AdvancedSettings.ConfigItem) -> Unit {
    override fun invoke(selectedItem: AdvancedSettings.ConfigItem) {
        val oldIndex = adapter.selectedIndex
        adapter.selectedIndex = position
        adapter.notifyItemChanged(oldIndex)
        adapter.notifyItemChanged(adapter.selectedIndex)
        adapter.onItemSelected.invoke(selectedItem)
    }
}
