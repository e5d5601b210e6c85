/*
 * Carries a booking reference, a fleet id and an optional driver and vehicle across Android Parcel
 * boundaries. writeToParcel writes the two strings first. For the driver and then the vehicle, it
 * writes an int flag (0 for absent, 1 for present), followed by that object's own parcel data when
 * present. PairingInfoCreator reads the same fields in the same order, so any change to one side
 * must be made on the other.
 */
package com.belronex.core.domain.model.pairing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.booking.domain.DomainVehicle
import app.booking.domain.Driver

@Keep
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: Driver? = null,
    val vehicle: DomainVehicle? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainPairingInfo?> = PairingInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bookingReferenceId)
        dest.writeString(this.fleetId)
        if (driver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driver.writeToParcel(dest, flags)
        }
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle.writeToParcel(dest, flags)
        }
    }

    class PairingInfoCreator : Parcelable.Creator<DomainPairingInfo?> {
        override fun createFromParcel(parcel: Parcel): DomainPairingInfo {
            // Arguments are evaluated top to bottom, so the reads follow the write order; the !!
            // on both ids throws NullPointerException if the parcel holds a null string there.
            return DomainPairingInfo(
                bookingReferenceId = parcel.readString()!!,
                fleetId = parcel.readString()!!,
                driver = if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(
                    parcel
                ),
                vehicle = if (parcel.readInt() == 0) null else DomainVehicle.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DomainPairingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
