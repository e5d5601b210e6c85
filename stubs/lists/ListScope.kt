/*
 * Stand-in for Jetpack Compose's LazyListScope under the name the card processor's payment method
 * row builder (app.ui.wrappers.PaymentItemRowBuilder) casts its receiver to: items in compiled form.
 */
package lists

import androidx.compose.runtime.Composer

interface ListScope : F.C_2 {
    /** items: [count] items, each composed by [itemContent] with its index. */
    fun items(count: Int, key: Function1<Int, Any>?, contentType: Function1<Int, Any?>?, itemContent: Function4<F.c_2, Int, Composer, Int, Unit>) =
        d(count, key, contentType, itemContent)
}
