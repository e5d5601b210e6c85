/*
 * A parcelable AddressFieldType that carries an id. Unlike the object field types, its instances
 * differ, and data-class equality compares them by id.
 */
package app.fields

import com.belronex.core.presentation.AddressFieldType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ViaFieldType(val id: String) : AddressFieldType
