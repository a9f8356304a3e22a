package com.base.subscribe.sp

import kotlin.LazyThreadSafetyMode

import app.subscribe.ui2.SubSharePrefsFactory

class SubSharePrefs : BaseSharePrefs() {


    /**
     * Nothing keeps the lazy holder, so this block has no effect beyond touching the factory when
     * the class loads.
     */
    companion object {
        init {
            // The lazy holder is created on class load but not kept.
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, SubSharePrefsFactory)
        }
    }

    /**
     * A null OAID is ignored, so an earlier stored value stays.
     */
    fun saveOAId(oaid: String?) {
        oaid?.let {
            putString("setAppOaId", it)
        }
    }

    fun getOAId(): String {
        return getString("setAppOaId", "")
    }

    override fun getSPName() = "sub_sp"
}
