/*
 * Gson model wrapping a nullable string-to-string map keyed by plan type.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName as ClearDialogListener

class FunctionalPlanGroup {

    @ClearDialogListener("planTypeToCodeMap")
    var planTypeToCodeMap: Map<String, String>? = null

}
