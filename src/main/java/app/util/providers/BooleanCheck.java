package app.util.providers;

/**
 * A yes-or-no check that takes no input.
 */
public interface BooleanCheck {
    boolean check();
}
