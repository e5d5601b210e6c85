/*
 * Composes the onboarding payment-method screen from its view model. OnboardingPaymentMethodScreen
 * reads the UI state and the loading flag, builds the skip button and passes both to
 * OnboardingScaffold, which places a header slot and the payment content into OnboardingScreen.
 * That content reaches PaymentMethodsColumn, which shows either a loading column or a lazy list of
 * rows, followed by the skip button; PaymentMethodItem draws each row as a table cell. When the
 * state asks for it, the screen also opens a card-number dialog that cannot be dismissed and whose
 * callbacks go to the view model.
 */
package app.lorbetec.hilt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.payment.compose.ActivityDismissAction
import app.coupon.model.PrimaryButtonModel
import app.coupon.cell.CellModel
import app.ui.components2.DialogScaffold
import app.ui.components2.LoadingColumn
import E.ColumnScopeInstance
import app.ui.components2.PrimaryButton
import app.ui.components2.TableCells
import app.booking.cardinput.CardNumberDialog
import app.addresssearch.SearchAddressHandler
import app.ui.onboarding.common.OnboardingScreen
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * Flag groups in i: mask 6 is the cell model and mask 48 the modifier; within a group, 2 means
 * unchanged and 4 changed. A group the caller has already set, as with i = 48 for the modifier, is
 * not compared again.
 */
