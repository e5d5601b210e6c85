/*
 * No-argument action whose behaviour depends on kind. Kind 0 reads the current string from a
 * mutable state and hands it to a string callback. Any other kind wraps the session's payload in a
 * resume action and dispatches it.
 */
package app.pairing.infoselection;

import actions.ActionDispatcher;
import actions.UserAction;

import sessions.SessionInfo;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DispatchActionWrapper implements Function0 {

	public final Object state;
	public final Object target;
	public final int kind;

	public DispatchActionWrapper(int kind, Object target, Object state) {
		this.kind = kind;
		this.target = target;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				String text = ((MutableState<String>) state).getValue();
				((Function1<String, Unit>) target).invoke(text);
				return Unit.INSTANCE;
			}
			// Every kind other than 0 ends here, so target must be a dispatcher and state a
			// session info, or the casts throw.
			default: {
				UserAction.Resume resumeAction = new UserAction.Resume(((SessionInfo) state).payload);
				((ActionDispatcher) target).dispatch(resumeAction);
				return Unit.INSTANCE;
			}
		}
	}
}
