package com.belronex.passengerapp.presentation.screens.web

/** What the web screen asks of itself: WebFragment posts Close when it has no web view to load into. */
sealed class WebViewEvent {
    /** The screen closes. */
    object Close : WebViewEvent()
}
