package app.page.handlers

import android.view.View

/**
 * Takes the long press of a home tab, so the tab shows no tooltip.
 */
class ProtocolSpan : View.OnLongClickListener {
    /**
     * Returning true consumes the long press, so no default long-click handling runs.
     */
    override fun onLongClick(v: View): Boolean = true
}
