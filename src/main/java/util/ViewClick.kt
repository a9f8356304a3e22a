package util

import android.view.View

/** Sets [action] as the view's click listener. */
fun View.bindClick(action: (View) -> Unit) = setOnClickListener { action(it) }
