/*
 * Handles an actions tap on a suggestion id. It resolves the item through the bound view model and
 * forwards favourites to the favourite-action callback.
 */
package app.address.search

import address.autocomplete.AddressAutoCompleteFavourite
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

internal class ActionsSelectedHandler(viewModel: DestinationViewModel) : FunctionReference(1, viewModel, DestinationViewModel::class.java, "onActionsSelected", "onActionsSelected(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(p0: String): Any? {
        val viewModel = this.receiver as DestinationViewModel
        val item = viewModel.findSuggestionById(p0)
        // Unknown ids, non-favourites and a null callback are ignored.
        if (item is AddressAutoCompleteFavourite) {
            viewModel.onFavouriteAction?.invoke(item.favourite)
        }
        return Unit
    }
}
