/*
 * Stand-in for ConstraintLayout Compose's Dimension under the short names layout/constraint's
 * DimensionDescription uses: e_2 is a dimension, g_2 a fixed one in dp, j_2.g one named by its
 * symbol ("wrap", "spread", "parent", ...). Nothing is laid out in the Compose stand-in.
 */
package q1

interface e_2

/** A fixed dimension of [dp]. */
data class g_2(val dp: Float) : e_2

/** A dimension named by its [symbol]. */
data class SymbolDimension(val symbol: String) : e_2

object j_2 {
    @JvmStatic
    fun g(symbol: String): e_2 = SymbolDimension(symbol)
}
