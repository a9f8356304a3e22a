package startup

/** Whether the app's own (main) process has been started past the privacy consent. */
object AppInit {
    /**
     * This is false on each process start until something sets it.
     */
    @JvmStatic var initialized = false
}
