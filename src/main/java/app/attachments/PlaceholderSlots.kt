/*
 * Holds one h0.a_2 wrapper around PlaceholderSlot, built on first access.
 */
package app.attachments

object PlaceholderSlots {
    val placeholder: h0.a_2 = h0.a_2(333900276, false, PlaceholderSlot)
}
