/*
 * Represents a stored card payment method that can be passed through an Android Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them. Each nullable
 * enum or nested properties object is preceded by an int flag, 0 for absent and 1 for present.
 * CREATOR sends unparcelling through CardMethodCreator to that constructor. copyWithProperties
 * rebuilds a card with only its properties replaced.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import cardmodel.CardProperties
import com.belronex.core.data.model.payment.PaymentProvider
import payment2.AccountType

data class DomainTormenixCard(
    override val id: String,
    override val canUseForBooking: Boolean,
    val number: String? = null,
    val last4: String?,
    val paymentProvider: PaymentProvider? = null,
    val cardHolderName: String? = null,
    val displayName: String? = null,
    val accountType: AccountType? = null,
    val properties: CardProperties? = null,
) : PaymentMethod2, Parcelable {

    /**
     * Reads must match writeToParcel field by field, since any reordering shifts every later read.
     * An int of 0 means false or absent, and any other value means true or present. A missing id
     * or enum name throws through !!, and an unknown enum name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        canUseForBooking = when(parcel.readInt()) {
            0 -> false
            else -> true
        },
        number = parcel.readString(),
        last4 = parcel.readString(),
        paymentProvider = when(parcel.readInt()) {
            0 -> null
            else -> PaymentProvider.valueOf(parcel.readString()!!)
        },
        cardHolderName = parcel.readString(),
        displayName = parcel.readString(),
        accountType = when(parcel.readInt()) {
            0 -> null
            else -> AccountType.valueOf(parcel.readString()!!)
        },
        properties = when(parcel.readInt()) {
            0 -> null
            else -> CardProperties.CREATOR.createFromParcel(
                parcel
            )
        },
    )

    /**
     * Writes the id, then the boolean as 1 or 0, then the nullable strings directly. Each optional
     * enum or properties object is written as a 1 followed by its value, or as a lone 0 when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (canUseForBooking) 1 else 0)
        parcel.writeString(number)
        parcel.writeString(last4)
        paymentProvider?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(cardHolderName)
        parcel.writeString(displayName)
        accountType?.let {
            parcel.writeInt(1)
            parcel.writeString(accountType.name)
        } ?: parcel.writeInt(0)
        properties?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainTormenixCard> = CardMethodCreator()

        /**
         * Gives the same result as copy(properties = properties): every other field is carried
         * over unchanged, and a null properties value is allowed.
         */
        @JvmStatic
        fun copyWithProperties(
            card: DomainTormenixCard,
            properties: CardProperties?,
        ): DomainTormenixCard {
            return DomainTormenixCard(
                id = card.id,
                canUseForBooking = card.canUseForBooking,
                number = card.number,
                last4 = card.last4,
                paymentProvider = card.paymentProvider,
                cardHolderName = card.cardHolderName,
                displayName = card.displayName,
                accountType = card.accountType,
                properties = properties
            )
        }
    }

    /**
     * Only forwards to the Parcel constructor, and newArray returns an all-null array of the
     * requested size.
     */
    class CardMethodCreator : Parcelable.Creator<DomainTormenixCard> {

        override fun createFromParcel(parcel: Parcel): DomainTormenixCard {
            return DomainTormenixCard(parcel)
        }

        override fun newArray(size: Int): Array<DomainTormenixCard?> {
            return arrayOfNulls(size)
        }
    }
}

/** A Tormenix card under the name its callers give it. */
typealias CardMethod = DomainTormenixCard
