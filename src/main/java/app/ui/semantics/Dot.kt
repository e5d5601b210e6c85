/*
 * Holds a dot's position and velocity and creates random dots inside a given area.
 */
package app.ui.semantics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random
import kotlin.random.nextInt

data class Dot(val position: Offset, val vector: Offset) {
    object Factory {
        fun randomDot(size: IntSize): Dot {
            val x = size.width
            val y = size.height
            val px = Random.nextInt(0..x).toFloat()
            val py = Random.nextInt(0..y).toFloat()
            // Each axis speed is 1% to 10% of that dimension with a random sign: width 1000 gives
            // 10..100, and any width under 100 gives 0.
            val vx = listOf(-1f, 1f).random() *
                    Random.nextInt((x / 100f).toInt()..(x / 10f).toInt())
            val vy = listOf(-1f, 1f).random() *
                    Random.nextInt((y / 100f).toInt()..(y / 10f).toInt())
            return Dot(Offset(px, py), Offset(vx, vy))
        }
    }
}
