/*
 * Pairs one recent entry's id with the address it refers to.
 */
package app.recents

import com.belronex.core.domain.model.address.DomainAddress

data class DomainRecent(
    val id: String,
    val address: DomainAddress
)
