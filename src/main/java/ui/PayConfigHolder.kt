package ui

import com.base.subscribe.bean.PayChanelConfig

/** The pay channels the multi-product page was opened with (set by MultProductFragment.newInstance). */
object PayConfigHolder {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var payConfig: PayChanelConfig
}
