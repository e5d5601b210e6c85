package Tk;

/** Stand-in for kotlin.Unit under the name some files write it by: {@code a} is its instance. */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
