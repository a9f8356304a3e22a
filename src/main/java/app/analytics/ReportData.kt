/*
 * Holds a sub-key and its string value, both non-null.
 */
package app.analytics

data class ReportData(
    val subKey: String,
    val value: String
)
