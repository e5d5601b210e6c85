package app.addresssearch

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the via searches (the prebooking confirmation's and the history's via edit): the
 * text typed for the via, null when the bundle has none.
 */
data class ViaAddressFragmentArgs(
    val searchText: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViaAddressFragmentArgs {
            bundle.classLoader = ViaAddressFragmentArgs::class.java.classLoader
            return ViaAddressFragmentArgs(if (bundle.containsKey("searchText")) bundle.getString("searchText") else null)
        }
    }
}
