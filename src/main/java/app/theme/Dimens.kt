package app.theme

import androidx.compose.ui.unit.dp

/**
 * These are fixed dp constants named by their value. Each name must keep matching its number,
 * since callers pick sizes by name.
 */
object Dimens {
    val Dimen1 = 1.dp
    val Dimen2 = 2.dp
    val Dimen3 = 3.dp
    val Dimen4 = 4.dp
    val Dimen5 = 5.dp
    val Dimen6 = 6.dp
    val Dimen8 = 8.dp
    val Dimen9 = 9.dp
    val Dimen10 = 10.dp
    val Dimen12 = 12.dp
    val Dimen14 = 14.dp
    val Dimen16 = 16.dp
    val Dimen18 = 18.dp
    val Dimen20 = 20.dp
    val Dimen22 = 22.dp
    val Dimen24 = 24.dp
    val Dimen32 = 32.dp
    val Dimen40 = 40.dp
    /**
     * Declaration order does not affect these values. Each one is a literal independent of its
     * neighbours.
     */
    val Dimen36 = 36.dp
    val Dimen48 = 48.dp
    val Dimen50 = 50.dp
    val Dimen56 = 56.dp
    val Dimen58 = 58.dp
    val Dimen64 = 64.dp
    val Dimen72 = 72.dp
    val Dimen88 = 88.dp
    val Dimen100 = 100.dp
    val Dimen140 = 140.dp
    val Dimen250 = 250.dp
    val Dimen200 = 200.dp
    val Dimen146 = 146.dp

    // Aliases that share the value of the dimension they are named after
    val Dimen32Alias1 = Dimen32
    /**
     * An alias initializer must come after the val it reads. In an object, reading a later val
     * during initialization yields zero (0.dp) instead of the intended value.
     */
    val Dimen32Alias2 = Dimen32Alias1
    val Dimen32Alias3 = Dimen32Alias2
    val Dimen48Alias1 = Dimen48
    val Dimen24Alias1 = Dimen24
    val Dimen24Alias2 = Dimen24Alias1
    val Dimen24Alias3 = Dimen24Alias2
    val Dimen24Alias4 = Dimen24Alias3
    val Dimen24Alias5 = Dimen24Alias4
    val Dimen16Alias1 = Dimen16
    val Dimen24Alias6 = Dimen24Alias5
    val Dimen48Alias2 = Dimen48Alias1
    val Dimen16Alias2 = Dimen16Alias1
    val Dimen48Alias3 = Dimen48Alias2
    val Dimen48Alias4 = Dimen48Alias3
    val Dimen64Alias1 = Dimen64
    val Dimen3Alias1 = Dimen3
    val Dimen6Alias1 = Dimen6
    val Dimen5Alias1 = Dimen5
    val Dimen56Alias1 = Dimen56
    val Dimen100Alias1 = Dimen100
    val Dimen20Alias1 = Dimen20
    val Dimen3Alias2 = Dimen3Alias1
    val Dimen32Alias4 = Dimen32Alias3
    val Dimen18Alias1 = Dimen18
    val Dimen10Alias1 = Dimen10
    val Dimen100Alias2 = Dimen100Alias1
    val Dimen4Alias1 = Dimen4
    val Dimen8Alias1 = Dimen8
    val Dimen16Alias3 = Dimen16Alias2
    val Dimen24Alias7 = Dimen24Alias6
    val Dimen32Alias5 = Dimen32Alias4
    val Dimen24Alias8 = Dimen24Alias7
    val Dimen32Alias6 = Dimen32Alias5
    val Dimen64Alias2 = Dimen64Alias1
    val Dimen2Alias1 = Dimen2

}
