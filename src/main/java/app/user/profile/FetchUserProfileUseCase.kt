package app.user.profile

import app.result.Result
import domain.user.DomainUser
import repository.user.UserProfileRepository

/** The signed-in user's profile. */
interface FetchUserProfileUseCase {
    suspend fun fetchUserProfile(saveProfile: Boolean): Result<DomainUser>
}

/** Reads the profile from the profile repository; saveProfile true fetches it from the server again. */
class FetchUserProfileUseCaseImpl(private val userProfileRepository: UserProfileRepository) : FetchUserProfileUseCase {
    override suspend fun fetchUserProfile(saveProfile: Boolean): Result<DomainUser> =
        userProfileRepository.getUserProfile(forceRefresh = saveProfile)
}
