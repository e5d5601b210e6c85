/*
 * Renders a coupon screen from cell models. ItemList walks an ArrayList<CouponCellModel> and emits
 * one composable per model type inside a column. ConstraintSection places an InputField beside an
 * ActionButton in a constraint layout, and both call the same onClick. Each function folds its
 * changed argument and per-parameter checks into a dirty bitmask and skips its body when that mask
 * and t() allow. Each then stores in W()'s d a lambda that repeats the call with bit 1 forced on.
 * Objects such as the Measurer, the text state and callbacks sit in slots: they are rebuilt and
 * written with C only when h() returns Composer.a_2.a or an input check is true.
 */
@file:JvmName("ComposablesKt")

package app.promocodes

import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.view.CouponAddCellModel
import app.coupon.view.CouponAddedCellModel
import app.coupon.view.CouponCellModel
import app.coupon.view.CouponEmptyCellModel
import app.coupon.view.CouponHeaderCellModel
import app.coupon.view.CouponRedeemedCellModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.ui.components2.PrimaryButton
import app.ui.components2.PrimaryButtonColored
import app.ui.components2.HeaderCell
import app.ui.components2.TableCell
import app.ui.components2.showStyledBanner
import app.ui.components2.SimpleCellColors
import app.ui.components2.TableCells
import app.ui.components2.TextFieldComponents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

/**
 * Draws PrimaryButton for buttonModel, with the modifier passed through g_2.b with Dimens.Dimen8.
 * Bits 0x6 of the dirty mask track modifier and bits 0x30 track buttonModel. Where changed already
 * carries a parameter's bits, they are kept and J is not called for it.
 */
fun ActionButton(changed: Int, composer: Composer, modifier: Modifier, buttonModel: PrimaryButtonModel) {
  val composerImpl = composer.q(334986866)
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = changed or when (composerImpl.J(modifier)) {
      true -> 4
      else -> 2
    }
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or when (composerImpl.J(buttonModel)) {
      true -> 32
      else -> 16
    }
  }
  // 0x13 keeps bits 1, 2 and 16, and only a result of 18 allows skipping. Example: changed 0 with
  // both J checks false gives dirty 18, so w() runs when t() is true. A re-run with changed 1
  // gives 1|2|16 = 19, so it always draws.
  if ((dirty and 0x13) == 18 && composerImpl.t()) {
    composerImpl.w()
  } else {
    // Of the dirty mask, only the buttonModel bits (dirty and 0x70) are forwarded; 508 is passed
    // as given.
    PrimaryButton(
      androidx.compose.foundation.layout.g_2.b(
        modifier,
        Dimens.Dimen8,
        0.0f,
        2
      ),
      buttonModel,
      null,
      null,
      false,
      0,
      null,
      null,
      null,
      composerImpl,
      dirty and 0x70,
      508
    )
  }
  // This runs after both the drawn and the skipped path. A non-null W() gets a lambda in d that
  // repeats the call with the same arguments and changed or 1. Because bit 1 is set, that run can
  // never take the skip branch.
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      ActionButton(changed or 1, composer, modifier, buttonModel)
    }
  }
}

/**
 * Lays out the add-coupon row: an InputField for model.inputModel and an ActionButton for
 * model.addModel, each positioned by a constraint lambda. Both sit inside J0.D_2.a with a measure
 * policy built here. With a single parameter, the skip test is (dirty and 3) == 2, meaning
 * m(model) gave 2 and bit 1 is clear.
 */
