/*
 * Collects the view model's actions only while the fragment is at least started, drops repeated
 * equal actions, and hands each to ProductActionCollector.
 */
package com.base.subscribe.module.product

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle

internal suspend fun collectProductActions(fragment: MultProductFragment) {
    fragment.viewModel.actionFlow.flowWithLifecycle(fragment.lifecycle).distinctUntilChanged()
        .collect(ProductActionCollector<Any?>(fragment))
}
