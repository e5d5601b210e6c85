package app.chat5

class ProgressCallback(
    val callback: Function1<Long?, Unit>,
    val holder: ProgressHolder,
) : Function0<Unit> {
    override fun invoke() {
        // Reads holder.value on each call, not at construction.
        callback(holder.value)
    }
}
