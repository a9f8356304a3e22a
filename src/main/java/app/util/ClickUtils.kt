package app.util

import android.view.View

/** Click listeners for the chat screens; taps closer than [INTERVAL] ms to the last one are dropped. */
object ClickUtils {
    private const val INTERVAL = 300L

    fun setClickListener(view: View, block: (View) -> Unit) = view.setOnClickListener { v ->
        val last = v.getTag(com.solrodor.kmzs.R.id.ts_click_debounce_action) as? Long ?: 0L
        val now = System.currentTimeMillis()
        // Example: taps at 1000 and 1250 ms, the second is dropped; the time lives in each view's
        // tag, so views debounce separately.
        if (now - last >= INTERVAL) {
            v.setTag(com.solrodor.kmzs.R.id.ts_click_debounce_action, now)
            block(v)
        }
    }

    fun click(view: View, block: (View) -> Unit) = setClickListener(view, block)
    fun setOnClick(view: View, block: (View) -> Any?) = setClickListener(view) { block(it) }
    fun bindClick(view: View, block: (View) -> Any?) = setOnClick(view, block)
}

fun View.click(block: (View) -> Unit) = ClickUtils.setClickListener(this, block)
