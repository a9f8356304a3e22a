package oaid

import android.content.Context
import com.tools.pay.PayCore

/** The advertising id (OAID) the app was given; no OAID service is present, so none is fetched. */
object OaidHelper {
    @JvmStatic
    fun getOaid(context: Context): String? = PayCore.oaid
}
