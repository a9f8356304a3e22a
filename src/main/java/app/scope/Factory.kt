package app.scope

/**
 * The providers that the components keep, each wrapped once by ScopedProvider.
 */
typealias Factory<T> = InjectProvider<T>
