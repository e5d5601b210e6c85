// Stand-in for the short names Jm.f_2 and Jm.i0_2, under which the chat state holders and the
// dropdown field's state name kotlinx.coroutines' Flow and StateFlow: aliases that hand on to the
// served ones.
package Jm

typealias f_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias i0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
