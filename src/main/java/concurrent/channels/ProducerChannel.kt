package concurrent.channels

/**
 * The scope of a channel producer: kotlinx.coroutines' ProducerScope.
 */
typealias ProducerChannel<E> = kotlinx.coroutines.channels.ProducerScope<E>
