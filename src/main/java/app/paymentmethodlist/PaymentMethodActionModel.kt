/*
 * Holds one action row's label, optional drawable icon and optional click handler.
 */
package app.paymentmethodlist

import androidx.annotation.DrawableRes

internal data class PaymentMethodActionModel(
    val text: String,
    @DrawableRes val icon: Int?,
    val onClick: (() -> Unit)?
) : ComposableUtils
