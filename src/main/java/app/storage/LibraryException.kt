/*
 * Unchecked exception that carries only a message, no cause.
 */
package app.storage

class LibraryException(message: String) : RuntimeException(message)
