/*
 * Returns the result of the preferences' supportedLocales lookup unchanged.
 */
package app.profile

suspend fun fetchCommunicationLanguagesCoroutine(viewModel: UserProfileViewModel) =
    viewModel.preferences.supportedLocales()
