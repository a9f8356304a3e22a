/*
 * Hosts the purchase fragment in its container and records who opened the page from extra_source.
 */
package com.common.pay.ui

import android.os.Bundle
import android.view.View
import base.LoadingActivity
import com.common.pay.R

/** The host's purchase page: holds SubMultiProductsFragment; extra_source says who opened it. */
class SubMultiProductsActivity : LoadingActivity() {
    var source: String = "unknown"

    override fun inflateView(): View = layoutInflater.inflate(R.layout.activity_sub_multi_productes_layout, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate. A missing extra keeps "unknown".
        source = intent.getStringExtra("extra_source") ?: source
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.subMultiProductsContainer, SubMultiProductsFragment()).commit()
        }
    }
}
