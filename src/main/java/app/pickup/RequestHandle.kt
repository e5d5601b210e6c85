package app.pickup

import kotlinx.coroutines.Job

/**
 * The running address request that a new selection cancels: a coroutine job.
 */
typealias RequestHandle = Job
