package modifier

/** A modifier that holds something until it is disposed (`app.favourite.select.ViewActionRunnable`'s last kind disposes it); what it holds no file tells. */
interface ContentModifier {
    fun dispose()
}
