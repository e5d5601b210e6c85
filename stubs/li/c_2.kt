// Stand-in for the card processor's (Stripe's) resolvable text under its short name (a message
// that a screen resolves against its context): the customer sheet's form-error action carries one.
// No member of it is called.
package li

interface c_2
