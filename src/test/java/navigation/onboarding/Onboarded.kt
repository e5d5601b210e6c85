package navigation.onboarding

import app.injection.AppComponent
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.PassengerAppApplication
import org.robolectric.RuntimeEnvironment

/**
 * Gives [login]'s account what onboarding asks for, so that signing in leads on to the booking
 * screen: names at the backend (kept when it has them) and each step seen on this device.
 */
fun onboarded(login: String) {
    val users = Backend.shared.area<UserArea>()
    synchronized(Backend.shared) {
        val user = users.user(users.accountFor(login))!!
        if (user.get("givenName")?.isJsonNull != false) user.addProperty("givenName", "Ana")
        if (user.get("familyName")?.isJsonNull != false) user.addProperty("familyName", "Lee")
    }
    val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    val preferences = (app.generatedComponent() as AppComponent).appPreferencesProvider.get()
    listOf(AppComponent.ONBOARDING_PAYMENT_METHOD_SEEN, AppComponent.ONBOARDING_TERMS_SEEN, AppComponent.ONBOARDING_PERMISSIONS_SEEN)
        .forEach { preferences.setCustomFieldEnabled(it, true) }
}
