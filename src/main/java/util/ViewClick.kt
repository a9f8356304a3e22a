package util

import android.view.View
import app.subscribe.ui2.DebouncedClickListener

/** Sets [action] as the view's click listener; a second tap within 500 ms is dropped. */
fun View.bindClick(action: (View) -> Unit) = setOnClickListener(DebouncedClickListener(action))
