/*
 * Callback that accepts a string and ignores it, with one shared instance.
 */
package app.subscribe.ui2

class NoOpStringCallback2 : Function1<String, Unit> {
    override fun invoke(p: String) {
        // no-op
    }

    companion object {
        val instance = NoOpStringCallback2()
    }
}
