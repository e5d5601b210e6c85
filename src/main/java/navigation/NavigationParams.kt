package navigation

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

/**
 * What one screen hands the next when it navigates: a deep link's target, a result going back, or
 * the state a screen is opened in. Activities carry it in their extras under
 * "EXTRA_NAVIGATION_PARAMS". Several screens name the same kind differently; those names stand
 * below as aliases of the one class.
 */
abstract class NavigationParams : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    /** Opens the screen that creates a favourite, of the given type when one is known. */
    data class CreateFavourite(@JvmField val favouriteType: DomainFavouriteType? = null) : NavigationParams()

    typealias Result = CreateFavourite
    typealias Detailed = CreateFavourite
    typealias Params = CreateFavourite
    typealias Launch = CreateFavourite
    typealias TrackingParams = CreateFavourite
    typealias NavigationResult = CreateFavourite
    typealias FavouriteTypeArgs = CreateFavourite
    typealias Favourite = CreateFavourite

    /** Opens the actions of one favourite. */
    data class AlreVel(@JvmField val favourite: DomainFavourite) : NavigationParams()

    typealias ScreenParams = AlreVel
    typealias Event = AlreVel

    data object SearchParams : NavigationParams()

    /** A favourite picked from a list, posted back to the screen that asked for it. */
    data class SelectionParams(@JvmField val favourite: DomainFavourite) : NavigationParams()

    typealias SelectionResult = SelectionParams

    data class SelectFavourite(@JvmField val favourite: DomainFavourite) : NavigationParams()

    data class FavouriteSelected(@JvmField val favouriteType: DomainFavouriteType) : NavigationParams()

    data class FavouriteTypeSelected(@JvmField val favouriteType: DomainFavouriteType) : NavigationParams()

    data class ClearWorkFavourite(@JvmField val favouriteType: DomainFavouriteType) : NavigationParams()

    data object FavouriteParams : NavigationParams()

    data object AddressResult : NavigationParams()

    /** A deep link to a ride being tracked. */
    data class ElnoVia(@JvmField val bookingId: String?) : NavigationParams()

    /** A deep link to the rating of a ride. */
    data class Rating(@JvmField val bookingId: String?) : NavigationParams()

    data class LastCreatedBooking(@JvmField val bookingId: String?) : NavigationParams()

    data class PrebookingAuthorization(@JvmField val bookingId: String) : NavigationParams()

    data object BookingParams : NavigationParams()

    data class Postcode(@JvmField val postcode: String) : NavigationParams()

    data class ConfirmPairing(
        @JvmField val pairingInfo: DomainPairingInfo,
        @JvmField val pairingIntentId: String,
    ) : NavigationParams()

    /** The login screen's notice of a deprecated app version. */
    data class Deprecation(@JvmField val message: String) : NavigationParams()

    data object Home : NavigationParams()
    data object Close : NavigationParams()
    data object Cancel : NavigationParams()
    data object Back : NavigationParams()
    data object Other : NavigationParams()
    /** A logout that the session's end forced: the log-in screen says the session expired. */
    data object Logout : SessionExpired()
    data object AddCreditCard : NavigationParams()
    data object AddPaymentMethod : NavigationParams()
    data object DrawerParams : NavigationParams()
    data object DismissParams : NavigationParams()
    data object DoneParams : NavigationParams()
    open class SessionExpired : NavigationParams()
    data object Valid : NavigationParams()
    data object Loading : NavigationParams()
    data object Empty : NavigationParams()
    data object Unknown : NavigationParams()
    data object Offline : NavigationParams()
    data object Maintenance : NavigationParams()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationParams> = object : Parcelable.Creator<NavigationParams> {
            override fun createFromParcel(source: Parcel): NavigationParams =
                source.readSerializable() as NavigationParams

            override fun newArray(size: Int): Array<NavigationParams?> = arrayOfNulls(size)
        }
    }
}
