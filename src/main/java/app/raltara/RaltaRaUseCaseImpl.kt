/*
 * Starts the consumer SDK through a repository and holds the trip manager, journey-sharing session
 * and trip model used with it. tripModelManager is set only after initializeSdk succeeds. On
 * success, initializeSdk also registers this object on the given lifecycle, so destroying that
 * lifecycle stops and clears the session.
 */
package app.raltara

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.raltara.repository.RaltaRaRepository
import app.result.Outcome
import app.result.Result

import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

class RaltaRaUseCaseImpl(
    private val sdkInitializer: RaltaRaRepository
) : DefaultLifecycleObserver {
    var tripModelManager: TripModelManager? = null
    var journeySharingSession: JourneySharingSession? = null
    var tripModel: TripModel? = null

    suspend fun initializeSdk(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        apiKey: String
    ): Outcome {
        return when (val result = sdkInitializer.initialize(application, apiKey)) {
            is Result.SuccessResult -> {
                val consumerApi: ConsumerApi? = result.data
                // Success with null data still leaves tripModelManager null, registers the
                // observer and returns Outcome.Empty.
                tripModelManager = consumerApi?.tripModelManager
                lifecycleOwner.lifecycle.addObserver(this)
                Outcome.Empty
            }
            is Result.ErrorResult -> Outcome.Error(result.error)
        }
    }

    /**
     * With no session, this only clears fields that are already null.
     */
    fun stopSession() {
        journeySharingSession?.stop()
        journeySharingSession = null
        tripModel = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopSession()
        super.onDestroy(owner)
    }
}
