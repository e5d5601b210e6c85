/*
 * Fetches the user account with forceRefresh set and returns the result unchanged.
 */
package app.profile

suspend fun fetchUserAccountCoroutine(viewModel: UserProfileViewModel) =
    viewModel.resources.fetchUserAccount(forceRefresh = true)
