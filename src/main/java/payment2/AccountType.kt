package payment2

/** Whose a payment method is: the passenger's own, a business account's, or not known. */
enum class AccountType { PERSONAL, BUSINESS, UNKNOWN }
