@file:JvmName("WrapperComposablesKt")

package app.ui.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.promocodes.ComposableDispatcher
import app.promocodes.HeaderBarComposableLambda
import app.promocodes.ItemListComposableLambda

/*
 * A wrapper screen's header, body and footer, with their restart lambdas in
 * app/promocodes (HeaderBarComposableLambda, ItemListComposableLambda and ComposableDispatcher,
 * each as kind 1). WrapperState carries no members, so each is an empty slot redrawn from it.
 */

fun WrapperHeader(state: WrapperState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_449)
    Box(Modifier)
    composer.endRestartGroup()?.updateScope(HeaderBarComposableLambda(state, changed, 1) as (Composer, Int) -> Unit)
}

fun WrapperBody(state: WrapperState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_450)
    Box(Modifier)
    composer.endRestartGroup()?.updateScope(ItemListComposableLambda(state, changed, 1) as (Composer, Int) -> Unit)
}

fun WrapperFooter(state: WrapperState, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_451)
    Box(Modifier)
    composer.endRestartGroup()?.updateScope(ComposableDispatcher(state, changed, 1) as (Composer, Int) -> Unit)
}
