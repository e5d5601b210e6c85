/*
 * Animates a two-layer progress bar by writing to the segment and background states in small timed
 * steps. A progress of exactly 1 fills the segment to full. Zero, or any value outside 0..1,
 * drains the background to empty. Anything strictly between 0 and 1 loops forever, filling the
 * segment and then draining the background.
 */
package zalvobex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun animatedProgressBarCoroutine(
    progress: Float,
    segmentProgress: MutableState<Float>,
    backgroundProgress: MutableState<Float>,
) {
    if (progress > 0f && progress < 1f) {
        segmentProgress.value = 0f
        backgroundProgress.value = 1f
    }

    if (!(progress > 0f && progress < 1f)) {
        if (progress == 1f) {
            // Finish filling the segment from its current value
            for (i in (segmentProgress.value * 100).toInt()..100) {
                segmentProgress.value = i / 100f
                delay(1)
            }

            segmentProgress.value = 1f
            backgroundProgress.value = 1f
        } else {
            // From a background of 0.5, this steps from 50 down to 0, pausing about a millisecond
            // per step.
            for (i in (backgroundProgress.value * 100).toInt() downTo 0) {
                backgroundProgress.value = i / 100f
                delay(1)
            }
        }

        return
    }

    // Keeps cycling until the calling coroutine is cancelled
    while (true) {
        backgroundProgress.value = 1f

        for (i in 0..100) {
            segmentProgress.value = i / 100f
            delay(5)
        }

        for (i in 100 downTo 0) {
            backgroundProgress.value = i / 100f
            delay(5)
        }
    }
}
