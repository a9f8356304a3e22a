/*
 * Handles two kinds of click chosen by the constructor used: an option row click in
 * OptionPickerSheet, or the close button of the notification switch dialog in AccountFragment.
 */
package app.dialog

import app.analytics.Reporter2
import app.page.handlers.AccountFragment

/**
 * 普通的选项对话框点击事件处理，以及通知开关对话框“关闭”按钮的处理
 */
class OptionClickHandler private constructor(
  private val type: Int,
  private val target: Any,
  private val position: Int,
) : (Any?) -> Any {

  constructor(
    adapter: OptionPickerSheet.OptionAdapter<*>,
    position: Int,
  ) : this(0, adapter, position)

  constructor(
    fragment: AccountFragment,
  ) : this(1, fragment, 0)

  /**
   * For a row click, marks the row selected before forwarding the item to the adapter's click
   * callback. Otherwise, reports notify_close, switches item 0 off and returns false.
   */
  override fun invoke(item: Any?): Any {
    when (type) {
      0 -> {
        val adapter = target as OptionPickerSheet.OptionAdapter<Any?>
        adapter.selectPosition(position)
        adapter.onItemClick?.invoke(item)
        return Unit
      }

      else -> {
        Reporter2.reportEventWithParam(
          "click",
          "btn",
          "notify_close",
        )
        (target as AccountFragment).setItemSwitch(position, false)
        return false
      }
    }
  }
}
