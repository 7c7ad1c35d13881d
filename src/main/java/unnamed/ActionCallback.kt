package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collector of values of one type (a flow collector). */
interface ActionCallback<T> : FlowCollector<T>
