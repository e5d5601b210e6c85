package app.ui.components2

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import app.injection.AppComponent
import app.navigation3.NavigationParamsLauncher
import backend.AuthArea
import backend.Backend
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import io.sentry.Sentry
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

@RunWith(RobolectricTestRunner::class)
class PainterWithLabelTest {

    /**
     * A new passenger's address search (the add-favourite flow's first step) has nothing to list:
     * its empty state is the picture above its label, in one column.
     */
    @Test
    fun anAddressSearchWithNothingToListShowsItsPictureAboveItsLabel() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900091")
        (app.a() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        NavigationParamsLauncher((app.a() as AppComponent).createFlowNavigator()).open(NavigationParams.CreateFavourite(DomainFavouriteType.HOME))
        val host = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = host.supportFragmentManager.fragments.single() as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val label = host.getString(2131951670)
        waitFor { label in screen.printTree() }

        val column = screen.rootNode().requireText(label).parent!!
        assertEquals(screen.printTree(), listOf("Image", "Text"), column.children.map { it.name })
        assertEquals(screen.printTree(), "drawable_7f070142", column.children[0].describe().substringAfter("image(").substringBefore(")"))
    }

    @After
    fun close() = Sentry.close()

    /** The graph's API clients read the backend's address when the application builds them, so it starts first. */
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
