/*
 * Contract for suspending lookups that turn an integer tag into a result.
 */
package descriptors.scope

internal interface ScopeResolver {
    suspend fun resolve(tag: Int): Any?
}
