/*
 * Pairs a request's start time with the future awaiting its result.
 */
package net.zalvilix

import com.google.gson.r_2
import java.util.concurrent.FutureTask

data class OngoingRequest(
    val requestedAt: Long,
    val future: FutureTask<r_2>
)
