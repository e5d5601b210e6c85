/*
 * Three separate boolean flags, each with a read property and its own set and reset calls.
 */
package app.channelsettings

// Interface: 状態の出し入れだけに責務を絞る
interface FlagStore {
    val isFlagA: Boolean
    fun setFlagA()
    fun resetFlagA()

    val isFlagB: Boolean
    fun setFlagB()
    fun resetFlagB()

    val isFlagC: Boolean
    fun setFlagC()
    fun resetFlagC()
}
