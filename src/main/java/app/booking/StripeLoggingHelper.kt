/*
 * Holds the profile use case that StripeLogIdFetcher calls for the id.
 */
package app.booking

import app.user.profile.FetchUserProfileUseCaseImpl

class StripeLoggingHelper(val service: FetchUserProfileUseCaseImpl)
