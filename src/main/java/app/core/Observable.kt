package app.core

/**
 * Something that tells its subscribed listeners of events. A listener is kept by its identity;
 * subscribe is the form that most callers use.
 */
interface Observable<T> {
    fun putByIdentity(listener: T)

    fun removeByIdentity(listener: T): Any?

    fun subscribe(listener: T) = putByIdentity(listener)

    fun unsubscribe(listener: T) = removeByIdentity(listener)
}
