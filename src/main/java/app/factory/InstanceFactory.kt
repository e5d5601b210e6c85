package app.factory

/** Makes a new instance on each call (what `WindowHelper` implements: a new, empty set). */
interface InstanceFactory {
    fun create(): Any
}
