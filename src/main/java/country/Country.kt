/*
 * Pairs a country code with its display name, serializable under a fixed name and parcelable,
 * printing as the name.
 */
package country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.stripe.android.core.model.Country")
@Parcelize
data class Country(val code: CountryCode, val name: String) : Parcelable {
    override fun toString() = name
}
