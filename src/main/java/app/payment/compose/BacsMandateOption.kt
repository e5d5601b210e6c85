/*
 * Closed set of three parcelable user actions on the mandate screen. Each one is an object, so it
 * carries no data and compares by identity.
 */
package app.payment.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface BacsMandateOption : Parcelable {

    @Parcelize
    object BackPress : BacsMandateOption

    @Parcelize
    object ModifyDetailsPress : BacsMandateOption

    @Parcelize
    object ConfirmPress : BacsMandateOption
}
