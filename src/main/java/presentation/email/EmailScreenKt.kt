/*
 * Renders the e-mail editing sheet from the view model's LiveData. EmailScreen collects the field,
 * save and resend states. It rebinds the field's change and clear callbacks and the toolbar's back
 * icon to the view model. It passes all of this to EmailScreenContent, which lays out the field
 * and the buttons from top to bottom.
 */
package presentation.email

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.theme.Dimens
import app.ui.components2.FormInputTextField
import app.ui.components2.PrimaryButton
import app.ui.components2.SheetHeader

/** The e-mail screen: the address field, typing into it and clearing it going to the view model. */
@Composable
fun EmailScreen(viewModel: EmailViewModel) {
    // An empty InputFieldModel stands in until the view model's first value; the two buttons stay
    // null until it posts them, and the content skips them while they are null.
    val field by viewModel.screenState.observeAsState(InputFieldModel())
    val save by viewModel.saveFieldState.observeAsState()
    val resend by viewModel.resendFieldState.observeAsState()
    EmailScreenContent(
        // Its back icon stops the screen, which leaves it (the reference to onStop).
        toolbar = ToolbarModel(title = field.title, toolbarNavigationIconModel = IconModel(R.drawable.ic_back) {
            ScreenActionRef(0, viewModel, EmailViewModel::class.java, "onStop", "onStop()V", 0, 0).invoke()
        }),
        field = field.copy(onValueChange = { email, position -> EmailChangeInvoker(viewModel).invoke(email, position) }, onClear = { EmailBindingFactory(viewModel, 0).invoke() }),
        resend = resend,
        save = save,
    )
}

/** The field under the toolbar, then the resend button while it is visible, then saving. */
@Composable
fun EmailScreenContent(toolbar: ToolbarModel, field: InputFieldModel, resend: PrimaryButtonModel?, save: PrimaryButtonModel?) {
    SheetHeader(showdraghandle = false, enabled = true, selected = false, toolbar = toolbar) {
        // Uses the e-mail keyboard type; the focus requester is remembered, so recompositions
        // reuse one instance.
        FormInputTextField(
            modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias),
            enabled = true,
            model = field,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            focusRequester = remember { FocusRequester() }
        )
        Spacer(Modifier.height(Dimens.Dimen24Sixth))
        // Resend shows only when it is non-null and visible, and its trailing spacer goes with it,
        // so a hidden resend leaves no extra gap above save.
        resend?.takeIf { it.isVisible }?.let {
            PrimaryButton(model = it, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Dimen24Alias))
            Spacer(Modifier.height(Dimens.Dimen16Second))
        }
        // Save appears once updateEmail has posted a model; its enabled state is whatever the view
        // model computed for the current text.
        save?.let { PrimaryButton(model = it, modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.Dimen24Alias)) }
    }
}
