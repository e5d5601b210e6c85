/*
 * Shows web pages in a WebView embedded in a Compose screen and sends back presses through the
 * page history first. The WebView is created in onCreateView and kept in a field that the back
 * handler, the webEvents observer and the composition all read. LoadUrl events load into it, and
 * each finished page is reported to the view model.
 */
package com.belronex.passengerapp.presentation.screens.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.PassengerTheme
import webview.BaseWebFragment
import web.WebScreen
import web.WebViewModel

class WebFragment : BaseWebFragment<WebViewModel>(WebViewModel::class.java) {

    var webView: WebView? = null

    override fun handlesBackPress() = true
    override fun onBackPressed() {
        // If the WebView exists and has history, back goes to the previous page; otherwise,
        // including before the view is created, the base class handles it.
        webView?.takeIf(WebView::canGoBack)?.goBack() ?: super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        webView = WebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.setViewState(0)
                }
            }
            settings.javaScriptEnabled = true
        }

        // Tied to the view lifecycle, so this observer is dropped when the view is destroyed and a
        // new one attaches to the next WebView.
        viewModel.webEvents.observe(
            viewLifecycleOwner,
            fun(webEvent: WebEvent) {
                when (webEvent) {
                    is WebEvent.LoadUrl -> webView?.loadUrl(webEvent.url) ?: kotlin.run {
                        viewModel.viewEvents.setValue(WebViewEvent.Close)
                    }
                }
            }
        )

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    // A local copy is needed because a mutable property cannot be smart-cast after
                    // the null check.
                    val view = webView
                    WebScreen(
                        viewModel,
                        // The web view content is only provided once the web view exists.
                        if (view == null) null else {
                            { AndroidView(factory = { view }) }
                        },
                        this@WebFragment::onBackPressed
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the webEvents observer is already registered when the view
        // model starts.
        viewModel.onStart()
    }
}
