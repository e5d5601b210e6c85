/*
 * Stand-in for Jetpack Compose's Android views (androidx.compose.ui.platform): ComposeView
 * composes its content into a tree of nodes when it is attached (or at once if it already is),
 * provides the platform locals (context, view, configuration, density, lifecycle), and keeps the
 * tree for a test to print, click or type into. It draws nothing; interop views it adds as its
 * children. Measured with no bounds, a view with content takes a placeholder square.
 */
@file:Suppress("unused")

package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private var composition: Composition? = null
    private val rootNode = LayoutNode().also { it.kind = "Root" }

    /** What the view composes. */
    protected abstract fun composeContent(composer: Composer)

    protected open val hasContent: Boolean get() = true

    val hasComposition: Boolean get() = composition != null

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {}

    fun setParentCompositionContext(parent: Any?) {}

    /** Composes now, if the view has content and no composition yet. */
    fun createComposition() {
        if (composition != null || !hasContent) return
        val c = Composition(rootNode) { platformLocals() }
        composition = c
        c.setContent { composeContent(it) }
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
        removeAllViews()
    }

    /** Composes the new content at once if the view is attached. */
    protected fun contentChanged() {
        val c = composition
        if (c != null) c.setContent { composeContent(it) }
        else if (isAttachedToWindow) createComposition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured with no bound either way (to be drawn into a picture of its own size), composed
        // content takes a plain placeholder square: nothing here lays the content out.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED &&
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && rootNode.children.isNotEmpty()
        ) {
            val side = (48 * resources.displayMetrics.density).toInt()
            setMeasuredDimension(maxOf(measuredWidth, side), maxOf(measuredHeight, side))
        }
    }

    /** The composed tree, after any change waiting to be composed. */
    fun rootNode(): LayoutNode {
        composition?.recomposeIfPending()
        return rootNode
    }

    /** The composed tree as text, one node a line. */
    fun printTree(): String = rootNode().printTree()

    private fun platformLocals(): Map<CompositionLocal<*>, Any?> {
        val owner = findViewTreeLifecycleOwner() ?: context as? androidx.lifecycle.LifecycleOwner
        val storeOwner = findViewTreeViewModelStoreOwner() ?: context as? androidx.lifecycle.ViewModelStoreOwner
        val metrics = resources.displayMetrics
        return mapOf(
            LocalContext to context,
            LocalView to this,
            LocalConfiguration to resources.configuration,
            LocalDensity to androidx.compose.ui.unit.Density(metrics.density, resources.configuration.fontScale),
            LocalLifecycleOwner to owner,
            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.local to storeOwner,
            LocalSoftwareKeyboardController to ViewKeyboardController(this),
            LocalHostView to this
        )
    }

    companion object {
        /** The compose views under [root], depth first. */
        @JvmStatic
        fun findAll(root: View): List<AbstractComposeView> {
            val found = ArrayList<AbstractComposeView>()
            fun walk(v: View) {
                if (v is AbstractComposeView) found.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return found
        }
    }
}

/** The view a composition runs in, for interop views to be added to. */
val LocalHostView = androidx.compose.runtime.staticCompositionLocalOf<AbstractComposeView?> { null }

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private var content: ((Composer) -> Unit)? = null

    override val hasContent: Boolean get() = content != null

    override fun composeContent(composer: Composer) {
        content?.invoke(composer)
    }

    /** Source form: [content] composes with the current composer. */
    fun setContent(content: () -> Unit) {
        this.content = { content() }
        contentChanged()
    }

    /** Compiled form: [content] takes the composer and changed flags. */
    fun setContent(content: Function2<Composer, Int, Unit>) {
        this.content = { content.invoke(it, 0) }
        contentChanged()
    }
}

/** How long a view keeps its composition; the stand-in disposes it when the view is detached. */
interface ViewCompositionStrategy {
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy
    object DisposeOnDetachedFromWindowOrReleasedFromPool : ViewCompositionStrategy
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy
    class DisposeOnLifecycleDestroyed(val lifecycle: Any) : ViewCompositionStrategy

    companion object {
        val Default: ViewCompositionStrategy get() = DisposeOnDetachedFromWindowOrReleasedFromPool
    }
}

/** The view a composition runs in, in compiled form. */
class AndroidComposeView(context: Context) : View(context)

/** Hides and shows the soft keyboard of a view: [b] shows, [c] hides. */
open class SoftwareKeyboardController internal constructor(private val view: View?) : M0.U1_2() {
    override fun show() {
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.showSoftInput(view, 0)
    }

    override fun hide() {
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

internal class ViewKeyboardController(view: View) : SoftwareKeyboardController(view)

interface ClipboardManager {
    fun setText(annotatedString: U0.b_2)
    fun getText(): U0.b_2?
}

private class AndroidClipboard(private val context: Context) : ClipboardManager {
    private val manager get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    override fun setText(annotatedString: U0.b_2) {
        manager.setPrimaryClip(android.content.ClipData.newPlainText("text", annotatedString.text))
    }

    override fun getText(): U0.b_2? = manager.primaryClip?.getItemAt(0)?.text?.let { U0.b_2(it.toString()) }
}

interface UriHandler {
    fun openUri(uri: String)
}

object AndroidCompositionLocals_androidKt {
    @JvmField val LocalContext = androidx.compose.runtime.staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
    @JvmField val LocalConfiguration = androidx.compose.runtime.compositionLocalOf<android.content.res.Configuration> { error("CompositionLocal LocalConfiguration not present") }
    @JvmField val LocalView = androidx.compose.runtime.staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
    @JvmField val LocalLifecycleOwner = androidx.compose.runtime.staticCompositionLocalOf<androidx.lifecycle.LifecycleOwner?> { null }

    /** LocalContext. */
    @JvmField val b_6 = LocalContext
}

val LocalContext get() = AndroidCompositionLocals_androidKt.LocalContext
val LocalConfiguration get() = AndroidCompositionLocals_androidKt.LocalConfiguration
val LocalView get() = AndroidCompositionLocals_androidKt.LocalView
val LocalLifecycleOwner get() = AndroidCompositionLocals_androidKt.LocalLifecycleOwner
val LocalDensity get() = M0.I0.f_4
val LocalSoftwareKeyboardController get() = M0.I0.n_3
val LocalFocusManager = androidx.compose.runtime.staticCompositionLocalOf<androidx.compose.ui.focus.FocusManager> { androidx.compose.ui.focus.FocusManager.None }
val LocalClipboardManager = androidx.compose.runtime.staticCompositionLocalOf<ClipboardManager> {
    AndroidClipboard(LocalContext.current)
}
val LocalUriHandler = androidx.compose.runtime.staticCompositionLocalOf<UriHandler> {
    val context = LocalContext.current
    object : UriHandler {
        override fun openUri(uri: String) {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Tags a node for tests: the tag shows in the printed tree and finds the node. */
fun androidx.compose.ui.Modifier.testTag(tag: String): androidx.compose.ui.Modifier =
    then(androidx.compose.ui.semantics.SemanticsModifier(false, androidx.compose.ui.semantics.SemanticsConfiguration().also {
        it[androidx.compose.ui.semantics.SemanticsProperties.TestTag] = tag
    }))

/** TestTagKt: [a] testTag. */
object j_2 {
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, tag: String): androidx.compose.ui.Modifier = modifier.testTag(tag)
}
