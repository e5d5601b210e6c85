/*
 * Contract for initializing the consumer SDK with an API key, yielding ConsumerApi or an error.
 */
package app.raltara.repository

import android.app.Application
import app.result.Result
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi

interface RaltaRaRepository {
    suspend fun initialize(application: Application, apiKey: String): Result<ConsumerApi>
}
