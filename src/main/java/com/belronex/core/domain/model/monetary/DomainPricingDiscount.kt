/*
 * Makes a booking discount Parcelable, with the amount it takes off nested as a
 * DomainMonetaryAmount. writeToParcel and createFromParcel must keep the same order: id, type
 * name, displayName, then config.
 */
package com.belronex.core.domain.model.monetary

import android.os.Parcel
import android.os.Parcelable
import app.monetary.DomainPricingDiscountType

/** A discount applied to a booking's price, with the amount it takes off. */
data class DomainPricingDiscount(
    val id: String? = null,
    val type: DomainPricingDiscountType = DomainPricingDiscountType.UNKNOWN,
    val displayName: String? = null,
    val config: DomainMonetaryAmount? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type.name)
        writeString(displayName)
        // The config is written as a nested parcelable, so a null config reads back as null.
        writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<DomainPricingDiscount> {
        override fun createFromParcel(parcel: Parcel): DomainPricingDiscount = with(parcel) {
            // The config is rebuilt through DomainMonetaryAmount's class loader. A type name
            // unknown to DomainPricingDiscountType makes valueOf throw.
            DomainPricingDiscount(
                id = readString(),
                type = DomainPricingDiscountType.valueOf(readString() ?: DomainPricingDiscountType.UNKNOWN.name),
                displayName = readString(),
                config = readParcelable(DomainMonetaryAmount::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<DomainPricingDiscount?> = arrayOfNulls(size)
    }
}
