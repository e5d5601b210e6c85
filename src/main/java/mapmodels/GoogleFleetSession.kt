/*
 * Wraps a journey sharing session so a MapModel can carry it.
 */
package mapmodels

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

data class GoogleFleetSession(val journeySharingSession: JourneySharingSession)
