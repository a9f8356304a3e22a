package common

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.LinearLayout
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * View binding of the login page without SMS (pl_frag_no_sms), built by PlNoSmsFrag.
 */
class PlNoSmsBinding(
    @JvmField val root: PlHideBordView,
    @JvmField val agreeInfo: AppCompatTextView,
    @JvmField val closeIv: AppCompatImageView,
    @JvmField val aliBtn: LinearLayout,
    @JvmField val honorBtn: LinearLayout,
    @JvmField val huaweiBtn: LinearLayout,
    @JvmField val wxBtn: LinearLayout,
    @JvmField val multipleIvAgree: AppCompatImageView,
    @JvmField val tvTitle: AppCompatTextView
)
