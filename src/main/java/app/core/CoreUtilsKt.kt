/*
 * Extension and top-level helpers used across the app: checking that an intent can be handled,
 * timeout and retry wrappers for suspending work, string, locale and URI formatting, null-guarded
 * pairing of two values, and conversions between ZonedDateTime and Date. Each function stands
 * alone, and no state is shared between them.
 */
@file:JvmName("CoreUtilsKt")

package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.result.Outcome
import app.result.Result
import applicationstatus.GetAppUpdateStatusBlock
import error.AppError
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

@SuppressLint("QueryPermissionsNeeded")
fun Context.canResolveIntent(intent: Intent): Boolean {
    return intent.resolveActivity(packageManager) != null
}


/**
 * If the block finishes within timeMillis its result is returned; on timeout withTimeoutOrNull
 * yields null and an ErrorResult wrapping an AppError is returned instead.
 */
suspend fun <T> runWithTimeout(timeMillis: Long, useCase: GetAppUpdateStatusBlock<T>): Result<T> {
    return withTimeoutOrNull(timeMillis) {
        useCase.invoke()
    } ?: Result.ErrorResult(
        AppError(
            "Failed to execute block within specified delay"
        )
    )
}

/**
 * "abc" becomes "a,b,c", and a null receiver gives an empty string.
 */
fun String?.spellWithCommas(): String = this?.toCharArray()?.joinToString(",") ?: ""

fun Locale.getCapitalizedLanguage(): String {
    return getDisplayLanguage(this).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}

/**
 * Names whose getQueryParameter value is null are dropped, and the LinkedHashMap keeps the order
 * of queryParameterNames.
 */
fun Uri.getNonNullQueryParams(): LinkedHashMap<String, String> {
    return queryParameterNames
        .associateWith { getQueryParameter(it) }
        .filterValues { it != null }
        .mapValues { it.value as String }
        .toMap(LinkedHashMap<String, String>())
}

/**
 * Returns early only on Outcome.Empty; any other outcome or an IOException waits and retries. The
 * final attempt runs outside the try, so its outcome or exception reaches the caller. With
 * maxAttempts of 1 or less, block runs once with no delay.
 */
suspend fun retryWithBackoff(
    maxAttempts: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> Outcome,
): Outcome {
    var curDelay = initialDelay
    repeat(maxAttempts - 1) {
        try {
            val outcome = block()
            if (outcome is Outcome.Empty) return outcome
        } catch (e: IOException) {
            // IO failures are retried after the delay
        }
        delay(curDelay)
        // With the defaults (250, factor 2), the delays are 250, 500, 1000, 2000, 4000 and 8000,
        // each capped at maxDelay.
        curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

suspend fun retryWithDefaults(
    maxDelay: Long,
    block: suspend () -> Outcome,
) = retryWithBackoff(
    maxAttempts = 7,
    initialDelay = 250,
    maxDelay = maxDelay,
    factor = 2.0,
    block = block,
)

fun <T1, T2, R> letBoth(
    first: T1?,
    second: T2?,
    block: (T1, T2) -> R,
) = if (first == null || second == null) null else block(first, second)

/**
 * The Calendar uses the default time zone, so the wall-clock fields are copied while this value's
 * own zone is ignored.
 */
fun ZonedDateTime.toDate(): Date {
    with(java.util.Calendar.getInstance()) {
        set(java.util.Calendar.YEAR, year)
        set(java.util.Calendar.MONTH, monthValue - 1)
        set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth)
        set(java.util.Calendar.HOUR_OF_DAY, hour)
        set(java.util.Calendar.MINUTE, minute)
        set(java.util.Calendar.SECOND, second)
        return time
    }
}

/**
 * A null zoneId falls back to UTC, and an unknown ID makes ZoneId.of throw.
 */
fun Date.toZonedDateTime(zoneId: String?): ZonedDateTime =
    ZonedDateTime.ofInstant(this.toInstant(), zoneId?.let { ZoneId.of(it) } ?: ZoneId.of("UTC"))
