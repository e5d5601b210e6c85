/*
 * Binds one suggestion item and its index to a two-argument content callback. This lets the pair
 * be passed as a no-argument action that runs the callback and returns Unit.
 */
package app.pairing.infoselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentCallWrapper implements Function0 {

	public final PairingInfoSuggestionsItem item;
	public final Function2 content;
	public final int index;

	public ContentCallWrapper(Function2 content, PairingInfoSuggestionsItem item, int index) {
		this.content = content;
		this.item = item;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		content.invoke(item, index);
		return Unit.INSTANCE;
	}
}
