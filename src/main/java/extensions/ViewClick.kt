package extensions

import android.view.View
import app.util.ClickUtils

/** Sets [action] as the view's click listener; taps closer than 300 ms to the last one are dropped. */
fun View.bindClick(action: (View) -> Any?) = ClickUtils.setOnClick(this, action)
