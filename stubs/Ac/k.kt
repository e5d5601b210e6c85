/*
 * Stand-in for a Compose layout modifier under the short name a badge icon applies (Ac.k.c):
 * nothing is measured or drawn in the Compose stand-in, so it hands the modifier on unchanged.
 */
package Ac

import androidx.compose.ui.Modifier

object k {
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier
}
