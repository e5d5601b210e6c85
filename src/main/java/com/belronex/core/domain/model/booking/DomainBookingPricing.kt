/*
 * Holds a booking's price breakdown as optional amounts, fees, discounts and currency labels, and
 * turns it into an Android Parcel and back. writeToParcel writes each nullable amount or nested
 * object as a presence flag, followed by the value only when one exists. createFromParcel reads
 * the same sequence in the same order. hasFees gives a quick check of whether any fee field is
 * present.
 */
package com.belronex.core.domain.model.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount

@Keep
data class DomainBookingPricing(
    val fare: Double? = null,
    val additionalFees: Double? = null,
    val noShowFee: Double? = null,
    val bookingFees: DomainMonetaryAmount? = null,
    val cancellationFees: Double? = null,
    val discounts: List<DomainPricingDiscount>? = null,
    val totalPrice: Double? = null,
    val tipAmount: Double? = null,
    val totalDiscount: Double? = null,
    val currencyCode: String? = null,
    val currencySymbol: String? = null
) : Parcelable {
    /**
     * This checks presence, not amount, so a cancellationFees of 0.0 still counts. fare, tipAmount
     * and discounts do not affect the result.
     */
    fun hasFees() : Boolean = bookingFees != null || additionalFees != null || noShowFee != null || cancellationFees != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable Double is written as a flag and then the value. For example, fare = 12.5
        // writes 1 then 12.5, while fare = null writes only 0. The reader must therefore skip
        // readDouble whenever the flag is 0.
        if(fare == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(fare)
        }
        if(additionalFees == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(additionalFees)
        }
        if(noShowFee == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(noShowFee)
        }
        if(bookingFees == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bookingFees.writeToParcel(dest, flags)
        }
        if(cancellationFees == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(cancellationFees)
        }
        // The discounts list is written as a flag, then a count, then each element. An empty list
        // writes 1 then 0 and reads back as an empty list, not null.
        if(discounts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(discounts.size)
            discounts.forEach { discount ->
                discount.writeToParcel(dest, flags)
            }
        }

        if(totalPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalPrice)
        }
        if(tipAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tipAmount)
        }
        if(totalDiscount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalDiscount)
        }
        // writeString handles null itself, so the currency strings need no separate flag.
        writeString(currencyCode)
        writeString(currencySymbol)
    }

    companion object CREATOR : Parcelable.Creator<DomainBookingPricing> {
        override fun createFromParcel(parcel: Parcel): DomainBookingPricing = with(parcel){
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // reads here run in field order and match writeToParcel. Reordering these arguments
            // would misalign the parcel.
            DomainBookingPricing(
                fare = if(readInt() == 0) null else readDouble(),
                additionalFees = if(readInt() == 0) null else readDouble(),
                noShowFee = if(readInt() == 0) null else readDouble(),
                bookingFees = if(readInt() == 0) null else DomainMonetaryAmount.CREATOR.createFromParcel(parcel),
                cancellationFees = if(readInt() == 0) null else readDouble(),
                discounts = if(readInt() == 0) null else List(readInt()){ DomainPricingDiscount.CREATOR.createFromParcel(parcel)},
                totalPrice = if(readInt() == 0) null else readDouble(),
                tipAmount = if(readInt() == 0) null else readDouble(),
                totalDiscount = if(readInt() == 0) null else readDouble(),
                currencyCode = readString(),
                currencySymbol = readString()
            )
        }

        override fun newArray(size: Int): Array<DomainBookingPricing?> {
            return arrayOfNulls(size)
        }
    }
}
