/*
 * Stand-in for kotlin-reflect's internal fully qualified name under the name the renderer's
 * presets (app/render/options) use: a dotted name, equal when the text is.
 */
package names

data class QualifiedName(val name: String)
