/*
 * Stand-in for kotlin-reflect's internal names of the built-in declarations, under the name the
 * renderer's presets (app/render/options) use: the two annotation names they read.
 */
package builtins

import names.QualifiedName

object BuiltinNames {
    object Qualified {
        @JvmField val extensionFunctionType = QualifiedName("kotlin.ExtensionFunctionType")
        @JvmField val contextFunctionTypeParams = QualifiedName("kotlin.ContextFunctionTypeParams")
    }
}
