package app.navigation2

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.booking.AppLogger
import app.booking.logTag
import app.core.AppFlows as FlowDestinations
import app.di.modules.TrueSupplier
import app.error.MessageException
import app.injection.PairingPaymentMethodsCardArgs
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import navigation.NavigationActions
import navigation.NavigationParams
import ui.StringResolver.findNavController
import com.belronex.passengerapp.presentation.screens.pairing.closePairing

/**
 * Launches flows by class name; one constructor wraps the Application, the other wraps another
 * navigator that does the actual start.
 */
class FlowNavigator {

    // Holds either the Application (launching side) or another FlowNavigator to delegate to.
    private val context: Any

    /**
     * The qualifier argument is never read; it only distinguishes this constructor.
     */
    constructor(appContext: Application, qualifier: TrueSupplier) {
        context = appContext
    }
    constructor(navigator: FlowNavigator) {
        this.context = navigator
    }
    fun navigate(alternateFlow: Boolean = false, params: NavigationParams? = null) {
        when (alternateFlow) {
            true -> launchFlow(FlowDestinations.alternate, params)
            false -> launchFlow(FlowDestinations.standard, params)
        }
    }
    /**
     * Works on either kind of navigator; startFlowActivity hands the start on when this one
     * wraps another FlowNavigator.
     */
    fun launchFlow(flow: Flow, params: NavigationParams?) {
        try {
            val extras = Bundle()
            if (params != null) {
                extras.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            }
            startFlowActivity(flow, extras)
        } catch (e: MessageException) {
            // A missing flow class is logged and swallowed here, so callers of navigate never see
            // the failure.
            AppLogger.error(logTag(), "Flow unavailable", e)
        }
    }

    /**
     * Starts the flow from the application; a navigator built on another one hands the start on.
     */
    fun startFlowActivity(flow: Flow, extras: Bundle?) {
        if (context is FlowNavigator) return context.startFlowActivity(flow, extras)
        val appContext: Context = context as Application
        val className = flow.className
        try {
            // Throws ClassNotFoundException when the name does not match a class in the app,
            // handled below.
            val flowClass = Class.forName(className)
            val mIntent = Intent().setClass(appContext, flowClass)
            // Starting an activity from an application context requires a new task.
            if (appContext is Application) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (flow.clearTop) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            if (flow.clearTask) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            if (extras != null) {
                mIntent.putExtras(extras)
            }
            appContext.startActivity(mIntent)
        } catch (e: ClassNotFoundException) {
            val msg = "Flow for class name : " + className + " is unavailable."
            AppLogger.error(logTag(), msg, e)
            // Rethrown as MessageException so launchFlow can log it and carry on.
            throw MessageException(msg)
        }
    }

    /** The screen shown, which the payment steps below act on. */
    private fun currentActivity(): androidx.appcompat.app.AppCompatActivity? =
        if (context is FlowNavigator) context.currentActivity()
        else (context as? PassengerAppApplication)?.contextProvider?.getCurrentActivity()

    private fun navController(): NavController? = currentActivity().findNavController()

    /** Leaves the step shown for the one before it; the booking screen, with no nav host, closes the pairing's steps. */
    fun pop() {
        navController()?.popBackStack() ?: closePairing(currentActivity())
    }

    /** Closes the sheet shown, as leaving its step does. */
    fun dismiss() = pop()

    /** Drops the steps taken in the flow, back to its first screen. */
    fun clearSelection() {
        val controller = navController() ?: return
        controller.popBackStack(controller.graph.startDestination, false)
    }

    /** Opens the card's screen in the payment flow; with no nav host, the pairing's card actions sheet. */
    fun selectCard(card: DomainCard) {
        navController()?.navigate(PairingPaymentMethodsCardArgs(card))
            ?: NavigationActions.showSheet(currentActivity(), PairingCreditCardActionsBottomSheetFragment(), PairingPaymentMethodsCardArgs(card))
    }

    fun showError() {
        val activity = currentActivity() ?: return
        showMessage(null, activity.getString(R.string.error_generic))
    }

    fun showMessage(title: String?, message: String?) {
        val activity = currentActivity() ?: return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
    /**
     * The onboarding steps the onboarding coordinator shows: each opens its screen, by class name
     * as the flows above are, in the onboarding screen's step container (activity_onboarding).
     */
    fun showNameScreen(): () -> Unit = { showStep("$ONBOARDING.names.OnboardingNameFragment") }

    fun showPaymentScreen(): () -> Unit = { showStep("$ONBOARDING.paymentmethod.OnboardingPaymentMethodFragment") }

    fun showTermsAndConditions(): () -> Unit = { showStep("$ONBOARDING.tc.OnboardingTermsAndConditionsFragment") }

    fun showPermissionsScreen(): () -> Unit = { showStep("$ONBOARDING.permissions.OnboardingPermissionsFragment") }

    /** The loading screen, shown while the next step is worked out: no step, the container's progress. */
    fun showChallenge(): () -> Unit = { showStep(null) }

    private fun showStep(className: String?) {
        val activity = currentActivity() ?: return
        val fragments = activity.supportFragmentManager
        val transaction = fragments.beginTransaction()
        fragments.findFragmentById(R.id.id_7f090063)?.let { transaction.remove(it) }
        try {
            if (className != null) {
                transaction.add(R.id.id_7f090063, fragments.fragmentFactory.instantiate(activity.classLoader, className))
            }
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            // A step not in the app is logged, as a missing flow is, and onboarding is left for the
            // Home flow, as the coordinator's navigateNext leaves it.
            AppLogger.error(logTag(), "Step for class name : $className is unavailable.", e)
            launchFlow(app.core.AppFlows.Home, null)
            activity.finish()
            return
        }
        transaction.commitAllowingStateLoss()
    }

    private companion object {
        const val ONBOARDING = "com.belronex.passengerapp.presentation.screens.onboarding"
    }
}
