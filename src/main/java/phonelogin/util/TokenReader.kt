package phonelogin.util

import android.content.Context
import com.alipay.sdk.tid.Tid
import com.alipay.sdk.tid.TidHelper

/**
 * Reads the Alipay SDK's device token (its tid) for the login helper's context.
 */
object TokenReader {
    /** The given tid's value, else the one the Alipay SDK keeps for [context]; "" when there is none. */
    fun read(tid: Tid?, context: Context?): String {
        // A given tid wins. The stored one is loaded only when tid is null and a context exists.
        val found = tid ?: context?.let { TidHelper.loadLocalTid(it) }
        return found?.tid.orEmpty()
    }
}
