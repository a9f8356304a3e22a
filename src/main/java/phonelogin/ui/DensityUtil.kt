package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Strings of the login module and the device id sent to the login server.
 */
object DensityUtil {
    /** The device id (adid header), kept once built. */
    @JvmStatic var udid: String = ""

    @JvmStatic fun getString(resId: Int): String = PhoneLoginHelper.application.getString(resId)
    /**
     * Uses the system display metrics and drops the fraction: 3 dp at density 2.75 gives 8 px.
     */
    @JvmStatic fun dpToPx(dp: Int): Int = DisplayUtil.dpToPx(dp.toFloat())
    /** The id is a one-character source mark followed by the source's value. */
    @JvmStatic fun buildUdid(mark: String, value: String): String = mark + value
}
