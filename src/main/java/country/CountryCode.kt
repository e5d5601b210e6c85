package country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A country's two-letter code, as [Country] carries it; [value] is the code itself.
 */
@Serializable
@Parcelize
data class CountryCode(val value: String) : Parcelable
