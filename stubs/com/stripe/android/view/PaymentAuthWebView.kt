package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Stand-in for the card processor's payment-authentication web view (its SDK is not served):
 * the page views.PaymentAuthWebBinding shows under its toolbar.
 */
class PaymentAuthWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
