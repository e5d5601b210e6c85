package app.factories

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.PaymentRelayStarter
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import kotlin.coroutines.CoroutineContext

/**
 * The card processor's launcher configuration as `taldetix.PaymentConfigurationProvider` creates it:
 * what its launchers are made from, and the launchers a host registers for the payment relay and
 * the browser authentication (null until one registers; with none, the host starts them itself).
 */
class PaymentConfiguration private constructor(
    val context: Context,
    val analyticsRequestFactory: PaymentAnalyticsRequestFactory,
    val firstFlag: Boolean,
    val workContext: CoroutineContext,
    val uiContext: CoroutineContext,
    val threeDs1IntentReturnUrlMap: Map<String, String>,
    val publishableKeyProvider: () -> String,
    val productUsage: Set<String>,
    val appInfoFlag: Boolean,
    val lastFlag: Boolean,
) {
    @JvmField
    var paymentLauncherCallback: ActivityResultLauncher<PaymentRelayStarter.Args>? = null

    @JvmField
    var browserAuthCallback: ActivityResultLauncher<PaymentBrowserAuthContract.Args>? = null

    companion object {
        fun create(
            context: Context,
            analyticsRequestFactory: PaymentAnalyticsRequestFactory,
            firstFlag: Boolean,
            workContext: CoroutineContext,
            uiContext: CoroutineContext,
            threeDs1IntentReturnUrlMap: Map<String, String>,
            publishableKeyProvider: () -> String,
            productUsage: Set<String>,
            appInfoFlag: Boolean,
            lastFlag: Boolean,
        ): PaymentConfiguration = PaymentConfiguration(context, analyticsRequestFactory, firstFlag, workContext, uiContext,
            threeDs1IntentReturnUrlMap, publishableKeyProvider, productUsage, appInfoFlag, lastFlag)
    }
}
