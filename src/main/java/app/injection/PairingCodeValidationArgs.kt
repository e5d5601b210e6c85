/*
 * Packs the pairing details and a pairing intent id for the pairing graph's code-validation
 * action. The info object goes in by the Parcelable-then-Serializable rule and the id as a plain
 * string. equals, hashCode and toString each cover both values in the same order.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class PairingCodeValidationArgs(
  val pairingInfo: DomainPairingInfo,
  val pairingIntentId: String
) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
            result.putParcelable("pairingInfo", this.pairingInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
            result.putSerializable("pairingInfo", this.pairingInfo as Serializable)
        } else {
            // This throw comes before the id is written, so a failing call returns no partial
            // bundle.
            throw UnsupportedOperationException(DomainPairingInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // pairingIntentId is a non-null String, so this key always holds a value.
        result.putString("pairingIntentId", this.pairingIntentId)
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_pairing_actionPairingCodeValidation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingCodeValidationArgs) return false
        if (pairingInfo != other.pairingInfo) return false
        if (pairingIntentId != other.pairingIntentId) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines as 31 * info + id, so hashes 2 and 7 give 69.
        var result = pairingInfo.hashCode()
        result = 31 * result + pairingIntentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavGraphPairingActionPairingCodeValidation(pairingInfo=$pairingInfo, pairingIntentId=$pairingIntentId)"
    }
}
