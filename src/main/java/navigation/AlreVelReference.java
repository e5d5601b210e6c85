package navigation;

import app.navigation.history.HistoryCoordinator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A favourite's actions opened from the history, bound to the history coordinator: its move of that
 * descriptor, logScreenEvent (a favourite's params, ScreenParams being AlreVel), which opens the
 * manage-favourites flow with them.
 */
@SuppressWarnings("rawtypes")
public final class AlreVelReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public AlreVelReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object params) {
        ((HistoryCoordinator) receiver).logScreenEvent((NavigationParams.AlreVel) params);
        return Unit.INSTANCE;
    }
}
