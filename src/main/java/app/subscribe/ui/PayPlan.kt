package app.subscribe.ui

/** The purchase plan the pay server assigns (planTypeToCodeMap["LQDOPVDUFN"] holds its code). */
enum class PayPlan(val code: String) {
    /**
     * The codes are distinct, so each code maps to at most one plan.
     */
    PLAN_ONE("PLAN1"),
    PLAN_TWO("PLAN2"),
    PLAN_THREE("PLAN3")
}
