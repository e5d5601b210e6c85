/*
 * Calls the owner's select callback with the stored int. getOnSelect() is read at invoke time
 * rather than at construction, so the owner's current callback is used; when it is null nothing
 * runs and Unit is still returned.
 */
package app.favourites.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateCallbackRunner implements kotlin.jvm.functions.Function0 {
    public final FavouriteListItemModel owner;
    public final int value;

    public StateCallbackRunner(FavouriteListItemModel owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, ?> onSelected = owner.getOnSelect();
        if (onSelected != null) {
            onSelected.invoke(Integer.valueOf(value));
        }
        return Unit.INSTANCE;
    }
}