fun ConstraintSection(model: CouponAddCellModel, composer: Composer, changed: Int) {
  val composerImpl = composer.q(1689787568)
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = changed or when (composerImpl.m(model)) {
      true -> 4
      else -> 2
    }
  } else {
    dirty = changed
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    // The row modifier takes fraction 1.0f and Dimens.Dimen24Alias; the semantics lambda below is
    // added to it.
    val modifier = androidx.compose.foundation.layout.f_2.f(
      androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f),
      Dimens.Dimen24Alias
    )
    composerImpl.K(-1003410150)
    composerImpl.K(212064437)
    composerImpl.U(false)
    // The Measurer is built only when its slot is empty, so later runs reuse it and a new density
    // value does not replace it.
    val density = composerImpl.e(M0.I0.f_4) as g1.b_2
    var measurerSlot = composerImpl.h()
    if (measurerSlot === Composer.a_2.a) {
      measurerSlot = Measurer(density)
      composerImpl.C(measurerSlot)
    }
    val measurer = measurerSlot as Measurer
    // layoutScope is kept in a slot and shared: constraintSet is built from it, and the content
    // lambda takes its references from it.
    var scopeSlot = composerImpl.h()
    if (scopeSlot === Composer.a_2.a) {
      scopeSlot = ConstraintLayoutScope()
      composerImpl.C(scopeSlot)
    }
    val layoutScope = scopeSlot as ConstraintLayoutScope
    // remeasureState starts false; the measure policy reads it after measuring.
    var remeasureSlot = composerImpl.h()
    if (remeasureSlot === Composer.a_2.a) {
      remeasureSlot = R.q_2.i(false, Z.C1_2.a)
      composerImpl.C(remeasureSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val remeasureState = remeasureSlot as MutableState<Boolean>
    var constraintSetSlot = composerImpl.h()
    if (constraintSetSlot === Composer.a_2.a) {
      constraintSetSlot = m1.m_2(layoutScope)
      composerImpl.C(constraintSetSlot)
    }
    val constraintSet = constraintSetSlot as m1.m_2
    // contentTracker holds Unit. The content lambda writes it on every run of its body, and the
    // policy reads it before measuring.
    var trackerSlot = composerImpl.h()
    if (trackerSlot === Composer.a_2.a) {
      trackerSlot = R.q_2.i(Unit, Z.t0_2.a)
      composerImpl.C(trackerSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val contentTracker = trackerSlot as MutableState<Unit>
    // The policy is rebuilt only when m(measurer) or j(257) is true. Otherwise the stored object
    // and everything it captured are reused.
    val policyChanged = composerImpl.m(measurer) or composerImpl.j(257)
    var policySlot = composerImpl.h()
    if (policyChanged || policySlot === Composer.a_2.a) {
      policySlot = object : J0.O_2 {
        override fun e(measureScope: J0.S_2, measurables: List<J0.N_2>, constraints: Long): J0.P_2 {
          // Reading the states subscribes the measurement to content and helper changes
          contentTracker.value
          val layoutDirection = measureScope.layoutDirection
          // measurer.f packs both sizes into one Long: width in the upper 32 bits, height in the
          // lower 32. Example: 0x0000014000000078 yields width 320 and height 120, passed to c1
          // with an empty map.
          val size = measurer.f(constraints, layoutDirection, constraintSet, measurables)
          remeasureState.value
          // measurer.e is not called during measuring; it runs only when c1's result invokes this
          // lambda, with the same measurables.
          val placement: (J0.j0_2.a_2) -> Unit = { placementScope ->
            measurer.e(placementScope, measurables)
          }
          return measureScope.c1(
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            emptyMap(),
            placement
          )
        }
      }
      composerImpl.C(policySlot)
    }
    val measurePolicy = policySlot as J0.O_2
    var helpersSlot = composerImpl.h()
    if (helpersSlot === Composer.a_2.a) {
      helpersSlot = {
        remeasureState.value = !remeasureState.value
        constraintSet.l = true
      }
      composerImpl.C(helpersSlot)
    }
    val onHelpersChanged = helpersSlot as Function0<*>
    // The semantics lambda hands its receiver and measurer to m1.w_2.a and is rebuilt only when
    // m(measurer) is true.
    val designInfoChanged = composerImpl.m(measurer)
    var semanticsSlot = composerImpl.h()
    if (designInfoChanged || semanticsSlot === Composer.a_2.a) {
      val designInfo: (S0.C_2) -> Unit = { receiver ->
        m1.w_2.a(receiver, measurer)
      }
      semanticsSlot = designInfo
      composerImpl.C(semanticsSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val semantics = semanticsSlot as (S0.C_2) -> Unit
    // The content lambda keyed 1200550679 skips like the outer body when (changed1 and 3) == 2 and
    // t() is true. Otherwise it sets contentTracker and runs d() then c() on layoutScope. It then
    // takes two references from b(): the first for the input, the second for the button.
    J0.D_2.a(
      S0.n_2.a(modifier, false, semantics),
      h0.b_2.c(1200550679, { composer1: Composer, changed1: Int ->
        if ((changed1 and 3) == 2 && composer1.t()) {
          composer1.w()
        } else {
          contentTracker.value = Unit
          val scope = layoutScope
          scope.d()
          composer1.K(1967307783)
          scope.c()
          val inputRef = scope.b()
          val buttonRef = scope.b()
          composer1.K(-1322008330)
          val buttonRefChanged = composer1.J(buttonRef)
          var inputConstraintsSlot = composer1.h()
          // The input's constraints capture buttonRef, so they are rebuilt whenever J(buttonRef)
          // is true. They refer to the parent and to buttonRef.c and pass a q_2 made with
          // "spread". The button's constraints use only their own scope, so they are built once.
          if (buttonRefChanged || inputConstraintsSlot === Composer.a_2.a) {
            val inputConstraints: (m1.c_2) -> Unit = { constrainScope ->
              val parent = constrainScope.c
              m1.s_2.a(constrainScope.e, parent.d)
              m1.x_2.b(constrainScope.d, parent.c)
              m1.x_2.b(constrainScope.f, buttonRef.c)
              constrainScope.b(m1.q_2(null, "spread"))
            }
            inputConstraintsSlot = inputConstraints
            composer1.C(inputConstraintsSlot)
          }
          @Suppress("UNCHECKED_CAST")
          val inputConstraints = inputConstraintsSlot as (m1.c_2) -> Unit
          composer1.B()
          val inputModifier = ConstraintLayoutScope.a(Modifier, inputRef, inputConstraints)
          val inputField = model.inputModel
          val applyButton = model.addModel
          // applyButton.onClick becomes InputField's onSubmit, so the field's keyboard action and
          // the ActionButton share one handler. Passing changed 0 makes InputField check every
          // argument itself.
          InputField(inputModifier, inputField, applyButton.onClick, composer1, 0)
          val buttonModifier = androidx.compose.foundation.layout.f_2.j(
            Modifier,
            Q0.f_2.a(2131100478, composer1),
            0.0f,
            0.0f,
            0.0f,
            14
          )
          composer1.K(-1321992703)
          var buttonConstraintsSlot = composer1.h()
          if (buttonConstraintsSlot === Composer.a_2.a) {
            val buttonConstraints: (m1.c_2) -> Unit = { constrainScope ->
              m1.s_2.a(constrainScope.e, constrainScope.c.d)
              m1.x_2.b(constrainScope.f, constrainScope.c.e)
            }
            buttonConstraintsSlot = buttonConstraints
            composer1.C(buttonConstraintsSlot)
          }
          @Suppress("UNCHECKED_CAST")
          val buttonConstraints = buttonConstraintsSlot as (m1.c_2) -> Unit
          composer1.B()
          ActionButton(
            0,
            composer1,
            ConstraintLayoutScope.a(buttonModifier, buttonRef, buttonConstraints),
            applyButton
          )
          composer1.B()
        }
      }, composerImpl),
      measurePolicy,
      composerImpl,
      48
    )
    composerImpl.U(false)
  }
  // The re-run lambda works as in ActionButton; here changed comes last in the argument list.
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      ConstraintSection(
        model,
        composer,
        changed or 1
      )
    }
  }
}

/**
 * Shows an added coupon in a column: a TableCell whose leading slot is a SimpleCell for
 * model.cell, an optional trailing PrimaryButtonColored for model.redeemModel, and then a divider.
 */
fun HeaderBar(model: CouponAddedCellModel, composer: Composer, changed: Int) {
  val composerImpl = composer.q(-1481836626)
  val dirty: Int = if ((changed and 6) == 0) {
    // When bit 8 of changed is clear, J checks the model; otherwise m does, and the result sets
    // bit 4 or bit 2. Example: changed 8 with m(model) true gives dirty 12, and 12 and 3 is 0, so
    // the body runs.
    val modelChanged: Boolean = if ((changed and 8) == 0) {
      composerImpl.J(model)
    } else {
      composerImpl.m(model)
    }
    changed or (if (modelChanged) 4 else 2)
  } else {
    changed
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composerImpl, 0)
    val keyHash = composerImpl.P
    val locals = composerImpl.P()
    val materialized = androidx.compose.ui.e_2.c(composerImpl, Modifier)
    val nodeFactory = L0.g_2.a_2.b_6
    // Emit the column node and apply its measure policy, locals and modifier
    composerImpl.s()
    // composerImpl.O chooses between g(nodeFactory) and A(). The keyHash step below runs when O is
    // true or h() differs from keyHash.
    if (composerImpl.O) {
      composerImpl.g(nodeFactory)
    } else {
      composerImpl.A()
    }
    M0.O_2.d(composerImpl, columnPolicy, L0.g_2.a_2.f_4)
    M0.O_2.d(composerImpl, locals, L0.g_2.a_2.e_4)
    val setKeyHash = L0.g_2.a_2.i
    if (composerImpl.O || composerImpl.h() != keyHash) {
      n.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    M0.O_2.d(composerImpl, materialized, L0.g_2.a_2.c_4)
    val cellModifier = androidx.compose.foundation.layout.f_2.h(Modifier, Dimens.Dimen24Alias, 0.0f, 2)
    // Slot lambdas add only bits 0x6 for their modifier, so a skip needs bit 16 already present in
    // intValue. With the 0 passed at the TableCell call below, slotDirty is at most 4, so these
    // lambdas never skip there.
    val leading = h0.b_2.c(-1891257456, { slotModifier: Modifier, composer1: Composer, intValue: Int ->
      val slotDirty = if ((intValue and 6) == 0) {
        intValue or (if (composer1.J(slotModifier)) 4 else 2)
      } else {
        intValue
      }
      if ((slotDirty and 0x13) == 18 && composer1.t()) {
        composer1.w()
      } else {
        // Title and subtitle colors come from two reads of PassengerTheme.LocalColors:
        // contentPrimary for the title and contentSecondary for the subtitle. The cell adds
        // Dimens.CellContentSize to the slot modifier.
        val cell = model.cell
        composer1.K(41216666)
        val localColors = PassengerTheme.LocalColors
        val colors = composer1.e(localColors) as ColorPalette
        composer1.B()
        val titleColor = colors.contentPrimary
        composer1.K(41216666)
        val colors2 = composer1.e(localColors) as ColorPalette
        composer1.B()
        val subtitleColor = colors2.contentSecondary
        val cellColors = SimpleCellColors(titleColor, subtitleColor)
        TableCells.SimpleCell(
          slotModifier.j(androidx.compose.foundation.layout.g_2.e(Modifier, Dimens.CellContentSize)),
          cell,
          cellColors
        )
      }
    }, composerImpl)
    // The trailing lambda exists only when redeemModel is non-null. Without it TableCell gets null
    // and the cell has no trailing content.
    val removeButton = model.redeemModel
    composerImpl.K(1423831968)
    val trailing = if (removeButton == null) null else h0.b_2.c(-1207743551, { slotModifier: Modifier, composer1: Composer, intValue: Int ->
      val slotDirty = if ((intValue and 6) == 0) {
        intValue or (if (composer1.J(slotModifier)) 4 else 2)
      } else {
        intValue
      }
      if ((slotDirty and 0x13) == 18 && composer1.t()) {
        composer1.w()
      } else {
        PrimaryButtonColored(
          slotModifier.j(androidx.compose.foundation.layout.g_2.b(Modifier, Dimens.Dimen8, 0.0f, 2)),
          removeButton,
          0L,
          0L,
          0L,
          null,
          null,
          0,
          null,
          null,
          null,
          composer1,
          0,
          0,
          2044
        )
      }
    }, composerImpl)
    composerImpl.U(false)
    // Both slots are turned into one-argument lambdas that call the stored ones with
    // currentComposer and changed 0.
    TableCell(cellModifier, null, { slot -> leading.invoke(slot, currentComposer, 0) },
      trailing?.let { end -> { slot: Modifier -> end.invoke(slot, currentComposer, 0) } })
    val dividerModifier = androidx.compose.foundation.layout.f_2.h(
      Modifier,
      Q0.f_2.a(2131100475, composerImpl),
      0.0f,
      2
    )
    composerImpl.K(41216666)
    // Colors come from PassengerTheme.LocalColors through e(); the divider below uses
    // colors.divider.
    val colors = composerImpl.e(PassengerTheme.LocalColors) as ColorPalette
    composerImpl.U(false)
    R.J0_2.a(
      dividerModifier,
      colors.divider,
      0.0f,
      0.0f,
      composerImpl,
      0,
      12
    )
    composerImpl.U(true)
  }
  val w = composerImpl.W()
  if (w != null) {
    // On re-run, d receives a HeaderBarComposableLambda built from model, the original changed and
    // 0, instead of an inline lambda.
    @Suppress("UNCHECKED_CAST")
    w.d = HeaderBarComposableLambda(model, changed, 0) as Function2<Composer, Int, Any?>
  }
}

/**
 * Shows a section header in a column: HeaderCell for model.cell in contentSecondary, then a
 * divider in colors.divider inset by Dimens.DividerHorizontalPadding.
 */
fun IconRow(model: CouponHeaderCellModel, composer: Composer, changed: Int) {
  val composerImpl = composer.q(-1064836762)
  val dirty: Int = if ((changed and 6) == 0) {
    changed or if (composerImpl.J(model)) {
      4
    } else {
      2
    }
  } else {
    changed
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composerImpl, 0)
    val keyHash = composerImpl.P
    val locals = composerImpl.P()
    val materialized = androidx.compose.ui.e_2.c(composerImpl, Modifier)
    val nodeFactory = L0.g_2.a_2.b_6
    // Emit the column node and apply its measure policy, locals and modifier
    composerImpl.s()
    if (composerImpl.O) {
      composerImpl.g(nodeFactory)
    } else {
      composerImpl.A()
    }
    M0.O_2.d(composerImpl, columnPolicy, L0.g_2.a_2.f_4)
    M0.O_2.d(composerImpl, locals, L0.g_2.a_2.e_4)
    val setKeyHash = L0.g_2.a_2.i
    if (composerImpl.O || composerImpl.h() != keyHash) {
      n.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    M0.O_2.d(composerImpl, materialized, L0.g_2.a_2.c_4)
    val header = model.cell
    composerImpl.K(41216666)
    val localColors = PassengerTheme.LocalColors
    val colors = composerImpl.e(localColors) as ColorPalette
    composerImpl.U(false)
    HeaderCell(header, colors.contentSecondary)
    val dividerModifier = androidx.compose.foundation.layout.f_2.h(
      Modifier,
      Dimens.DividerHorizontalPadding, 0.0f, 2)
    composerImpl.K(41216666)
    val colors2 = composerImpl.e(localColors) as ColorPalette
    composerImpl.U(false)
    // Unlike HeaderBar's divider call, this one passes 6 rather than 0 as its changed value.
    R.J0_2.a(
      dividerModifier, colors2.divider,
      0.0f, 0.0f, composerImpl, 6, 12
    )
    composerImpl.U(true)
  }
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      IconRow(model, composer, changed or 1)
    }
  }
}

