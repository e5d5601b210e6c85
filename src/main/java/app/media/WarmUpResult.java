/*
 * Empty final class with no members, used only as a value that factories create and pass along.
 */
package app.media;

public final class WarmUpResult {
}
