// Stand-in for the card processor's (Stripe's) 3-D Secure settings under a short name: the API
// repository takes them; nothing in the first commit calls a member of them.
package di

class ThreeDs2Settings
