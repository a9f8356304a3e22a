/*
 * Shows a membership screen that logs a pay_show event when its view is created and fetches user
 * info again on every resume. The source string passes from newInstance to onCreate through the
 * arguments Bundle. The back button finishes the host activity, and the instructions link opens
 * MemberNoticeActivity. A tap on the user area while logged out shows a warning dialog to VIP
 * users and starts login for everyone else.
 */
package com.base.subscribe.module.product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.base.subscribe.UserManager
import com.base.subscribe.dialog.VipBindWarnDialog
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.notice.MemberNoticeActivity

import report.sdk.core.AnalyticsGate
import report.sdk.core.AnalyticsConfig
import common.FragmentSubFeatureBinding
import app.subscribe.ui2.Logger2
import app.subscribe.ui2.SubFeatureLoginLambda
import app.subscribe.ui2.SubFeatureUserInfoCallback

class SubFeatureFragment : Fragment() {

    /**
     * Assigned in onCreateView, so onViewCreated, initView and the click handlers can rely on it,
     * but nothing may read it earlier.
     */
    lateinit var viewBinding: FragmentSubFeatureBinding
    @Keep
    companion object {
        private const val TAG = "SubFeatureFragment"
        const val EXTRA_SOURCE = "source"
        @JvmStatic
        fun newInstance(source: String = ""): SubFeatureFragment {
            val fragment = SubFeatureFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_SOURCE, source)
            }
            return fragment
        }
    }

    var mSource: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Uses "setting_page" when the key is absent or null; when arguments itself is null,
            // mSource keeps its initial value.
            mSource = arguments?.getString(EXTRA_SOURCE) ?: "setting_page"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentSubFeatureBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so user info is fetched again after returning from the login or
        // notice activity.
        parseUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("XhReport", "event = pay_show")
        // The event is sent only in the main process, but the log line above is written every
        // time.
        if (AnalyticsGate.isMainProcess(AnalyticsConfig.application, AnalyticsConfig.getChannel())
        ) {
            AnalyticsConfig.onEvent("pay_show", null, false)
        }
        initView()
    }

    private fun initStatus() {
        val viewStatus = viewBinding.viewStatus
        // Sizes the status bar placeholder to the top system inset
        ViewCompat.setOnApplyWindowInsetsListener(viewStatus) { view: View?, windowInsetsCompat: WindowInsetsCompat ->
            val params = viewStatus.layoutParams as ViewGroup.MarginLayoutParams
            params.height = windowInsetsCompat.systemWindowInsetTop
            viewStatus.layoutParams = params
            // Returns the insets unconsumed after using only their top value for the placeholder's
            // height.
            windowInsetsCompat
        }
    }

    fun initView(){
        initStatus()
        viewBinding.back.setOnClickListener {
            activity?.finish()
        }
        viewBinding.userInfoArea.setOnClickListener {
            // Taps do nothing once logged in.
            if (!UserManager.isLogin()) {
                if (UserManager.isVip()) {
                    // Context is null if the fragment is detached, and the tap is then ignored.
                    context?.let { context ->
                        VipBindWarnDialog(context, SubFeatureLoginLambda(this)).show()
                    }
                } else {
                    doLogin()
                }
            }
        }
        viewBinding.tvVipInstructions.setOnClickListener {
            context?.let {context ->
                MemberNoticeActivity::class.java.let {
                    ContextCompat.startActivity(
                        context,
                        Intent(context, it),null
                    )
                }
            }

        }
    }

    fun doLogin() {
        ALiLoginActivity.launch(context)
    }

    fun parseUserInfo(){
        // SubFeatureUserInfoCallback receives this fragment and handles the fetched result.
        UserManager.fetchUserInfo(
            SubFeatureUserInfoCallback(this)
        )
    }

}
