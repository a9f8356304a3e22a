package com.base.subscribe.module.product

import sync.g_2
import androidx.lifecycle.flowWithLifecycle

internal suspend fun collectProductActions(fragment: MultProductFragment) {
    // flowWithLifecycle pauses collection while the fragment is below STARTED and resumes it
    // afterwards.
    g_2.d(fragment.viewModel.actionFlow.flowWithLifecycle(fragment.lifecycle))
        .collect(ProductActionCollector<Any?>(fragment))
}
