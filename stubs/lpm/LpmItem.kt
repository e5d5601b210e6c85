/* Stand-in for the card processor's supported payment method under the name its payment method list's callbacks read it by: its code. */
package lpm

class LpmItem(@JvmField val code: String)
