/*
 * Activity shell that supplies a WebFullActivity view through BaseActivity and binds no ViewModel;
 * Launcher opens it with url and title extras.
 */
package com.solrodor.kmzs.business.web

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.talmevan.kitcommon.base.ActivityView
import com.talmevan.kitcommon.base.BaseActivity

import web.WebFullActivity

class WebClientActivity : BaseActivity() {

    override fun bindViewModel(): ViewModel? {
        return null
    }

    override fun provideView(): ActivityView<*> {
        return WebFullActivity().apply {
            url = ""
            title = ""
        }
    }

    object Launcher {
        /**
         * The caller's context should be an Activity: the intent adds no FLAG_ACTIVITY_NEW_TASK,
         * which Android requires when starting from other contexts.
         */
        fun start(context: Context, url: String, title: String) {
            ContextCompat.startActivity(
                context,
                Intent(context, WebClientActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("title", title)
                },
                null
            )
        }
    }
}
