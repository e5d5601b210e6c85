/*
 * Holds an account's id, name and user name. The number and reference fields are declared in the
 * body, so equals and copy ignore them.
 */
package app.auth.user

data class DomainAccount(
    val id: String,
    val name: String?,
    val userName: String?,
) {
    val number: String? = null
    val reference: String? = null

    override fun toString(): String =
        "DomainAccount(id=$id, name=$name, number=$number, reference=$reference, userName=$userName)"
}
