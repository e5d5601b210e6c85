/*
 * Groups unrelated helpers behind one factory class. As an InstanceFactory it returns a new empty
 * LinkedHashSet on each create call, while its static companion functions turn a locale into a
 * language tag, read a Window from a view's root through reflection, and set a fragment's
 * favourite-actions view model. The companion holds no state, so its functions can be called in
 * any order.
 */
package app.addresssearch

import android.view.View
import android.view.Window
import app.factory.InstanceFactory
import app.favourites.di.FavouriteActionsViewModel
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment
import io.sentry.android.replay.E_2
import java.lang.reflect.Field
import java.util.LinkedHashSet
import java.util.Locale

class WindowHelper : InstanceFactory {

    /**
     * Each call builds a separate set, so callers never share an instance.
     */
    override fun create(): Any {
        return LinkedHashSet<Any>()
    }

    companion object {
        @JvmStatic
        fun languageTag(locale: Locale): String {
            // Example: a locale for English in the United Kingdom gives "en-GB".
            return locale.toLanguageTag()
        }

        /**
         * Reads the [Window] held by the root view through reflection, when the root view
         * is an instance of the lazily resolved decor view class.
         */
        @JvmStatic
        fun View.findWindow(): Window? {
            val rootView = rootView
            // Both the class and the field come from Lazy holders, so each is resolved once on
            // first access; if either is null, the function returns null.
            val decorViewClass = (E_2.a_5 as Lazy<*>).value as Class<*>?
            var window: Window? = null
            if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
                val windowField = (E_2.b_6 as Lazy<*>).value as Field?
                if (windowField != null) {
                    window = windowField.get(rootView) as Window
                }
            }
            return window
        }

        @JvmStatic
        fun bindFragment(
            fragment: SearchPrebookingConfirmationPickupAddressFragment,
            viewModel: FavouriteActionsViewModel
        ) {
            // Plain assignment: the fragment keeps this view model until it is set again.
            fragment.favouriteActionsViewModel = viewModel
        }
    }
}
