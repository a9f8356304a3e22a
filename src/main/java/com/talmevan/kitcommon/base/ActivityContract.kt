package com.talmevan.kitcommon.base

import androidx.lifecycle.ViewModel

/** What a BaseActivity screen supplies: its view helper and its view model. */
interface ActivityContract {
    fun provideView(): ActivityView<*>
    /**
     * Null for a screen without a view model.
     */
    fun bindViewModel(): ViewModel?
}
