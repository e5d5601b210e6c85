package app.factories

/** The scope owner that ChannelManager2's provider hands the payment service. */
interface ScopeOwner
