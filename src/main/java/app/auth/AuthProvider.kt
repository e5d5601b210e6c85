package app.auth

import com.google.firebase.analytics.FirebaseAnalytics
import domain.user.DomainUser

/** Names the signed-in passenger to analytics, by the analytics id the profile carries. */
class AuthProvider(private val firebaseAnalytics: FirebaseAnalytics) {
    fun identify(user: DomainUser) {
        firebaseAnalytics.setUserId(user.analyticsId)
    }
}
