/*
 * Builds a search input for TextFieldComponents.InputField. It starts from Modifier with
 * myFocusProperties, then adds a FocusCallback over myBackgroundColor and a ChallengeCallback over
 * myCallback. Text changes go to a KeyboardActionHandler made from myCallback2 and myCallback.
 * Each of the three callbacks is rebuilt and passed to p1.C only under its own check. Otherwise
 * the value returned by p1.h() is reused.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ChallengeCallback
import focus.FocusCallback
import app.pairing.infoselection.KeyboardActionHandler
import app.coupon.model.InputFieldModel

class SearchField(
    val myString: String?,
    val myPlaceholder: String?,
    val myCallback: InputFieldModel,
    val myFocusProperties: r0.B_2,
    val myBackgroundColor: r0.B_2,
    val myCallback2: Function2<String, Any, Unit>,
    val myOnImeAction: Function0<Unit>,
    val myStringResolver: Boolean,
    val myCardElevation: Boolean,
    val mySearchUi: M.C0_2,
    val myButtonColors: M.B0_2,
    val myOnLeadingIconClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Mask 3 keeps the two low bits, so the early return after p1.w() needs them to equal 2,
        // as with p2 = 6, and p1.t() to be true.
        if ((p2 and 3) == 2 && p1.t()) {
            p1.w()
            return
        }
        val focusRequesterModifier = androidx.compose.ui.focus.d_2.a(Modifier, myFocusProperties)
        p1.K(-406584480)
        // A new FocusCallback is made when p1.J(myBackgroundColor) is true or the stored value
        // equals Composer.a_2.a. The cast below needs any reused value to be a function.
        val localFocusManager = p1.J(myBackgroundColor)
        val searchFormatEnabled = p1.h()
        var microphoneAvailable = searchFormatEnabled
        if (localFocusManager || searchFormatEnabled == Composer.a_2.a) {
            microphoneAvailable = FocusCallback(myBackgroundColor, 2)
            p1.C(microphoneAvailable)
        }
        p1.B()
        val transformedToken = androidx.compose.ui.focus.c_2.a(focusRequesterModifier,
                microphoneAvailable as (Any?) -> Unit)
        p1.K(-406578251)
        // Only p1.m(myCallback) and the same Composer.a_2.a test decide whether a new
        // ChallengeCallback replaces the stored one.
        val onSkip = p1.m(myCallback)
        val lightboxSheetState = p1.h()
        var cogniPuzzleEnabled = lightboxSheetState
        if (onSkip || lightboxSheetState == Composer.a_2.a) {
            cogniPuzzleEnabled = ChallengeCallback(myCallback, 4)
            p1.C(cogniPuzzleEnabled)
        }
        p1.B()
        val focusChanged = androidx.compose.ui.focus.a_2.a(transformedToken,
                cogniPuzzleEnabled as (Any?) -> Unit)
        p1.K(-406604078)
        val onFormatterHint = p1.J(myCallback2)
        val cardTokenSaveConsentData = p1.m(myCallback)
        var purchaseButtonDisabled = p1.h()
        // This uses a plain or rather than ||, and both flags are computed beforehand anyway. The
        // handler is rebuilt if either flag is true or the stored value is Composer.a_2.a.
        if (onFormatterHint or cardTokenSaveConsentData || purchaseButtonDisabled == Composer.a_2.a) {
            purchaseButtonDisabled = KeyboardActionHandler(1, myCallback2, myCallback)
            p1.C(purchaseButtonDisabled)
        }
        p1.B()
        // A null myString or myPlaceholder is sent as an empty string. focusChanged carries all
        // three modifier layers, and text edits reach the KeyboardActionHandler built above.
        TextFieldComponents.InputField(myString ?: "",
                myPlaceholder ?: "",
                purchaseButtonDisabled as (Any?) -> Unit,
                myCallback.leadingIcon,
                null,
                myOnImeAction,
                focusChanged,
                myStringResolver,
                myCardElevation,
                myCallback.inputOptions,
                myFocusProperties,
                mySearchUi,
                myButtonColors,
                myOnLeadingIconClick,
                p1, 0, 0)
    }
}
