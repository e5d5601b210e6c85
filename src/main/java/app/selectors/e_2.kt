@file:Suppress("ClassName")

package app.selectors

/**
 * The descriptor helpers' file class the selectors are steps of; reading [a_5] is how a selector
 * makes sure it is set up, and no selector uses the value.
 */
object e_2 {
    @JvmField
    val a_5: Int = 0
}
