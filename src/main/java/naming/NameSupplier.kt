package naming

/** Supplies a name (such as the app's) each time it is asked. */
fun interface NameSupplier {
    fun get(): String
}
