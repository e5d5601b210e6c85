/*
 * Defines a card payment method that can be passed through an Android Parcel. writeToParcel emits
 * the fields in constructor order: booleans become 1 or 0, enums are written by name, and the
 * nullable ints and the address get an int presence flag (0 or 1) followed by the value.
 * DomainCardCreator reads them back in exactly that sequence, so adding, removing or reordering a
 * field means changing both methods together.
 */
package com.belronex.core.domain.model.payment.paymentMethods

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.belronex.core.domain.model.address.DomainAddress
import payment2.AccountType
import payment2.CardBrand
import app.parcel.ParcelWriter
import app.parcel.PaymentMethod2 as PaymentMethod

@Keep
data class DomainCard(
    override val id: String,
    override val canUseForBooking: Boolean = true,
    val dataSourceId: String? = null,
    val last4: String? = null,
    val number: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null,
    val cvc: String? = null,
    val brand: CardBrand = CardBrand.UNKNOWN,
    val name: String? = null,
    val address: DomainAddress? = null,
    val isValid: Boolean = true,
    val displayName: String? = null,
    val accountType: AccountType = AccountType.UNKNOWN,
    val isEditable: Boolean = false,
    val businessAccountId: String? = null
) : Parcelable, PaymentMethod {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainCard?> = DomainCardCreator()

        const val NEW_CARD_ID = "card"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(if (this.canUseForBooking) 1 else 0)
        dest.writeString(this.dataSourceId)
        dest.writeString(this.last4)
        dest.writeString(this.number)
        val expMonth = this.expMonth
        // For example, expMonth 7 is written as the ints 1 then 7, while null is written as a
        // single 0, and the creator then reads no second int.
        if (expMonth == null) {
            dest.writeInt(0)
        } else {
            // presence flag followed by the value
            ParcelWriter.writeIntegerPair(dest, 1, expMonth)
        }
        val expYear = this.expYear
        if (expYear == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writeIntegerPair(dest, 1, expYear)
        }
        dest.writeString(this.cvc)
        // The creator rebuilds this with valueOf, which throws IllegalArgumentException if the
        // stored name is not a constant of the reader's CardBrand.
        dest.writeString(this.brand.name)
        dest.writeString(this.name)
        val address = this.address
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        // Read back as readInt() != 0, so any nonzero value is taken as true.
        dest.writeInt(if (this.isValid) 1 else 0)
        dest.writeString(this.displayName)
        dest.writeString(this.accountType.name)
        dest.writeInt(if (this.isEditable) 1 else 0)
        dest.writeString(this.businessAccountId)
    }

    class DomainCardCreator : Parcelable.Creator<DomainCard?> {
        /**
         * The return type is nullable, but this always builds a DomainCard or throws; the !! on
         * id, brand and accountType throws NullPointerException if those strings were written as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DomainCard? {
            return DomainCard(
                id = parcel.readString()!!,
                canUseForBooking = parcel.readInt() != 0,
                dataSourceId = parcel.readString(),
                last4 = parcel.readString(),
                number = parcel.readString(),
                expMonth = if (parcel.readInt() == 0) null else parcel.readInt(),
                expYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                cvc = parcel.readString(),
                brand = CardBrand.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                address = if (parcel.readInt() == 0) null else com.belronex.core.domain.model.address.DomainAddress.CREATOR.createFromParcel(
                    parcel
                ),
                isValid = parcel.readInt() != 0,
                displayName = parcel.readString(),
                accountType = AccountType.valueOf(parcel.readString()!!),
                isEditable = parcel.readInt() != 0,
                businessAccountId = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<DomainCard?> {
            return arrayOfNulls(size)
        }
    }
}

/** A card's brand under the name the icon lookup gives it. */
typealias CreditCardBrand = CardBrand
