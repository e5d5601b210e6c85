package app.render.options

import kotlin.reflect.KProperty
import names.QualifiedName

/*
 * The declaration renderer's settings that the presets in this package (ClassifierOptions,
 * DefaultOptions, FullStripOptions, ...) change: each setting they
 * change is kept here. Nothing in the app renders with them.
 */

/** How a declaration's name is written. */
sealed class NamePolicy {
    object Short : NamePolicy()
    object Qualified : NamePolicy()
}

/** Which parameter names are written. */
enum class ParameterNamePolicy { ONLY_NON_SYNTHESIZED, NONE }

/** The output format a preset can switch to. */
enum class TextFormat { PLAIN }

/** The modifiers a rendering shows. */
enum class RenderModifier {
    ANNOTATIONS;

    companion object {
        @JvmField val ALL: Set<RenderModifier> = values().toSet()
        @JvmField val WITHOUT_ANNOTATIONS: Set<RenderModifier> = ALL - ANNOTATIONS
    }
}

/** The settings one renderer uses; a preset is handed them to change. */
class DialogContents {
    var modifiers: Set<RenderModifier> = RenderModifier.ALL
    var namePolicy: NamePolicy = NamePolicy.Qualified
    var parameterNamePolicy: ParameterNamePolicy = ParameterNamePolicy.ONLY_NON_SYNTHESIZED
    var excludedTypeAnnotations: Set<QualifiedName> = emptySet()
    var textFormat: TextFormat? = null
        private set
    var showContainer = true
        private set
    var showSuperTypes = true
        private set
    var showTypeParameters = true
        private set
    var receiverAfterName = false
        private set
    var companionNameShown = false
        private set
    var startsFromName = false
        private set
    var debugMode = false
        private set

    fun hideContainer() { showContainer = false }
    fun hideSuperTypes() { showSuperTypes = false }
    fun hideTypeParameters() { showTypeParameters = false }
    fun putReceiverAfterName() { receiverAfterName = true }
    fun showCompanionName() { companionNameShown = true }
    fun startFromName() { startsFromName = true }
    fun enableDebugMode() { debugMode = true }
    fun changeTextFormat() { textFormat = TextFormat.PLAIN }

    companion object {
        /** The settings held as delegated properties, which the renderers read when set up: none. */
        @JvmField val PROPERTIES: Array<KProperty<Any?>> = emptyArray()
    }
}

/** A renderer with its settings. */
class ChannelManager2(@JvmField val options: DialogContents) {
    companion object {
        /** The renderer's flag word; no preset sets a flag. */
        @JvmField val flags = 0
    }
}

/** The renderer with default settings that each preset starts from. */
object ComposableUtils {
    @JvmField val DEFAULT = ChannelManager2(DialogContents())
}
