package sync

/**
 * The collector of a flow: kotlinx.coroutines' FlowCollector.
 */
typealias ChatFlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
