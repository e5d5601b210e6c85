/*
 * Makes a money or percentage amount Parcelable. writeToParcel and createFromParcel must use the
 * same order: amountAsType, the type's name, currencyAmount, then currencyCode.
 */
package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import app.monetary.TipType

/**
 * An amount in money or as a percentage (`type`), with the money it comes to when known and the
 * currency it is counted in.
 */
data class DomainMonetaryAmount(
    val amountAsType: Double? = null,
    val type: TipType = TipType.UNKNOWN,
    val currencyAmount: Double? = null,
    var currencyCode: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue keeps null distinct from a number, so a missing amount reads back as null
        // rather than 0.0.
        writeValue(amountAsType)
        writeString(type.name)
        writeValue(currencyAmount)
        writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<DomainMonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): DomainMonetaryAmount = with(parcel) {
            // A null type name falls back to UNKNOWN. A name that TipType does not hold makes
            // valueOf throw.
            DomainMonetaryAmount(
                amountAsType = readValue(Double::class.java.classLoader) as Double?,
                type = TipType.valueOf(readString() ?: TipType.UNKNOWN.name),
                currencyAmount = readValue(Double::class.java.classLoader) as Double?,
                currencyCode = readString(),
            )
        }

        override fun newArray(size: Int): Array<DomainMonetaryAmount?> = arrayOfNulls(size)
    }
}
