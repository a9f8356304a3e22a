/*
 * Tests whether a view is the input-operate icon, returning a Boolean; a non-View argument throws
 * ClassCastException.
 */
package app.page.handlers

import android.view.View
import com.draritia.genie.presentation.page.HomeActivity
import com.solrodor.kmzs.R

class InputOperatePredicate : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        // Static read that triggers HomeActivity's class initialization
        HomeActivity.initialTab
        return view.id == R.id.iv_input_operate
    }
}
