package common;

/** Stand-in for the short name under which the files call kotlin.Unit: {@code INSTANCE} is its instance. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
