package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Title text of [controller], or an empty string when it has no label. */
@Suppress("UNCHECKED_CAST")
fun TitleText(controller: SectionState): @Composable () -> String = {
  controller.label?.let { stringResource(2131952961, *(it.args.copyOf(1) as Array<Any>)) } ?: ""
}
