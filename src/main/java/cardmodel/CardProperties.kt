package cardmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The card details a Tormenix payment carries into a booking: holder, number and expiry date.
 * Travels inline in its card's parcel, in the order writeToParcel writes it.
 */
data class CardProperties(
    val cardHolderName: String?,
    val cardNo: String?,
    val cardExpiryDate: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardHolderName)
        parcel.writeString(cardNo)
        parcel.writeString(cardExpiryDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardProperties> = object : Parcelable.Creator<CardProperties> {
            override fun createFromParcel(parcel: Parcel) =
                CardProperties(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<CardProperties?> = arrayOfNulls(size)
        }
    }
}
