package creation;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for androidx.lifecycle's {@code CreationExtras} under the short name the view-model
 * providers in app/booking/callbacks use; {@code EmptyExtras} is its {@code Empty} (no extras).
 */
public final class Extras {
    private Extras() {
    }

    public static final class EmptyExtras extends CreationExtras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override
        public <T> T get(CreationExtras.Key<T> key) {
            return null;
        }
    }
}
