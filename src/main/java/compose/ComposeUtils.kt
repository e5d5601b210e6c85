package compose

import android.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import r0.d_2

fun shaderBrush(shader: Shader): ShaderBrush = ShaderBrush(shader)

/**
 * Boxed values are hashed the way Java's primitive wrappers do. Int, Char, Short and Byte hash to
 * their integer value.
 */
fun hashValues(vararg values: Any?): Int {
    return values.fold(17) { hashCode, value ->
        hashCode * 31 + when (value) {
            null -> 0

            is Int,
            is Char,
            is Short,
            is Byte -> value.hashCode()

            is Boolean -> if (value) 1231 else 1237

            is Float -> value.toRawBits()

            is Long -> (value xor (value ushr 32)).toInt()

            is Double -> {
                val bits = value.toRawBits()
                (bits xor (bits ushr 32)).toInt()
            }

            else -> value.hashCode()
        }
    }
}

/**
 * True if either of the two flag checks passes on the constraints.
 */
fun hasFixedSize(constraints: Int) =
    d_2.a(constraints, 1) || d_2.a(constraints, 2)

fun throwUnspecifiedSize(): Nothing {
    throw IllegalStateException("Size is unspecified")
}
