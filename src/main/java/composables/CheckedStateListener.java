/*
 * Handles a ChangeEvent by copying its checked value into checkedState. Only when that value
 * differs from the current one does it also write the value into the dialog holder's stateHolder.
 */
package composables;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import interaction.ChangeEvent;
import kotlin.Unit;

public final class CheckedStateListener implements Function1 {
	public final DialogHolder dialogHolder;
	
	public final MutableState checkedState;
	
	public CheckedStateListener(DialogHolder dialogHolder, MutableState checkedState) {
		this.dialogHolder = dialogHolder;
		this.checkedState = checkedState;
	}
	
	@Override public Object invoke(Object event) {
		ChangeEvent changeEvent = (ChangeEvent)event;
		// A null event fails here, before either state is read or written.
		Intrinsics.checkNotNullParameter(changeEvent, "it");
		MutableState checked = this.checkedState;
		// The comparison runs before checkedState is overwritten. If the state holds true and the
		// event is unchecked, stateHolder receives false; if both are true, stateHolder is left
		// alone.
		if (((Boolean)checked.getValue()).booleanValue() != changeEvent.isChecked()) {
			DialogHolder holder = this.dialogHolder;
			boolean isChecked = changeEvent.isChecked();
			holder.stateHolder.setValue(null, Boolean.valueOf(isChecked));
		}
		
		// This runs for every event, so checkedState always ends equal to the event's value.
		checked.setValue(Boolean.valueOf(changeEvent.isChecked()));
		return Unit.INSTANCE;
	}
}
