/*
 * Stand-in for Compose's Saver factory under the name the files call it by: a saver from a save
 * function (given the saver scope and the value) and a restore function.
 */
package saving

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

fun <Original, Saveable : Any> StateSaver(save: (SaverScope, Original) -> Saveable?, restore: (Saveable) -> Original?): Saver<Original, Saveable> =
    Saver(save, restore)
