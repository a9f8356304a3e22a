/*
 * A data holder with one nullable code, null by default.
 */
package com.tools.pay.entity

data class FunctionalPlan(val code: String? = null)
