/*
 * Carries one favourite as the only argument of the action identified by
 * R.id.nav_graph_manage_favourites_actionAlreVel. getArguments stores it under the key
 * "favourite", choosing Parcelable over Serializable when the class allows both and throwing when
 * it allows neither. Equality and hashing depend only on that favourite.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import java.io.Serializable
import androidx.navigation.NavDirections

class AlreVelArgs(val favourite: DomainFavourite) : NavDirections {

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
            // Anything reading the bundle must use the same key string "favourite" to get this
            // value back.
            result.putParcelable("favourite", this.favourite as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
            result.putSerializable("favourite", this.favourite as Serializable)
        } else {
            throw UnsupportedOperationException(DomainFavourite::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int {
        return R.id.nav_graph_manage_favourites_actionAlreVel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlreVelArgs) return false
        if (favourite != other.favourite) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only favourite.
        return favourite.hashCode()
    }

    override fun toString(): String {
        return "NavGraphManageFavouritesActionAlreVel(favourite=$favourite)"
    }
}
