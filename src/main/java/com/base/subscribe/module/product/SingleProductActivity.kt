/*
 * Shows the single-product screen by hosting one SingleProductFragment in fragment_container,
 * handing it the launching intent's extras and routing back presses to it.
 */
package com.base.subscribe.module.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.R
import core.SingleProductBinding
import phonelogin.ui.DisplayUtil

/**
 * 单商品界面
 */
class SingleProductActivity : AppCompatActivity() {
    private var mSource = ""

    companion object {
        /**
         * Does nothing for a null context; the source travels as the "source" extra that onCreate
         * reads back.
         */
        fun launch(context: Context?, source: String) {
            if (context != null) {
                val fragmentIntent = Intent(context, SingleProductActivity::class.java)
                fragmentIntent.putExtra("source", source)
                context.startActivity(fragmentIntent)
            }
        }
    }

    lateinit var viewBinding: SingleProductBinding
    lateinit var mFragment: SingleProductFragment
    override fun onBackPressed() {
        // super is not called, so leaving the screen is left to the fragment's onBackPress.
        mFragment.onBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DisplayUtil.setDecorFitsSystemWindows(window, true)
        viewBinding = SingleProductBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val intent = intent
        mSource = intent?.getStringExtra("source") ?: ""
        // After recreation the fragment is already restored into the container, so it is reused
        // and only a newly created one is added, avoiding two copies.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SingleProductFragment
        mFragment = restored ?: SingleProductFragment.newInstance(intent.extras)
        if (restored == null) mFragment?.let {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it)
                    .commit()

        }

    }
}