/**
 * Shows a redeemed coupon by passing model.cell to showStyledBanner with a Dimens.Dimen24Alias
 * modifier. As in HeaderBar, bit 8 of changed chooses J or m for the model check.
 */
fun ImageBlock(model: CouponRedeemedCellModel, composer: Composer, changed: Int) {
  val composerImpl = composer.q(800675046)
  val dirty: Int = if ((changed and 6) == 0) {
    val modelChanged: Boolean = if ((changed and 8) == 0) {
      composerImpl.J(model)
    } else {
      composerImpl.m(model)
    }
    changed or (if (modelChanged) 4 else 2)
  } else {
    changed
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    showStyledBanner(androidx.compose.foundation.layout.f_2.f(Modifier, Dimens.Dimen24Alias), model.cell)
  }
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      ImageBlock(model, composer, changed or 1)
    }
  }
}

/**
 * Edits text held in a MutableState<String> seeded from fieldModel.value. Each edit updates that
 * state and sends the text with fieldModel.tag to fieldModel.onValueChange, and the keyboard
 * action calls onSubmit. The dirty fields are 0x6 for modifier, 0x30 for fieldModel and 0x180 for
 * onSubmit.
 */
fun InputField(modifier: Modifier, fieldModel: InputFieldModel, onSubmit: Function0<Unit>, composer: Composer, changed: Int) {
  val composerImpl = composer.q(-1219253480)
  var dirty: Int = if ((changed and 6) == 0) {
    changed or if (composerImpl.J(modifier)) {
      4
    } else {
      2
    }
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.m(fieldModel)) {
      0x20
    } else {
      0x10
    }
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composerImpl.m(onSubmit)) {
      0x100
    } else {
      0x80
    }
  }
  // 0x93 keeps bits 1, 2, 16 and 128. 146 is 2 + 16 + 128, so skipping needs every check to report
  // no change and bit 1 to be clear.
  if ((dirty and 0x93) == 146 && composerImpl.t()) {
    composerImpl.w()
  } else {
    composerImpl.K(-1771455754)
    val initialText = fieldModel.value
    // Whenever J(initialText) is true, a fresh state seeded from fieldModel.value replaces the
    // current one and drops any typed text. A null value seeds an empty string.
    val textChanged = composerImpl.J(initialText)
    var stateSlot = composerImpl.h()
    if (textChanged || stateSlot === Composer.a_2.a) {
      stateSlot = R.q_2.i(initialText ?: "", Z.C1_2.a)
      composerImpl.C(stateSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val state = stateSlot as MutableState<String>
    composerImpl.U(false)
    val value = state.value
    val hint = fieldModel.hint ?: ""
    val keyboardOptions = M.C0_2(0, 1, 7, 113)
    composerImpl.K(-1771437177)
    // 0x380 covers the onSubmit bits, and the test is true only for exactly 0x100. m(onSubmit)
    // true yields 0x100 and rebuilds onAction; 0x80 keeps the stored one.
    val submitChanged = (dirty and 0x380) == 256
    var actionSlot = composerImpl.h()
    if (submitChanged || actionSlot === Composer.a_2.a) {
      // onAction ignores its argument and only calls onSubmit.
      val onAction: (Any?) -> Unit = { onSubmit() }
      actionSlot = onAction
      composerImpl.C(actionSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val onAction = actionSlot as (Any?) -> Unit
    composerImpl.U(false)
    val keyboardActions = M.B0_2(onAction, null, null, null, 62)
    composerImpl.K(-1771450260)
    // onValueChange is rebuilt when J(state) or m(fieldModel) is true, so it writes to the state
    // and model it was built with. The local state changes before the model's callback sees the
    // text.
    val changeChanged = composerImpl.J(state) or composerImpl.m(fieldModel)
    var changeSlot = composerImpl.h()
    if (changeChanged || changeSlot === Composer.a_2.a) {
      val onValueChange: (String) -> Unit = { text ->
        state.value = text
        fieldModel.onValueChange(text, fieldModel.tag)
      }
      changeSlot = onValueChange
      composerImpl.C(changeSlot)
    }
    @Suppress("UNCHECKED_CAST")
    val onValueChange = changeSlot as (String) -> Unit
    composerImpl.U(false)
    // The mask shifts the modifier's dirty bits 0x2/0x4/0x8 left by nine into 0x1c00 and adds
    // 0x30000. Example: dirty 0x124 shifted and masked gives 0x800, so 0x30800 is passed.
    TextFieldComponents.DecoratedTextField(value, hint, onValueChange, modifier,
      null, true, false, false, false, null, 0L, null, keyboardOptions, keyboardActions, null,
      composerImpl, ((dirty shl 9) and 0x1c00) or 0x30000, 384, 20432)
  }
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      InputField(modifier, fieldModel, onSubmit, composer,
        changed or 1)
    }
  }
}

/**
 * Stacks the entries of list in a column whose modifier is j0.c_2.d applied with
 * j0.c_2.c(composerImpl).
 */
fun ItemList(list: ArrayList<CouponCellModel>, composer: Composer, changed: Int) {
  val composerImpl = composer.q(-204357439)
  var dirty = changed
  if ((changed and 6) == 0) {
    dirty = changed or when (composerImpl.m(list)) {
      true -> 4
      else -> 2
    }
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    val modifier = j0.c_2.d(Modifier, j0.c_2.c(composerImpl))
    val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composerImpl, 0)
    val keyHash = composerImpl.P
    val locals = composerImpl.P()
    val materialized = androidx.compose.ui.e_2.c(composerImpl, modifier)
    val nodeFactory = L0.g_2.a_2.b_6
    // Emit the column node and apply its measure policy, locals and modifier
    composerImpl.s()
    if (composerImpl.O) {
      composerImpl.g(nodeFactory)
    } else {
      composerImpl.A()
    }
    M0.O_2.d(composerImpl, columnPolicy, L0.g_2.a_2.f_4)
    M0.O_2.d(composerImpl, locals, L0.g_2.a_2.e_4)
    val setKeyHash = L0.g_2.a_2.i
    if (composerImpl.O || composerImpl.h() != keyHash) {
      n.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    M0.O_2.d(composerImpl, materialized, L0.g_2.a_2.c_4)
    composerImpl.K(845776179)
    // The first matching type test wins, in this order. An entry of any other type still gets a
    // K(1339599196)/U(false) pair but draws nothing. An empty list leaves the column without
    // children.
    for (item in list) {
      if (item is CouponHeaderCellModel) {
        composerImpl.K(874487356)
        // Every child receives changed 0, so each one checks its own model.
        IconRow(item, composerImpl, 0)
        composerImpl.U(false)
      } else if (item is CouponAddedCellModel) {
        composerImpl.K(874489467)
        HeaderBar(item, composerImpl, 0)
        composerImpl.U(false)
      } else if (item is CouponAddCellModel) {
        composerImpl.K(874491481)
        ConstraintSection(item, composerImpl, 0)
        composerImpl.U(false)
      } else if (item is CouponRedeemedCellModel) {
        composerImpl.K(874493598)
        ImageBlock(item, composerImpl, 0)
        composerImpl.U(false)
      } else if (item is CouponEmptyCellModel) {
        composerImpl.K(874495771)
        TextRow(item, composerImpl, 0)
        composerImpl.U(false)
      } else {
        composerImpl.K(1339599196)
        composerImpl.U(false)
      }
    }
    composerImpl.U(false)
    composerImpl.U(true)
  }
  // On re-run, d receives an ItemListComposableLambda built from list, the original changed and 0.
  val w = composerImpl.W()
  if (w != null) {
    @Suppress("UNCHECKED_CAST")
    w.d = ItemListComposableLambda(list, changed, 0) as Function2<Composer, Int, Any?>
  }
}

/**
 * Shows model.text as the empty-state message inside a full-width box aligned by Alignment.a_2.a.
 */
fun TextRow(model: CouponEmptyCellModel, composer: Composer, changed: Int) {
  val composerImpl = composer.q(-1988350776)
  val dirty: Int = if ((changed and 6) == 0) {
    changed or when (composerImpl.J(model)) {
      true -> 4
      else -> 2
    }
  } else {
    changed
  }
  if ((dirty and 3) == 2 && composerImpl.t()) {
    composerImpl.w()
  } else {
    // The innermost call runs first: f_2.f with Dimens.Dimen24Alias, then z.m_2.a with 1 and
    // colors.divider, then a_2.b with surfaceSecondary, then g_2.d with 1.0f. Both z.m_2.a and
    // a_2.b use AppTheme.shapes.medium.
    val boxModifier = androidx.compose.foundation.layout.g_2.d(
      androidx.compose.foundation.a_2.b(
        z.m_2.a(
          androidx.compose.foundation.layout.f_2.f(
            Modifier,
            Dimens.Dimen24Alias
          ), 1, AppTheme.colors.divider,
          AppTheme.shapes.medium
        ), AppTheme.colors.surfaceSecondary,
        AppTheme.shapes.medium
      ), 1.0f
    )
    val boxPolicy = E.j_2.e(Alignment.a_2.a, false)
    val keyHash = composerImpl.P
    val locals = composerImpl.P()
    val materialized = androidx.compose.ui.e_2.c(composerImpl, boxModifier)
    val nodeFactory = L0.g_2.a_2.b_6
    // Emit the box node and apply its measure policy, locals and modifier
    composerImpl.s()
    if (composerImpl.O) {
      composerImpl.g(nodeFactory)
    } else {
      composerImpl.A()
    }
    M0.O_2.d(composerImpl, boxPolicy, L0.g_2.a_2.f_4)
    M0.O_2.d(composerImpl, locals, L0.g_2.a_2.e_4)
    val setKeyHash = L0.g_2.a_2.i
    if (composerImpl.O || composerImpl.h() != keyHash) {
      n.g_2.b(keyHash, composerImpl, keyHash, setKeyHash)
    }
    M0.O_2.d(composerImpl, materialized, L0.g_2.a_2.c_4)
    val textModifier = androidx.compose.foundation.layout.g_2.d(
      androidx.compose.foundation.layout.f_2.g(
        Modifier,
        Q0.f_2.a(2131100473, composerImpl),
        Dimens.EmptyTextVerticalPadding
      ), 1.0f
    )
    val text = model.text
    AppTheme.typography
    // This caption style comes from TypographyPresets.defaultTypography rather than
    // AppTheme.typography. Colors here come from AppTheme.colors, not PassengerTheme.LocalColors.
    val textStyle = TypographyPresets.defaultTypography.caption
    R.n4_2.b(text, textModifier, AppTheme.colors.contentTertiary, 0L,
      null, null, null, 0L, null, f1.h_2(3), 0L,
      2, false, 1, 0, null,
      textStyle, composerImpl, 0, 3120, 54776)
    composerImpl.U(true)
  }
  val w = composerImpl.W()
  if (w != null) {
    w.d = { composer, _ ->
      TextRow(model, composer, changed or 1)
    }
  }
}
