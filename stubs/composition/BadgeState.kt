/* Stand-in for Compose's ComposableLambdaImpl under the name the channel graph's builder calls it by (h0.a_2 does its work). */
package composition

class BadgeState(key: Int, tracked: Boolean, block: Any) : h0.a_2(key, tracked, block)
