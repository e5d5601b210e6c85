// Stand-in for the card processor's (Stripe's) callback of an API call, under the short name the
// payment files use: a() gets the error, b() the result.
package Th

import fi.i_2

interface a_2<T> {
    fun a(failure: i_2)

    fun b(result: T)
}
