package com.talmevan.kitcommon.base

import androidx.lifecycle.ViewModel

/** What a BaseFragment screen supplies: its view helper and its view model. */
interface FragmentContract {
    fun provideView(): FragmentView<*, *>
    /**
     * Null for a screen without a view model.
     */
    fun bindViewModel(): ViewModel?
}
