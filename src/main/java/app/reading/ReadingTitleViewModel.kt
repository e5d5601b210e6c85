package reading

import app.R
import android.app.Application
import app.info.AppContextHolder
import app.payment.presentation.FavouriteActionsDispatcher
import java.util.Locale
import web.WebViewModel

class ReadingTitleViewModel(
    application: Application,
    favouriteActionsDispatcher: FavouriteActionsDispatcher,
    val stringProvider: AppContextHolder
) : WebViewModel(application, favouriteActionsDispatcher) {

    /**
     * Rebuilt on every read, so the language follows the current default locale rather than the
     * one at creation.
     */
    override val url: String
        get() = stringProvider.application.getString(
            R.string.readings_url_format,
            "samplecabs",
            "example",
            Locale.getDefault().language
        )

    /** The page carries its own heading; the screen's toolbar keeps the empty title onStart gives it. */
    override fun provideTitle(): String? = null
}
