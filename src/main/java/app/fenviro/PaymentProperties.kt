/*
 * Carries a payment's decision id, trip type code and certificate id, with hand-written equality
 * over all three and Android Parcelable support so it can be placed in an Intent or Bundle.
 */
package app.fenviro

import android.os.Parcel
import android.os.Parcelable

class PaymentProperties(val decisionId: String, val tripTypeCode: String, val certificateId: String) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentProperties) return false
        if (decisionId != other.decisionId) return false
        if (tripTypeCode != other.tripTypeCode) return false
        if (certificateId != other.certificateId) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = decisionId.hashCode() * 31 + tripTypeCode.hashCode()
        result = result * 31 + certificateId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "DomainTormenixPaymentProperties(decisionId=" + decisionId + ", tripTypeCode=" + tripTypeCode + ", certificateId=" + certificateId + ")"
    }

    override fun describeContents(): kotlin.Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: decisionId, tripTypeCode,
     * then certificateId.
     */
    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        dest.writeString(decisionId)
        dest.writeString(tripTypeCode)
        dest.writeString(certificateId)
    }

    class Creator : Parcelable.Creator<PaymentProperties> {
        override fun createFromParcel(parcel: Parcel): PaymentProperties {
            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws NullPointerException here.
            return PaymentProperties(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: kotlin.Int): Array<PaymentProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PaymentProperties> = Creator()
    }
}
