/*
 * Hosts either the subscription feature screen or the product purchase screen in one fragment
 * container. launch passes a source string as an intent extra. onCreate applies transparent bars,
 * requires the container view, then picks SubFeatureFragment when UserManager reports VIP and
 * MultProductFragment otherwise. Both receive the same source, and a fragment is added only while
 * the container is empty.
 */
package com.base.subscribe.module.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.SubCallback
import com.base.subscribe.UserManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import app.subscribe.ui2.Logger2
import shared.MultProductBinding
import phonelogin.ui.WindowStyler

/**
 * 订阅管理页面
 */
class MultProductActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate right after the container check; the binding wraps only the root
     * layout.
     */
    lateinit var viewBinding: MultProductBinding

    companion object {
        private const val TAG: String = "MultProductActivity"
        /**
         * With a null context nothing is started.
         */
        fun launch(context: Context?, source: String) {
            if (context != null) {
                val intent = Intent(context, MultProductActivity::class.java)
                intent.putExtra("source", source)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyler.applyTransparentBars(window)

        val inflate =
            layoutInflater.inflate(R.layout.activity_mult_product, null, false)
        val id = R.id.fragment_container
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(inflate, id)
        if ((fragmentContainer == null)) {
            throw (NullPointerException(("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))))
        }

        // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is
        // thrown.
        viewBinding = MultProductBinding((inflate as ConstraintLayout))
        setContentView((viewBinding.root))

        // VIP status is read only once, in onCreate, so a change in membership while this activity
        // is open does not swap the fragment.
        val fragment = if (UserManager.isVip()) {
            // A missing extras bundle or a missing "source" key both give an empty string.
            val source = this.intent.extras?.getString("source") ?: ""
            SubFeatureFragment.newInstance(source)
        } else {
            val source = this.intent.extras?.getString("source") ?: ""
            // The product fragment gets an empty product list, a pay channel config of 0 and 1,
            // and a callback that only logs a successful payment.
            MultProductFragment.newInstance(source, arrayListOf(), PayChanelConfig(listOf(0, 1)), object : SubCallback {
                override fun paySuccess(source: String, productEntity: ProductEntity?) {
                    Logger2.log("MultProductActivity", "支付购买成功")
                }
            })
        }
        // Checking findFragmentById keeps recreation from stacking a second fragment over the one
        // the fragment manager restored.
        if (fragment != null && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // Skipped when the container already holds a restored fragment after recreation.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }
}
