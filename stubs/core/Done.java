package core;

/** Stand-in for kotlin.Unit under the name some files return it by: {@code INSTANCE} is its instance. */
public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
