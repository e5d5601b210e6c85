/*
 * Composable that merges a text style into the current LocalStyles.textStyle and provides it,
 * together with a content color, to the given content. The change state of each parameter is
 * folded into dirty, so the call can be skipped when all three are unchanged. The restart scope
 * re-invokes the function with its own arguments when it is recomposed.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.di.modules.ComposeUtils
import androidx.compose.runtime.CompositionLocalProvider as CompositionProviders
import theme.LocalColors
import theme.LocalStyles

/**
 * Provides the given content color and the current text style merged with [local] to [currentContent].
 */
fun ProvideContent(
    currentColors: Long,
    local: TextStyle,
    currentContent: (Composer, Int) -> Unit,
    localCurrentContent: Composer,
    currentContentKey: Int
) {
    var localCurrentContent = localCurrentContent
    localCurrentContent = localCurrentContent.startRestartGroup(-716124955)
    var dirty = if ((currentContentKey and 6) == 0) {
        (if (localCurrentContent.changed(currentColors)) 4 else 2) or currentContentKey
    } else {
        currentContentKey
    }
    if ((currentContentKey and 0x30) == 0) {
        dirty = dirty or (if (localCurrentContent.changed(local)) 32 else 16)
    }
    if ((currentContentKey and 0x180) == 0) {
        dirty = dirty or (if (localCurrentContent.changedInstance(currentContent)) 256 else 128)
    }
    // 0x93 is 147, and skipping needs 146; for example, a caller passing 0 with all three inputs
    // the same gives 2 | 16 | 128 = 146.
    if ((dirty and 0x93) == 146 && localCurrentContent.skipping) {
        localCurrentContent.skipToGroupEnd()
    } else {
        val textStyle = localCurrentContent.consume(LocalStyles.textStyle).merge(local)
        val oldContents = arrayOf<ProvidedValue<*>>(
            LocalColors.contentColor provides Color(currentColors.toULong()),
            LocalStyles.textStyle provides textStyle
        )
        // Only content's bits move into the provider's second slot: 146 shr 3 is 18, and 0x70
        // leaves 16, then or 8 gives 24.
        CompositionProviders(
            oldContents,
            currentContent,
            localCurrentContent,
            dirty shr 3 and 0x70 or 8
        )
    }
    val endRestartGroup = localCurrentContent.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            ProvideContent(
                currentColors,
                local,
                currentContent,
                composer,
                ComposeUtils.updateChangedFlags(currentContentKey or 1)
            )
        }
    }
}
