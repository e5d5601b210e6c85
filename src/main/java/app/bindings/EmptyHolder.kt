/*
 * Declares a class with no members, no state and no behaviour.
 */
package app.bindings

class EmptyHolder
