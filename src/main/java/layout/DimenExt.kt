package layout

import app.layout.DimenUtils

/** This many dp in pixels of the application's display. */
val Int.dpToPx: Int get() = DimenUtils.dpToPx(this)
