/*
 * Declares Holder, an object with no members.
 */
package app.deliveryorder

object Holder
