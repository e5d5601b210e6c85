package com.belronex.core.domain.model.favourites

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A saved place. The id is null until the server has stored it; the name can be edited in place.
 * Parcel layout is positional, like DomainAddress's.
 */
@Keep
data class DomainFavourite(
    val id: String? = null,
    var name: String,
    val address: DomainAddress,
    val type: DomainFavouriteType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        address.writeToParcel(dest, flags)
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DomainFavourite> {
        override fun createFromParcel(parcel: Parcel): DomainFavourite = with(parcel) {
            DomainFavourite(
                id = readString(),
                name = readString()!!,
                address = DomainAddress.CREATOR.createFromParcel(parcel),
                type = DomainFavouriteType.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DomainFavourite?> = arrayOfNulls(size)
    }
}
