/*
 * Matches a view only when its id equals R.id.iv_input_operate.
 */
package app.chat.main

import android.view.View
import com.solrodor.kmzs.R

class InputOperateViewMatcher : (View) -> Boolean {
    override fun invoke(p1: View): Boolean {
        return p1.id == R.id.iv_input_operate
    }

}
