/*
 * Latitude and longitude pair that Android can parcel as two doubles, written and read in the same
 * order through the creator below.
 */
package app.domain.address

import android.os.Parcel
import android.os.Parcelable

data class DomainCoordinates(val latitude: Double, val longitude: Double) : Parcelable {

    class DomainCoordinatesCreator : Parcelable.Creator<DomainCoordinates> {

        override fun createFromParcel(parcel: Parcel): DomainCoordinates {
            // Arguments are evaluated left to right, so the first double read becomes latitude,
            // matching the order in writeToParcel.
            return DomainCoordinates(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DomainCoordinates?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DomainCoordinates> = DomainCoordinatesCreator()
    }

}
