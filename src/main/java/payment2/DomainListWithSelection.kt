package payment2

/**
 * Selection is nullable, and nothing here requires it to be one of items.
 */
data class DomainListWithSelection<T>(val selection: T?, val items: List<T>)

/** The list under the name its callers give it. */
typealias ListWithSelection<T> = DomainListWithSelection<T>
