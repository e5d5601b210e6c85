/*
 * The two error kinds a message collection can report.
 */
package app.collection

enum class CollectionErrorType {
    COLLECTION_DISPOSED, INVALID_INITIALIZATION
}
