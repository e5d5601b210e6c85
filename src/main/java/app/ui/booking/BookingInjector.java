package app.ui.booking;

/**
 * The booking fragment's member injection entry point, which the fragment component base
 * (LargeComponentBase) implements. The fragment is not in the first commit, so no inject method
 * is declared and nothing calls one.
 */
public interface BookingInjector {
}
