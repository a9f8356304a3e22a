package callback

import com.tools.pay.PayCore

/** Hands the id attribution found to the pay SDK, which has no OAID. */
class AttributionCallback {
    fun onDeviceId(id: String?) {
        // An OAID already set is never overwritten, and empty ids are ignored.
        if (PayCore.oaid.isNullOrEmpty() && !id.isNullOrEmpty()) PayCore.setOaid(id)
    }
}
