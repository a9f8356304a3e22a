package util

import android.content.res.Resources

/** dp to pixels with the system display metrics. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
