// Stand-in: Kotlin's CoroutineContext under the name the files call it by.
package results

typealias ResultsProvider = kotlin.coroutines.CoroutineContext
