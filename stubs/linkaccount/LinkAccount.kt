package linkaccount

/**
 * Stand-in for the payment SDK's Link account, which the app names by this short
 * package (formcomponent.LinkStateCallback receives one and reads nothing from it).
 */
class LinkAccount
