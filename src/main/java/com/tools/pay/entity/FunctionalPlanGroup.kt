package com.tools.pay.entity

import i2.ClearDialogListener

/**
 * Null when the map is absent, not empty.
 */
class FunctionalPlanGroup {

    @ClearDialogListener("planTypeToCodeMap")
    var planTypeToCodeMap: Map<String, String>? = null

}
