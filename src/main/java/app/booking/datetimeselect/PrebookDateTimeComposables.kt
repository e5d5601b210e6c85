/*
 * Defines the fixed composable pieces of the prebook date and time screen: a time field, a date
 * field, two primary buttons, a clock icon, and a screen body. The body passes the heading texts
 * and the four field and button lambdas into showSelectionColumn. Each piece is a singleton
 * function object wrapped once in a top-level ComposableLambda, so every caller shares the same
 * instance. The field and button pieces each create their click handler only on first composition
 * and read it back from the composer's remembered-value slot on later runs.
 */
package app.booking.datetimeselect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.PrimaryButton
import app.ui.components2.PrimaryButtonColored

/**
 * Composable content lambdas for the prebook date and time selection screen.
 */
object PrebookDateTimeComposables {
    object TimeTabContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The body is skipped only when the change flags equal 2 and the composer is skipping;
            // otherwise it recomposes.
            if ((changed and 3) != 2 || !composer.skipping) {
                // A new LiveData holding the fixed text "Time" is built on every run of the body.
                val timeText =
                    MutableLiveData<String>().apply { value = "Time" }
                composer.K(1545624233)
                // On first composition the slot holds Composer.Empty, so SwitchSupplier(0) is
                // created and stored; later recompositions get the same instance back, so
                // showTimeField receives a handler with a stable identity.
                var value = composer.rememberedValue()
                if (value == Composer.Empty) {
                    value = SwitchSupplier(0)
                    composer.updateRememberedValue(value)
                }
                composer.B()
                showTimeField(
                    timeText,
                    value as Function0<Unit>,
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object DateTabContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                // Same pattern as the time tab, with the fixed text "Date".
                val dateText =
                    MutableLiveData<String>().apply { value = "Date" }
                composer.K(-1241786678)
                var value = composer.rememberedValue()
                // DefaultUnitSupplier is created once and reused on recomposition, as in the time
                // tab.
                if (value == Composer.Empty) {
                    value = DefaultUnitSupplier()
                    composer.updateRememberedValue(value)
                }
                composer.B()
                showDateField(
                    dateText,
                    value as Function0<Unit>,
                    composer,
                    48,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object TitleTextComposable : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                // SubtitleTextComposable builds a modifier with these same arguments.
                val modifier =
                    androidx.compose.foundation.layout.f_2.h(
                        Modifier.Companion,
                        24.0f,
                        0.0f,
                        2,
                    )
                composer.K(265776331)
                var value = composer.rememberedValue()
                if (value == Composer.Empty) {
                    // The click handler is created once and reused, so the button model gets the
                    // same lambda on each recomposition.
                    value = TitleButtonClick()
                    composer.updateRememberedValue(value)
                }
                composer.B()
                // The button label is the fixed text "TITLE"; the other arguments are nulls and
                // zeros.
                PrimaryButtonColored(
                    modifier,
                    PrimaryButtonModel(
                        "TITLE",
                        null,
                        false,
                        false,
                        value as Function0<Unit>,
                    ),
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    0x7FC,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object SubtitleTextComposable : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                val modifier =
                    androidx.compose.foundation.layout.f_2.h(
                        Modifier.Companion,
                        24.0f,
                        0.0f,
                        2,
                    )
                composer.K(1773340780)
                var value = composer.rememberedValue()
                if (value == Composer.Empty) {
                    // Remembered the same way as TitleButtonClick, in a separate slot.
                    value = SubtitleButtonClick()
                    composer.updateRememberedValue(value)
                }
                composer.B()
                // Uses PrimaryButton rather than PrimaryButtonColored, with the same "TITLE"
                // label; only the button type and click handler differ from the title piece.
                PrimaryButton(
                    modifier,
                    PrimaryButtonModel(
                        "TITLE",
                        null,
                        false,
                        false,
                        value as Function0<Unit>,
                    ),
                    null,
                    null,
                    false,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    0x1FC,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object PrebookScreenContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                // The four lambdas are the shared top-level instances below, so each recomposition
                // passes identical objects.
                showSelectionColumn(
                    "Prebook a vehicle",
                    "Select a time and date",
                    timeTabLambda,
                    dateTabLambda,
                    titleLambda,
                    subtitleLambda,
                    composer,
                    224694,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object ClockIconComposable : Function3<Modifier, Composer, Int, Unit> {
        override fun invoke(
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            // dirty starts as the caller's flags; when the modifier bits (changed and 6) are 0,
            // composer.changed(modifier) adds 4 if the modifier differs from the last run and 2 if
            // it is the same.
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = changed or if (composer.changed(modifier)) 4 else 2
            }
            // Example: changed = 16 with an unchanged modifier gives dirty = 18, and 18 and 19 =
            // 18, so the body is skipped while the composer is skipping; changed = 0 gives dirty =
            // 2, and 2 is not 18, so the body runs.
            if ((dirty and 19) != 18 || !composer.skipping) {
                val painter =
                    Q0.e_2.a(
                        2131165491,
                        composer,
                        0,
                    )
                composer.K(41216666)
                // consume reads the current app.theme.shapeDefault value from the composition, and
                // its getOutline() supplies the icon tint.
                val theme = composer.consume(app.theme.shapeDefault)
                composer.B()
                val tint = theme.getOutline()
                // The caller's modifier comes first, and the extra modifier is chained after it
                // with then.
                R.t1_2.a(
                    painter,
                    null,
                    modifier.then(
                        androidx.compose.foundation.layout.f_2.f(
                            Modifier.Companion,
                            Q0.f_2.a(
                                2131100479,
                                composer,
                            ),
                        ),
                    ),
                    tint,
                    composer,
                    0x30,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}

/**
 * Each of these lambdas is created once, when the file's top-level properties are initialized, and
 * shared by all callers.
 */
val clockIconLambda: ComposableLambda = composableLambdaInstance(
    900760988,
    false,
    PrebookDateTimeComposables.ClockIconComposable,
)

val timeTabLambda: ComposableLambda = composableLambdaInstance(
    -2067867962,
    false,
    PrebookDateTimeComposables.TimeTabContent,
)

val dateTabLambda: ComposableLambda = composableLambdaInstance(
    -925520377,
    false,
    PrebookDateTimeComposables.DateTabContent,
)

val titleLambda: ComposableLambda = composableLambdaInstance(
    216827208,
    false,
    PrebookDateTimeComposables.TitleTextComposable,
)

val subtitleLambda: ComposableLambda = composableLambdaInstance(
    1359174793,
    false,
    PrebookDateTimeComposables.SubtitleTextComposable,
)

private val prebookScreenLambda: ComposableLambda = composableLambdaInstance(
    988882528,
    false,
    PrebookDateTimeComposables.PrebookScreenContent,
)
