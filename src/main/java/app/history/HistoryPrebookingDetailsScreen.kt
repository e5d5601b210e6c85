/*
 * Shows the prebooking details sheet. HistoryPrebookingDetailsScreen reads the view model's
 * loading, success, toolbar, booking and two button fields through ObservedState.b and passes
 * their current values to PrebookingDetailsContent, which wraps a MultiMeasureLayout in
 * SheetHeader and takes its children from PrebookingDetailsContentLambda. The Measurer, scope,
 * remeasure flag, constraint set and tracker are built behind Composer.Empty checks and shared by
 * the measure policy, the helpers callback and the content lambda.
 */
package app.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.booking.model.BookingDetailsModel
import androidx.compose.runtime.internal.rememberComposableLambda
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.layout.HelpersChangedCallback
import dc.a_2 as ObservedState
import app.theme.Dimens
import app.ui.components2.SheetHeader

fun HistoryPrebookingDetailsScreen(viewModel: HistoryPrebookingDetailsViewModel, composer: Composer, changed: Int) {
  val composer1 = composer.q(961309160)
  // If the 0x6 bits of changed are clear, the m check on viewModel adds 4 or 2. For example,
  // changed = 0 with m true gives dirty = 4; its low bits are 0, so the skip test below fails and
  // the body runs.
  val dirty = if ((changed and 6) == 0) changed or (if (composer1.m(viewModel)) 4 else 2) else changed
  if ((dirty and 3) == 2 && composer1.t()) {
    composer1.w()
  } else {
    val booleanState = ObservedState.b(viewModel.loadingState, false, composer1, 48)
    // The header shows its content while its second flag is set: once the booking has loaded.
    val booleanState2 = ObservedState.b(viewModel.stateSuccess, false, composer1, 48)
    // The view model holds no refreshing state, so the header never shows one.
    val booleanState3 = mutableStateOf(false)
    val toolbarModel = ObservedState.b(viewModel.toolbar, ToolbarModel(), composer1, 0)
    val bookingDetailsState = ObservedState.b(viewModel.bookingDetailsLiveData, BookingDetailsModel(), composer1, 0)
    val primaryButton = viewModel.editActionLiveData
    // The UnitCallback for the default primary button is made only when h yields Composer.Empty,
    // and it is then passed to C; otherwise whatever h returned is cast and used as onClick.
    composer1.K(-158971566)
    var onPrimaryClick = composer1.h()
    if (onPrimaryClick === Composer.Empty) {
      onPrimaryClick = UnitCallback()
      composer1.C(onPrimaryClick)
    }
    composer1.U(false)
    val state6 = ObservedState.b(
      primaryButton,
      PrimaryButtonModel("", onClick = onPrimaryClick as () -> Unit),
      composer1,
      0,
    )
    // The calendar button follows the same steps under its own group key with its own
    // UnitCallback, and its result becomes the secondary button.
    val secondaryButton = viewModel.calendarActionLiveData
    composer1.K(-158966958)
    var onSecondaryClick = composer1.h()
    if (onSecondaryClick === Composer.Empty) {
      onSecondaryClick = UnitCallback()
      composer1.C(onSecondaryClick)
    }
    composer1.U(false)
    val state7 = ObservedState.b(
      secondaryButton,
      PrimaryButtonModel("", onClick = onSecondaryClick as () -> Unit),
      composer1,
      0,
    )
    // By position, loading becomes SheetHeader's showdraghandle, stateSuccess its enabled and the
    // local false flag its selected, through the isLoading, isError and isRefreshing parameters.
    PrebookingDetailsContent(
      booleanState.value,
      booleanState2.value,
      booleanState3.value,
      toolbarModel.value,
      bookingDetailsState.value,
      state6.value,
      state7.value,
      composer1,
      0,
    )
  }
  // A non-null scope from W gets, in d, a lambda that calls this function again with the same view
  // model and changed or 1.
  val scope = composer1.W()
  if (scope != null) {
    scope.d = { composer2: Composer, _: Int ->
      HistoryPrebookingDetailsScreen(viewModel, composer2, changed or 1)
    }
  }
}

