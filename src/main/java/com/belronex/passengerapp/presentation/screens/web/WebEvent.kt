package com.belronex.passengerapp.presentation.screens.web

/** What the web screen's view model asks of its web view (WebFragment observes it). */
sealed class WebEvent {
    /** The web view loads [url]. */
    data class LoadUrl(val url: String) : WebEvent()
}
