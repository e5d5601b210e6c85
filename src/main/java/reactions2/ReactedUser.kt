/*
 * Requires only a string userId from each reacted user.
 */
package reactions2

interface ReactedUser {
    val userId: String
}
