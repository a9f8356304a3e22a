/*
 * Returns the SIM operator code from the system TelephonyManager, or "0" when reading it fails.
 */
package phonelogin.ui

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

public class SimOperatorLambda : Function0<String> {
    override fun invoke(): String {
        val network = NetworkStatus.instance.value
        // A null application makes this cast throw outside the try block, so that case is not
        // turned into "0".
        val tm = PhoneLoginHelper.application?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            // A null operator trips the !! and, like any other exception here, returns "0".
            tm.getSimOperator()!!
        } catch (e: Exception) {
            "0"
        }
    }

    public companion object {
        public val INSTANCE: SimOperatorLambda = SimOperatorLambda()
    }
}
