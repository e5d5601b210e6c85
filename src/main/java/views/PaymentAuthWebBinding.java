/*
 * Collects a CoordinatorLayout root, a progress indicator, a toolbar, a PaymentAuthWebView and a
 * frame container into one ViewBinding rooted at the CoordinatorLayout.
 */
package views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.stripe.android.view.PaymentAuthWebView;

import androidx.viewbinding.ViewBinding;

public final class PaymentAuthWebBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final CoordinatorLayout coordinator;
    public final CircularProgressIndicator progressIndicator;
    public final Toolbar toolbar;
    public final PaymentAuthWebView webView;

    /**
     * Each constructor parameter has a distinct type, so arguments map one-to-one to fields. The
     * CoordinatorLayout is both a stored field and the view that getRoot returns.
     */
    public PaymentAuthWebBinding(CoordinatorLayout coordinatorLayout, CircularProgressIndicator circularProgressIndicator, Toolbar toolbar, PaymentAuthWebView paymentAuthWebView, FrameLayout frameLayout) {
        this.coordinator = coordinatorLayout;
        this.progressIndicator = circularProgressIndicator;
        this.toolbar = toolbar;
        this.webView = paymentAuthWebView;
        this.contentContainer = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.coordinator;
    }
}
