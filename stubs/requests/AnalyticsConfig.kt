// Stand-in for the card processor's (Stripe's) logger under a short name: the API repository takes
// one; nothing in the app calls a member of it.
package requests

class AnalyticsConfig
