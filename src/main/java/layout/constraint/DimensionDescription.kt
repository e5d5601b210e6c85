/*
 * Converts the description into a q1.e_2 dimension. It prefers the numeric value, then the symbol,
 * and otherwise logs an error and falls back to wrap.
 */
package layout.constraint

import android.util.Log

class DimensionDescription(
    val value: g1.e_2?,
    private val symbol: String?,
    private val name: String?
) {

    fun toDimension(): q1.e_2 {
        // When both value and symbol are set, value wins and symbol is ignored.
        value?.let { dimensionValue ->
            return q1.g_2(dimensionValue.a)
        }
        symbol?.let { symbolValue ->
            return q1.j_2.g(symbolValue)
        }

        Log.e("CCL", "DimensionDescription: Null value & symbol for $name. Using WrapContent.")
        return q1.j_2.g("wrap")
    }
}
