/*
 * Composable callback that renders one of three screens from a captured content object, chosen by
 * kind. Kind 0 shows a list composable for a list, kind 1 shows the favourites list screen for its
 * view model, and any other kind shows the history details screen. Each branch updates the stored
 * mask with its low bit set, and only the list branch passes the composer and those flags on.
 */
package app.ui.lambdas;

import app.di.modules.ComposeUtils;

import app.favourites.ui.FavouriteListScreenKt;

import kotlin.Unit;

import app.booking.historydetails.HistoryDetailsUi;
import app.booking.historydetails.HistoryDetailsViewModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;

public final class ContentWrapper implements Function2 {

	public final int changed;
	public final int kind;
	public final Object content;

	/**
	 * content must match kind: a List for 0, a favourites view model for 1, and a history details
	 * view model otherwise.
	 */
	public ContentWrapper(Object content, int changed, int kind) {
		this.kind = kind;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		int kind = this.kind;

		Composer composer = (Composer) o;
		((Integer) o1).intValue();
		switch (kind) {
			case 0: {
				// Setting the low bit comes before updateChangedFlags. For example, a mask of 4
				// becomes 5.
				int c0 = ComposeUtils.updateChangedFlags(changed | 1);
				ListComposables.itemList((List) content, composer, c0);
				return Unit.INSTANCE;
			}
			case 1: {
				FavouritesListViewModel vm1 = (FavouritesListViewModel) content;
				int c1 = ComposeUtils.updateChangedFlags(changed | 1);
				FavouriteListScreenKt.FavouriteListScreen(vm1);
				return Unit.INSTANCE;
			}
			default: {
				HistoryDetailsViewModel vm2 = (HistoryDetailsViewModel) content;
				int c2 = ComposeUtils.updateChangedFlags(changed | 1);
				HistoryDetailsUi.HistoryDetailsScreen(vm2);
				return Unit.INSTANCE;
			}
		}
	}
}
