package app.presentation.addresselement

import com.stripe.android.paymentsheet.l_2

/** What the address form submits (SubmitFormAction): the name, the address, the phone and whether the fields are valid. */
data class ConfirmationArguments(
    val name: String?,
    @JvmField val values: l_2.a_2?,
    val phone: String?,
    val isValid: Boolean?,
)
