package sync

/**
 * A cold stream of values: kotlinx.coroutines' Flow.
 */
typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>
