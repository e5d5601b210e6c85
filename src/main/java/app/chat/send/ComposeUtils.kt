/*
 * Helpers for Compose UI: a top-bar surface with dismiss and block buttons, multi-paragraph text
 * drawing, an intent to the app's system settings page, and a timed wait on a LazyHolder. Text
 * drawing goes through draw, which saves the canvas, paints each paragraph and moves down by its
 * height, then restores the canvas so the caller's transform is unchanged. drawLinesPlain does the
 * per-paragraph walk but leaves the canvas translated, so it relies on draw's save and restore.
 */
package app.chat.send

import android.content.Context
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.graphics.Matrix
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.TopBarContainer
import drawing.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import graphics.Canvas
import graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import app.ui.theme.Shadow
import androidx.compose.ui.graphics.SolidColor
import graphics.StaticShaderBrush
import graphics.Typeface
import app.chat3.LazyHolder
import kotlin.math.max
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.ui.text.style.TextDecoration
import text.MultiParagraph
import text.ParagraphInfo

internal object ComposeUtils {
    @JvmField
    var paintCache: Paint? = null
    @JvmField
    var typefaceCache: Typeface? = null
    @JvmField
    var drawContextCache: DrawContext? = null

    @Composable
    fun ComposeSurface(
        modifier: Modifier = Modifier,
        onDismiss: () -> Unit,
        onClickBlock: () -> Unit,
        content: @Composable () -> Unit = {},
        dismissButton: @Composable () -> Unit = { IconButton(onClick = onDismiss) {} },
        blockButton: @Composable () -> Unit = { TextButton(onClick = onClickBlock) {} },
    ) {
        // Children go into the container in the fixed order content, dismiss button, block button;
        // the default buttons are empty and only forward clicks to onDismiss and onClickBlock.
        TopBarContainer(modifier) {
            content()
            dismissButton()
            blockButton()
        }
    }

    // region Draw

    fun MultiParagraph.draw(
        canvas: Canvas,
        drawBrush: Brush,
        alpha: Float,
        shadow: Shadow,
        decoration: TextDecoration,
        drawStyle: DrawStyle,
        blendMode: Int,
    ) {
        val pc = drawBrush
        val ps = canvas
        ps.save()
        val lines: List<ParagraphInfo> = paragraphInfoList
        // One paragraph, or a solid colour, looks the same painted piece by piece; with more than
        // one paragraph, a brush that is neither SolidColor nor ShaderBrush paints nothing here.
        if (lines.size <= 1) {
            drawLinesPlain(canvas, pc, alpha, shadow, decoration, drawStyle, blendMode)
        } else if (pc is SolidColor) {
            drawLinesPlain(canvas, pc, alpha, shadow, decoration, drawStyle, blendMode)
        } else if (pc is ShaderBrush) {
            // The shader is sized to the whole block, summed height by widest paragraph, so one
            // gradient spans all paragraphs; e.g. paragraphs 100x20 and 80x30 give a 100x50
            // shader.
            var width = 0.0f
            var height = 0.0f
            for (j in lines.indices) {
                val line: ParagraphInfo = lines[j]
                height += line.paragraph.height
                width = max(width, line.paragraph.width)
            }
            val brush = pc
            val shader = brush.createShader(Size(width, height))
            val tempTransform = Matrix()

            shader.getLocalMatrix(tempTransform)
            for (j in lines.indices) {
                val line: ParagraphInfo = lines[j]
                line.paragraph.paint(ps, StaticShaderBrush(shader), alpha, shadow, decoration, drawStyle, blendMode)
                val lineHeight = line.paragraph.height
                ps.translate(0.0f, lineHeight)
                // After the canvas moves down by this paragraph's height, the shader's local
                // matrix is set to the opposite shift; setTranslate replaces whatever
                // getLocalMatrix copied into tempTransform.
                tempTransform.setTranslate(0.0f, -lineHeight)
                shader.setLocalMatrix(tempTransform)
            }
        }
        ps.restore()
    }

    fun MultiParagraph.drawLinesPlain(
        canvas: Canvas,
        drawBrush: Brush,
        alpha: Float,
        shadow: Shadow,
        decoration: TextDecoration,
        drawStyle: DrawStyle,
        blendMode: Int,
    ) {
        val lines: List<ParagraphInfo> = paragraphInfoList
        for (i in lines.indices) {
            val line: ParagraphInfo = lines[i]
            line.paragraph.paint(canvas, drawBrush, alpha, shadow, decoration, drawStyle, blendMode)
            canvas.translate(0.0f, line.paragraph.height)
        }
    }
    // endregion

    fun createAppSettingsIntent(context: Context): Intent {
        return Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(CATEGORY_DEFAULT)
            // The package: URI picks this app's own details page; the two flags keep that screen
            // out of history and the recents list.
            data = Uri.parse("package:" + context.packageName)
            addFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    }

    /**
     * withTimeoutOrNull gives null on timeout, and that null becomes a failed Result whose
     * IllegalStateException carries errorGenerator's text; the generator is not called when
     * awaitResult finishes in time.
     */
    suspend fun LazyHolder.awaitWithTimeout(
        timeout: Duration,
        errorGenerator: () -> String,
    ): Result<Any?> = withTimeoutOrNull(timeout) { awaitResult() }
        ?: Result.failure(IllegalStateException(errorGenerator()))
}
