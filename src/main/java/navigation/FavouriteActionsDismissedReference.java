package navigation;

import app.navigation.history.HistoryCoordinator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The favourite actions' dismissal, bound to the history coordinator: its one dismissal move,
 * dismissScreen (the coordinator names its moves so; no onFavouriteActionsDismissed stands in it).
 */
@SuppressWarnings("rawtypes")
public final class FavouriteActionsDismissedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public FavouriteActionsDismissedReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((HistoryCoordinator) receiver).dismissScreen();
        return Unit.INSTANCE;
    }
}
