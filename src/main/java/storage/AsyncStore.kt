package storage

import com.belronex.core.logger.belronexLogger.Payload

/** A store that takes payload writes by key without blocking the caller. */
interface AsyncStore {
    suspend fun write(key: String, value: Payload)
}
