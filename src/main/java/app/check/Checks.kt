package app.check

/**
 * Checks on the values the DI graph provides.
 */
object Checks {
    /**
     * A non-null value is returned unchanged, so this can wrap any provided expression.
     */
    @JvmStatic
    fun <T> checkProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
