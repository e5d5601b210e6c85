package androidx.lifecycle;

/**
 * Stand-in for the short name under which the files hold AndroidX's ViewModelProvider: its Factory
 * ({@link b_2}) and NewInstanceFactory ({@link c_2}), handing on to the served classes.
 */
public final class s0_2 {
    private s0_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
    }

    public static class c_2 extends ViewModelProvider.NewInstanceFactory {
    }
}
