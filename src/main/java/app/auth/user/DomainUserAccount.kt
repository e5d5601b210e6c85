/*
 * Pairs a domain user with its account as one value.
 */
package app.auth.user

import domain.user.DomainUser

data class DomainUserAccount(
    val user: DomainUser,
    val account: DomainAccount
)
