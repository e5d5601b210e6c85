package app.factories

/**
 * The channel manager that PaymentFormFactory's provider hands the reaction controller
 * (AnalyticsViewModelFactory, out, makes it from what it is handed).
 */
class ChannelManager
