/*
 * Carries one favourite to a navigation destination: getArguments packs it into a Bundle under
 * "favourite", and getActionId gives the fixed action id that the navigation library pairs with
 * that Bundle.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

public data class HistoryFavouriteAction(
    public val favourite: DomainFavourite,
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // The test checks the declared class, not the instance, so every call takes the same
            // branch. The receiver must read the value back under the same key with the matching
            // getter.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putParcelable("favourite", this.favourite as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                result.putSerializable("favourite", this.favourite as Serializable)
            } else {
                throw UnsupportedOperationException(DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun getActionId(): Int = 2131296853

    public override fun toString(): String = "NavGraphHistoryActionFavouriteActions(favourite=" + favourite + ")"
}
