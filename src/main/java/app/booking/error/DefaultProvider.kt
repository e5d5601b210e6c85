/*
 * A single shared idle state object, typed with DefaultReactionController.
 */
package app.booking.error

object DefaultProvider : State.Idle<DefaultReactionController>
