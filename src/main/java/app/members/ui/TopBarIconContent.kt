/*
 * Composes M1_2.b with the stored input handler, a null second argument and the shared
 * snackbarContent from MembersScreenLambdas, unless the group can be skipped.
 */
package app.members.ui

import W.M1_2
import W.N1_2
import androidx.compose.runtime.Composer

class TopBarIconContent(
    private val inputHandler: N1_2,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val snackbarContent = MembersScreenLambdas.snackbarContent
            // Flags 0x0e000000 give 0x0e000000 shr 24 = 14, and 14 and 0xe = 14, so with 0x180
            // added the value is 0x18e.
            M1_2.b(inputHandler, null, snackbarContent, composer, (flags shr 24 and 0xe) or 0x180)
        }
    }
}
