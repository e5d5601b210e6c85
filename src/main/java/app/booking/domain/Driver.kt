/*
 * Carries a driver's optional profile fields and position, each defaulting to null, and makes them
 * Parcelable by hand. writeToParcel writes the fields in declaration order, and DriverCreator
 * reads them back in that same order, so the two must change together. currentPosition is preceded
 * by a 0/1 presence flag. CREATOR exposes the creator as a static field for Android to find.
 */
package app.booking.domain

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

data class Driver(val id: String? = null,
                  val name: String? = null,
                  val firstName: String? = null,
                  val lastName: String? = null,
                  val license: String? = null,
                  val pictureUrl: String? = null,
                  val currentPosition: DomainAddress? = null,
                  val phoneNumber: String? = null,
                  val iconUrl: String? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(license)
        dest.writeString(pictureUrl)
        // Writes 0 for a missing position so the reader returns null without reading address data;
        // 1 means a DomainAddress parcel follows.
        if (currentPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentPosition.writeToParcel(dest, flags)
        }
        dest.writeString(phoneNumber)
        dest.writeString(iconUrl)
    }

    override fun toString(): String =
            "DomainDriver(id=$id, name=$name, firstName=$firstName, lastName=$lastName, license=$license, " +
                    "pictureUrl=$pictureUrl, currentPosition=$currentPosition, phoneNumber=$phoneNumber, " +
                    "iconUrl=$iconUrl)"

    class DriverCreator : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            // Reads in write order; a flag of 0 yields a null position, and any other value
            // delegates to DomainAddress.CREATOR.
            return Driver(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else DomainAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR = DriverCreator()
    }
}
