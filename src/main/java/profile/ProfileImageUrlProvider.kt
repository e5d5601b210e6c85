package profile

/** Gives the token a profile image's URL carries when the image needs auth. */
interface ProfileImageUrlProvider {
    fun resolve(): String
}
