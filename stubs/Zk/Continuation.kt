/*
 * Stand-in for Kotlin's Continuation (kotlin.coroutines) under the short name the files cast to
 * (Zk.d_2).
 */
@file:Suppress("ClassName")

package Zk

typealias d_2<T> = kotlin.coroutines.Continuation<T>
