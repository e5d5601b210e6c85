/*
 * Builds a members view model from creation extras. A new repository is created from the factory's
 * channel URL and query parameters, and a saved state handle comes from the extras. Each call
 * creates a separate repository and view model, and no instance is reused.
 */
package app.members.ui

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import chat.channel.screen.MembersScreenRepository as MembersRepository

class ViewModelInitializer(
    private val factory: MembersViewModelFactory,
) : (CreationExtras) -> MembersViewModel {
    override fun invoke(extras: CreationExtras): MembersViewModel {
        val factory = factory
        val params = factory.queryParams
        val channelUrl = factory.channelUrl

        val repo = MembersRepository(channelUrl, params)

        return MembersViewModel(
            repo,
            extras.createSavedStateHandle()
        )
    }
}
