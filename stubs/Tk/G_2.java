package Tk;

/** Stand-in for the short name under which the files call kotlin.Unit: {@code a} is its instance. */
public final class G_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private G_2() {
    }
}
