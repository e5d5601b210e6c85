/*
 * Stand-in for Kotlin's FunctionReferenceImpl (kotlin.jvm.internal) under the short name the files
 * extend (ll.k): a function reference, [j] being its bound receiver.
 */
@file:Suppress("ClassName")

package ll

open class k(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    /** The bound receiver. */
    @JvmField val j: Any? = receiver
}
