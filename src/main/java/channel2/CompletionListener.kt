package channel2

/** Told once when the work it waits on has completed. */
interface CompletionListener {
    fun onComplete()
}
