package lifecycle

/** Something that holds a resource until it is disposed. */
fun interface Disposable {
    fun dispose()
}
