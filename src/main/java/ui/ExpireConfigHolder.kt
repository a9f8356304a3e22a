package ui

import com.base.subscribe.bean.PayChanelConfig

/** The pay channels the VIP-expired dialog was built with (set by VipExpireDialog.newInstance). */
object ExpireConfigHolder {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var config: PayChanelConfig
}
