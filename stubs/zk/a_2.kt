// Stand-in for the card processor's (Stripe's) form field entry under its short name: a is the
// value entered, b whether it is complete.
package zk

class a_2(@JvmField val a: String?, @JvmField val b: Boolean)
