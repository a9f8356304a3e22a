package antifraud

import android.content.Context

/** The anti-fraud session of this device: the ids it was started with. */
class AntiFraud private constructor() {
    var deviceToken: String? = null
        private set
    var oaid: String? = null
        private set

    /**
     * The context is not kept, and each call replaces both ids, nulls included.
     */
    fun init(context: Context, oaid: String?, deviceToken: String?) {
        this.oaid = oaid
        this.deviceToken = deviceToken
    }

    companion object {
        @JvmStatic
        val instance: AntiFraud by lazy { AntiFraud() }
    }
}
