/*
 * Wraps four slot objects in declaration order on first access; only the bottom and top bar
 * wrappers are exposed.
 */
package app.attachments

object BarSlots {
    init {
        h0.a_2(-1656197943, false, NoopSlot)
    }

    val bottomBar: h0.a_2 = h0.a_2(1154744207, false, BottomBarSlot)

    val topBar: h0.a_2 = h0.a_2(-1471614533, false, TopBarSlot)

    init {
        h0.a_2(-1886004, false, EmptySlot)
    }
}
