/*
 * Carries a vehicle's details as optional strings and makes them Parcelable, so they can be passed
 * through Android Bundles and Intents. writeToParcel writes the eight fields in constructor order,
 * and the CREATOR companion reads them back by position in that same order.
 */
package app.booking.domain

import android.os.Parcel
import android.os.Parcelable

data class DomainVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null
) : Parcelable {

    /**
     * Any new field or change of order here must also be made in createFromParcel, because values
     * are read back by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(year)
        dest.writeString(colour)
        dest.writeString(plate)
        dest.writeString(licenceRegistration)
        dest.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DomainVehicle> {
        override fun createFromParcel(parcel: Parcel): DomainVehicle {
            return DomainVehicle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DomainVehicle?> {
            return arrayOfNulls(size)
        }
    }

}