fun PrebookingDetailsContent(
  isLoading: Boolean,
  isError: Boolean,
  isRefreshing: Boolean,
  toolbarModel: ToolbarModel,
  bookingDetailsModel: BookingDetailsModel,
  primaryButtonModel: PrimaryButtonModel,
  primaryButtonModel2: PrimaryButtonModel,
  composer: Composer,
  changed: Int,
) {
  val composer1 = composer.q(1962225270)
  // Each parameter has its own field in changed and dirty: 0x6 isLoading, 0x30 isError, 0x180
  // isRefreshing, 0xc00 toolbarModel, 0x6000 bookingDetailsModel, 0x30000 and 0x180000 the
  // buttons. A field the caller left zero is filled from c, J or m; for example, isError adds 32
  // when c is true and 16 when it is false.
  var dirty = if ((changed and 6) == 0) (if (composer1.c(isLoading)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer1.c(isError)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer1.c(isRefreshing)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer1.J(toolbarModel)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer1.m(bookingDetailsModel)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer1.J(primaryButtonModel)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composer1.J(primaryButtonModel2)) 1048576 else 524288)
  }
  // Skipping needs every field to hold its lower flag. If isError contributes 16, bit 4 stays
  // inside the 0x92493 mask; if it contributes 32, that bit falls outside, the masked value no
  // longer equals 599186, and the whole body, SheetHeader included, runs again.
  if ((dirty and 0x92493) == 599186 && composer1.t()) {
    composer1.w()
  } else {
    val content = rememberComposableLambda(-1070968663, true, { composer2: Composer, flags: Int ->
      if ((flags and 3) == 2 && composer2.t()) {
        composer2.w()
      } else {
        val modifier = Modifier.fillMaxWidth()
        val top = Dimens.ContentTopPadding
        val side = Dimens.ContentPadding
        val modifier1 = modifier.padding(side, top, side, side)
        composer2.K(-1003410150)
        composer2.K(212064437)
        composer2.B()
        val density = composer2.e(LocalDensity) as Density
        var measurerValue = composer2.h()
        if (measurerValue === Composer.Empty) {
          measurerValue = Measurer(density)
          composer2.C(measurerValue)
        }
        val measurer = measurerValue as Measurer
        var scopeValue = composer2.h()
        if (scopeValue === Composer.Empty) {
          scopeValue = ConstraintLayoutScope()
          composer2.C(scopeValue)
        }
        val scope = scopeValue as ConstraintLayoutScope
        var remeasureValue = composer2.h()
        if (remeasureValue === Composer.Empty) {
          // Under structural equality, writing the same Boolean again does not count as a change;
          // this flag is shared by the measure policy and the helpers callback.
          remeasureValue = mutableStateOf(false, structuralEqualityPolicy())
          composer2.C(remeasureValue)
        }
        val remeasureState = remeasureValue as MutableState<Boolean>
        var constraintSetValue = composer2.h()
        if (constraintSetValue === Composer.Empty) {
          // Wraps the same scope object that the content lambda resets and fills, so the
          // constraints it reads are the ones declared there.
          constraintSetValue = ConstraintSetForInlineDsl(scope)
          composer2.C(constraintSetValue)
        }
        val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
        var trackerValue = composer2.h()
        if (trackerValue === Composer.Empty) {
          // Under neverEqualPolicy every write of Unit counts as a change, and the content lambda
          // writes it on each of its runs.
          trackerValue = mutableStateOf(Unit, neverEqualPolicy())
          composer2.C(trackerValue)
        }
        val contentTracker = trackerValue as MutableState<Unit>
        // Non-short-circuit so both change checks are always recorded
        val measurerChanged = composer2.m(measurer) or composer2.j(257)
        var policyValue = composer2.h()
        // Rebuilt when measurerChanged is true or nothing was read back. It captures the tracker,
        // measurer, set and remeasure flag, which must be the same instances the content lambda
        // and the callback use.
        if (measurerChanged || policyValue === Composer.Empty) {
          policyValue = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState)
          composer2.C(policyValue)
        }
        val measurePolicy = policyValue as MeasurePolicy
        var helpersValue = composer2.h()
        if (helpersValue === Composer.Empty) {
          // Shares remeasureState and constraintSet with the measure policy, and reaches the
          // content lambda as f1.
          helpersValue = HelpersChangedCallback(1, remeasureState, constraintSet)
          composer2.C(helpersValue)
        }
        val onHelpersChanged = helpersValue as () -> Unit
        val hasMeasurerChanged = composer2.m(measurer)
        var semanticsValue = composer2.h()
        if (hasMeasurerChanged || semanticsValue === Composer.Empty) {
          semanticsValue = ConstraintSemanticsLambda(measurer)
          composer2.C(semanticsValue)
        }
        val modifier2 = modifier1.semantics(false, semanticsValue as SemanticsPropertyReceiver.() -> Unit)
        // The children come from PrebookingDetailsContentLambda and are measured by measurePolicy;
        // modifier2 carries the padding and the semantics.
        MultiMeasureLayout(
          modifier2,
          rememberComposableLambda(
            1200550679,
            true,
            PrebookingDetailsContentLambda(
              contentTracker,
              scope,
              onHelpersChanged,
              bookingDetailsModel,
              primaryButtonModel,
              primaryButtonModel2,
            ),
            composer2,
          ),
          measurePolicy,
          composer2,
          48,
        )
        composer2.B()
      }
      Unit
    }, composer1)
    SheetHeader(showdraghandle = isLoading, enabled = isError, selected = isRefreshing, toolbar = toolbarModel) {
      content.invoke(composer1, 0)
    }
  }
  val scope = composer1.W()
  if (scope != null) {
    scope.d = { composer2: Composer, _: Int ->
      PrebookingDetailsContent(
        isLoading,
        isError,
        isRefreshing,
        toolbarModel,
        bookingDetailsModel,
        primaryButtonModel,
        primaryButtonModel2,
        composer2,
        changed or 1,
      )
    }
  }
}
