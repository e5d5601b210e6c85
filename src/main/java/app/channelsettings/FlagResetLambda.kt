/*
 * A no-argument callback that clears flag A in the given store.
 */
package app.channelsettings

class FlagResetLambda(
    private val flagStore: FlagStore
) : () -> Unit {

    override fun invoke() {
        flagStore.resetFlagA()
    }
}
