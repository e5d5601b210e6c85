/*
 * Formats dates with a pattern read from a string resource. It falls back to a fixed full-weekday
 * pattern when that resource is blank or fails as a pattern. The same file holds a task
 * continuation that ignores its input and yields an already completed task holding a new
 * WarmUpResult.
 */
package app.favourites

import app.R
import android.app.Application
import app.media.PrepareIntegrityTokenRequest
import app.media.WarmUpResult
import app.media.WarmUpTokenProvider
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class FallbackDateFormatter(private val context: Application) : DateFormatter {

    override fun format(date: ZonedDateTime): String {
        val formatPattern = (context
            .resources
            .getText(R.string.facp_analytics_more_options_text_setting_parameter_value)
            .toString())

        return when {
            formatPattern.isBlank() -> {
                date.format(
                    DateTimeFormatter.ofPattern(
                        DEFAULT_DATE_PATTERN,
                        Locale.getDefault(),
                    )
                )
            }
            else -> {
                // An invalid pattern makes ofPattern throw IllegalArgumentException. Any exception
                // here, including one from format, falls back to the default pattern.
                try {
                    date.format(
                        DateTimeFormatter.ofPattern(formatPattern, Locale.getDefault())
                    )
                } catch (exception: Exception) {
                    date.format(
                        DateTimeFormatter.ofPattern(
                            DEFAULT_DATE_PATTERN,
                            Locale.getDefault()
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Full weekday name, full month name, unpadded day and year, in the default locale.
         */
        private const val DEFAULT_DATE_PATTERN = "EEEE MMMM d, yyyy"
    }
}

class MediaResultContinuation(
    val mediaSource: WarmUpTokenProvider,
    mediaCallback: PrepareIntegrityTokenRequest
) : SuccessContinuation<Long, WarmUpResult> {

    override fun then(result: Long): Task<WarmUpResult> = Tasks.forResult(WarmUpResult())
}
