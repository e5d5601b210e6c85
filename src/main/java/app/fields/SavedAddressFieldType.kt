/*
 * A stateless Parcelize singleton AddressFieldType. Being an object, every use shares one
 * instance.
 */
package app.fields

import com.belronex.core.presentation.AddressFieldType
import kotlinx.parcelize.Parcelize

@Parcelize
object SavedAddressFieldType : AddressFieldType
