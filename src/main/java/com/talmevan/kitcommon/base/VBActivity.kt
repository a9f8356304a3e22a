package com.talmevan.kitcommon.base

import androidx.lifecycle.ViewModel

/** A screen's view helper that has no view model of its own: it inflates its binding and reacts to the activity's lifecycle. */
abstract class VBActivity : ActivityView<ViewModel>()
