/*
 * Stand-in for Compose's Saver under the name the files call it by, with the save and restore
 * functions typed as the files write them.
 */
package saving

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class StateSaver<Original, Saveable : Any>(
    save: (SaverScope, Original) -> Saveable?,
    restore: (Saveable) -> Original?
) : Saver<Original, Saveable>(save, restore)
