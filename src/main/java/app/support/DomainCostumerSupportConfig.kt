/*
 * Holds optional support contact details, each null by default.
 */
package app.support

data class DomainCostumerSupportConfig(
    val phoneNumber: kotlin.String? = null,
    val emails: List<String>? = null,
    val emailSubject: kotlin.String? = null
)

typealias SupportConfig = DomainCostumerSupportConfig
