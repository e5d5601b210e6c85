/*
 * Composable content that passes the host's view model, its modifier and a remembered
 * onComponentUpdated callback to EditPrebookingScreen.
 */
package app.prebooking

import androidx.compose.runtime.Composer

public class ScreenContent(
    public val host: BaseEditPrebookingFragment<EditPrebookingViewModel>
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping, and then skipToGroupEnd reuses the earlier output.
        if ((changed and 3) != 2 || !composer.skipping) {
            val viewModel = this.host.viewModel
            val modifier = this.host.getModifier()
            composer.startReplaceableGroup(1895911583)
            val host = this.host
            val changed2 = composer.changed(host)
            var rememberedValue = composer.rememberedValue()
            // The callback is built only when the host changed or nothing is remembered yet, so
            // recompositions hand EditPrebookingScreen the same function instance.
            if (changed2 || rememberedValue == Composer.Empty) {
                val updatedRef = OnComponentUpdatedRef(
                    0,
                    host,
                    BaseEditPrebookingFragment::class.java,
                    "onComponentUpdated",
                    "onComponentUpdated()V",
                    0
                )
                composer.updateRememberedValue(updatedRef)
                rememberedValue = updatedRef
            }
            composer.endReplaceableGroup()
            // This cast holds because OnComponentUpdatedRef takes no arguments and returns Unit.
            EditPrebookingScreen(viewModel, modifier, rememberedValue as Function0<Unit>)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
