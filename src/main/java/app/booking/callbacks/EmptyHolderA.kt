/*
 * Declares an empty class with no members, parameters or state.
 */
package app.booking.callbacks

class EmptyHolderA
