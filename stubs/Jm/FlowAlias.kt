// Stand-in for the short name Jm.f_2, under which the chat state holders name kotlinx.coroutines'
// Flow: an alias that hands on to the served Flow.
package Jm

typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>
