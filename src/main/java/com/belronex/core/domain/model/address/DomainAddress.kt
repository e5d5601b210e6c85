/*
 * Holds one address, with optional coordinates and type tags, and turns it into an Android Parcel
 * and back. writeToParcel and CREATOR.createFromParcel work as a pair. The parcel stores no field
 * names, so the reader must take fields in exactly the order the writer put them. Adding, removing
 * or reordering a field on one side only shifts every later read.
 */
package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.domain.address.DomainCoordinates
import java.util.UUID

@Keep
data class DomainAddress(
    val id: String = UUID.randomUUID().toString(),
    var description: String? = "",
    val coordinates: DomainCoordinates? = null,
    val country: String? = "",
    val street1: String? = "",
    val street2: String? = "",
    val city: String? = "",
    val state: String? = "",
    val postalCode: String? = "",
    val types: List<String>? = null,
    val isPlusCode: Boolean = false,
    val dispatchAddressId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(description)
        // A 0/1 int flag comes before the nested coordinates so the reader knows whether to call
        // the coordinates creator at all.
        if (coordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        writeString(country)
        writeString(street1)
        writeString(street2)
        writeString(city)
        writeString(state)
        writeString(postalCode)
        // writeStringList marks a null list, and createStringArrayList reads that marker back as
        // null, so null and empty stay distinct.
        writeStringList(types)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (isPlusCode) 1 else 0)
        writeString(dispatchAddressId)
    }

    companion object CREATOR : Parcelable.Creator<DomainAddress> {
        override fun createFromParcel(parcel: Parcel): DomainAddress = with(parcel){
            DomainAddress(
                id = readString()!!,
                description = readString(),
                coordinates = if(readInt()==0) null else DomainCoordinates.CREATOR.createFromParcel(parcel),
                country =  readString(),
                street1 = readString(),
                street2 = readString(),
                city = readString(),
                state = readString(),
                postalCode = readString(),
                types = createStringArrayList(),
                isPlusCode = (readInt() != 0),
                dispatchAddressId = readString()
            )
        }

        override fun newArray(size: Int): Array<DomainAddress?> {
            return arrayOfNulls(size)
        }
    }
}