fun PaymentMethodItem(cellModel: CellModel, modifier: Modifier, composer: Composer?, i: Int) {
    val composer = composer!!.startRestartGroup(-589730047)
    val i2 = if ((i and 6) == 0) {
        // Bit 8 marks the model as of unknown stability, so it is compared by identity with
        // changedInstance; otherwise changed() compares it by equality.
        i or (if (if ((i and 8) == 0) composer.changed(cellModel) else composer.changedInstance(cellModel)) 4 else 2)
    } else i

    val i3 = if ((i and 48) == 0) {
        i2 or (if (composer.changed(modifier)) 32 else 16)
    } else i2

    // Mask 19 keeps the force bit and the 'same' bit of both groups. Only 18, meaning both
    // unchanged and no force, together with composer.skipping skips the cell.
    if ((i3 and 19) != 18 || composer.skipping.not()) {
        val onClick = cellModel.onClick
        composer.startReplaceableGroup(-1574559326)
        // The semantics lambda is rebuilt only when the model's group reads 4 (changed), or when
        // bit 8 is set and changedInstance finds a new instance. For example, a group value of 2
        // with bit 8 clear keeps the stored lambda.
        val equalsToItem = if ((i3 and 14) == 4) true else {
            if ((i3 and 8) != 0) {
                composer.changedInstance(cellModel)
            } else false
        }
        var rememberedValue = composer.rememberedValue()
        if (equalsToItem || rememberedValue == Composer.Empty) {
            rememberedValue = PaymentMethodSemanticsLambda(cellModel)
            composer.updateRememberedValue(rememberedValue)
        }
        val semanticsProperties = rememberedValue as Function1<*, *>
        composer.endReplaceableGroup()
        val modifier2 = modifier.then(S0.n_2.a(Modifier.Companion, true, semanticsProperties))
        val icon = cellModel.startIcon
        // The optional icon slot has its own replaceable group because it is present or null
        // depending on the model, and the group keeps the slot table aligned when that switches.
        composer.startReplaceableGroup(-1574553968)
        val iconContent = if (icon == null) null else h0.b_2.c(1573430847, PaymentMethodIconContent(icon), composer)
        composer.endReplaceableGroup()
        val textContent = h0.b_2.c(1967995757, PaymentMethodItemContent(cellModel), composer)
        composer.startReplaceableGroup(-1574535660)
        val trailingIcon = cellModel.endIcon
        val trailingIconContent = if (trailingIcon != null) {
            h0.b_2.c(1565431873, PaymentMethodTrailingIconContent(trailingIcon), composer)
        } else null
        composer.endReplaceableGroup()
        TableCells.TableCell(
            modifier2, iconContent, textContent, trailingIconContent, 0.0f, null, onClick, null, false, composer, 384, 432
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    // A restart lambda is registered only when endRestartGroup returns a scope; it is given the
    // same model, modifier and flags.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(PaymentMethodContent(cellModel, modifier, i) as (Composer, Int) -> Unit)
    }
}

/**
 * Flag groups here follow the order list (mask 6), skip button (48), loading (384), which is not
 * the order of the arguments.
 */
fun OnboardingScaffold(
    i: Int,
    composer: Composer?,
    skipButton: PrimaryButtonModel,
    list: List<CellModel>,
    loading: Boolean
) {
    val composer = composer!!.startRestartGroup(-439869500)
    val i2 = if ((i and 6) == 0) {
        i or (if (composer.changedInstance(list)) 4 else 2)
    } else i

    val i3 = if ((i and 48) == 0) {
        i2 or (if (composer.changed(skipButton)) 32 else 16)
    } else i2

    val i4 = if ((i and 384) == 0) {
        i3 or (if (composer.changed(loading)) 256 else 128)
    } else i3

    // Mask 147 keeps the force bit and the 'same' bit of all three groups. With i = 0 and list,
    // button and loading all unchanged, i4 becomes 2 | 16 | 128 = 146, and the call can skip.
    if ((i4 and 147) != 146 || composer.skipping.not()) {
        // A new OnboardingPaymentMethodsContent holding the current button, list and flag is
        // passed through h0.b_2.c. The result is invoked with ColumnScopeInstance from
        // OnboardingScreen's last slot.
        val function2 = h0.b_2.c(823503102, OnboardingPaymentMethodsContent(skipButton, list, loading), composer)
        OnboardingScreen(
            null,
            { OnboardingPaymentMethodComposables.onboardingScreenLambda.invoke(ColumnScopeInstance, composer, 0) },
            { function2.invoke(ColumnScopeInstance, composer, 0) }
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(PaymentListContent(i, skipButton, list, loading) as (Composer, Int) -> Unit)
    }
}

fun OnboardingPaymentMethodScreen(
    viewModel: OnboardingPaymentMethodViewModel,
    composer: Composer?,
    i1: Int
) {
    val composer = composer!!.startRestartGroup(-1811256849)
    val i1_2 = if ((i1 and 6) == 0) {
        i1 or (if (composer.changedInstance(viewModel)) 4 else 2)
    } else i1

    // With a single parameter, mask 3 checks the force bit and the view model's 'same' bit; 2 plus
    // skipping means the same view model instance.
    if ((i1_2 and 3) != 2 || composer.skipping.not()) {
        val consume = composer.consume(M0.I0.n_3) as M0.U1_2?
        consume?.c()
        // The loading flag comes from viewModel.loadingState with false as its starting value and
        // is cast to Boolean. The uiState value is cast to OnboardingPaymentMethodViewState at
        // every read, so any other type there throws ClassCastException.
        val observeAsState = dc.a_2.b(viewModel.loadingState, false, composer, 48)
        val state = R.q_2.d(viewModel.uiState, composer)
        val paymentMethods = (state.value as OnboardingPaymentMethodViewState).paymentMethods
        val skipText = stringResource(2131952256)
        // The skip callback is remembered per view model instance and built again only when a
        // different view model arrives.
        composer.startReplaceableGroup(-1023194809)
        val changed = composer.changedInstance(viewModel)
        var rememberedValue = composer.rememberedValue()
        if (changed || rememberedValue == Composer.Empty) {
            rememberedValue = PaymentViewModelCallbackLambda(viewModel)
            composer.updateRememberedValue(rememberedValue)
        }
        val function0 = rememberedValue as Function0<Unit>
        composer.endReplaceableGroup()
        // Flags 0 leave every group unset, so OnboardingScaffold compares the list, the button and
        // loading itself.
        OnboardingScaffold(
            0,
            composer,
            PrimaryButtonModel(title = skipText, onClick = function0),
            paymentMethods,
            observeAsState.value as Boolean
        )

        // The dialog is composed only while addTormenixCardDialogVisible is true. When it turns
        // false, the dialog's groups and their remembered callbacks leave the composition.
        if ((state.value as OnboardingPaymentMethodViewState).addTormenixCardDialogVisible) {
            composer.startReplaceableGroup(-1023189155)
            val changed2 = composer.changedInstance(viewModel)
            var rememberedValue2 = composer.rememberedValue()
            if (changed2 || rememberedValue2 == Composer.Empty) {
                // MultiCaseFunction1(viewModel, 0) becomes the dismiss-request handler, and
                // DialogScaffold is told the dialog is not dismissible.
                rememberedValue2 = MultiCaseFunction1(viewModel, 0)
                composer.updateRememberedValue(rememberedValue2)
            }
            val function1 = rememberedValue2 as Function1<Boolean, Unit>
            composer.endReplaceableGroup()
            val dialogContent = h0.b_2.c(157323480, { composer2: Composer, intValue: Int ->
                    if ((intValue and 3) == 2 && composer2.skipping) {
                        composer2.skipToGroupEnd()
                    } else {
                        val modifier = Modifier.Companion
                        composer2.startReplaceableGroup(1768382495)
                        val viewModel = viewModel
                        // Each dialog callback is keyed to viewModel with changedInstance, so all
                        // three are rebuilt together when the screen receives a new view model.
                        val changed3 = composer2.changedInstance(viewModel)
                        var rememberedValue3 = composer2.rememberedValue()
                        if (changed3 || rememberedValue3 == Composer.Empty) {
                            rememberedValue3 = ActivityDismissAction(viewModel, 2)
                            composer2.updateRememberedValue(rememberedValue3)
                        }
                        val function02 = rememberedValue3 as Function0<Unit>
                        composer2.endReplaceableGroup()
                        composer2.startReplaceableGroup(1768385255)
                        val changed4 = composer2.changedInstance(viewModel)
                        var rememberedValue4 = composer2.rememberedValue()
                        if (changed4 || rememberedValue4 == Composer.Empty) {
                            rememberedValue4 = SearchAddressHandler(viewModel, 1)
                            composer2.updateRememberedValue(rememberedValue4)
                        }
                        val function12 = rememberedValue4 as Function1<String, Unit>
                        composer2.endReplaceableGroup()
                        // The four card fields are read from the current state's
                        // tormenixAddCardModel and passed on unchanged; nothing here checks or
                        // formats them.
                        val cardNumber = (state.value as OnboardingPaymentMethodViewState).tormenixAddCardModel.cardNumber
                        val errorMessage = (state.value as OnboardingPaymentMethodViewState).tormenixAddCardModel.errorMessage
                        val isSaveButtonEnabled = (state.value as OnboardingPaymentMethodViewState).tormenixAddCardModel.isSaveButtonEnabled
                        val isSavingCard = (state.value as OnboardingPaymentMethodViewState).tormenixAddCardModel.isSavingCard
                        composer2.startReplaceableGroup(1768397644)
                        val changed5 = composer2.changedInstance(viewModel)
                        var rememberedValue5 = composer2.rememberedValue()
                        if (changed5 || rememberedValue5 == Composer.Empty) {
                            // Saving launches a coroutine in viewModelScope, so the click returns
                            // at once and the save keeps running until it finishes or the view
                            // model's scope is cancelled.
                            rememberedValue5 = { viewModel.viewModelScope.launch { TormenixSaveCoroutine(viewModel)() }; Unit }
                            composer2.updateRememberedValue(rememberedValue5)
                        }
                        val function03 = rememberedValue5 as Function0<Unit>
                        composer2.endReplaceableGroup()
                        // The save flag enables the button and the saving flag spins it, as the payment list's dialog passes them.
                        CardNumberDialog(
                            modifier, false, true, false, function02, function12, cardNumber, errorMessage,
                            isCardValid = isSavingCard, isSaveEnabled = isSaveButtonEnabled, onSave = function03
                        )
                    }
                }, composer)
            DialogScaffold(onDismissRequest = function1, dismissible = false) { dialogContent.invoke(composer, 0) }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // ORing 1 into the flags sets the force bit, so (i1_2 and 3) can no longer equal 2 and the
        // restarted call always recomposes instead of skipping.
        endRestartGroup.updateScope { composer2, _ ->
            OnboardingPaymentMethodScreen(viewModel, composer2, i1 or 1)
        }
    }
}

/**
 * Flag groups here follow the order skip button (mask 6), list (48), loading (384), which differs
 * from OnboardingScaffold's order.
 */
fun PaymentMethodsColumn(
    i: Int,
    composer: Composer?,
    skipButton: PrimaryButtonModel,
    list: List<CellModel>,
    loading: Boolean
) {
    val composer = composer!!.startRestartGroup(-583167385)
    val i2 = if ((i and 6) == 0) {
        i or (if (composer.changed(skipButton)) 4 else 2)
    } else i

    val i2_2 = if ((i and 48) == 0) {
        i2 or (if (composer.changedInstance(list)) 32 else 16)
    } else i2

    val i3 = if ((i and 384) == 0) {
        i2_2 or (if (composer.changed(loading)) 256 else 128)
    } else i2_2

    if ((i3 and 147) != 146 || composer.skipping.not()) {
        val modifier = Modifier.Companion.padding(
            top = Dimens.screenTopPadding,
            bottom = Dimens.screenBottomPadding
        )
        // The column node is emitted directly: its measure policy, composition locals, key hash
        // and modifier are written onto the node before any children, and endNode closes it after
        // the skip button.
        val columnMeasurePolicy = E.s_2.a(E.d_2.c, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val layoutModifier = androidx.compose.ui.e_2.c(composer, modifier)
        val nodeFactory = L0.g_2.a_2.b_6
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and the property writes below update it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        M0.O_2.d(composer, columnMeasurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composer, currentCompositionLocalMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        // The compound key hash is applied when the node is new or when the stored hash differs,
        // so an unchanged hash leads to no write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        M0.O_2.d(composer, layoutModifier, L0.g_2.a_2.c_4)
        // The loading and list branches use different replaceable group keys, so switching between
        // them drops the old branch's slots and starts the other branch afresh.
        if (loading) {
            composer.startReplaceableGroup(-139141999)
            val loadingModifier = Modifier.Companion.padding(
                top = Dimens.spacing,
                bottom = Dimens.loadingBottomPadding
            )
            LoadingColumn(loadingModifier.then(HorizontalAlignElement(Alignment.CenterHorizontally)))
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-138849917)
            val listModifier = androidx.compose.foundation.layout.g_2.f(
                Modifier.Companion, Dimens.paymentListMinSize, Dimens.paymentListMaxSize
            )
            composer.startReplaceableGroup(688261310)
            val changed = composer.changedInstance(list)
            var rememberedValue = composer.rememberedValue()
            // The lazy-list builder is remembered per list instance. A new list object with equal
            // contents still rebuilds it, because changedInstance compares identity.
            if (changed || rememberedValue == Composer.Empty) {
                rememberedValue = PaymentListLazyBuilder(list)
                composer.updateRememberedValue(rememberedValue)
            }
            val function1 = rememberedValue as Function1<*, *>
            composer.endReplaceableGroup()
            F.b_2.a(
                listModifier, null, null, false, null, null,
                null, false, function1, composer, 6, 254
            )
            composer.endReplaceableGroup()
        }
        // The skip button sits outside both branches, so it is shown both while loading and under
        // the list.
        val skipButtonModifier = Modifier.Companion.padding(top = Dimens.spacing).fillMaxWidth(1.0f)
            .testTag("OnboardingPaymentMethodSkipButton")
        composer.startReplaceableGroup(41216666)
        val paletteAttr = composer.consume(PassengerTheme.localPalette) as ColorPalette
        composer.endReplaceableGroup()
        PrimaryButton(skipButtonModifier, skipButton, null, null, false, 0, null, null, null, composer, 6, 508)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(PaymentListItemsContent(i, skipButton, list, loading) as (Composer, Int) -> Unit)
    }
}
