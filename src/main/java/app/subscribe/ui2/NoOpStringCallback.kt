/*
 * Shared String callback whose invoke ignores its argument entirely.
 */
package app.subscribe.ui2

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p: String) {}
}
