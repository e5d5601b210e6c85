/*
 * Final class with no members, so it holds no constants and no state.
 */
package app.media;

public final class IntegrityConstants {
}
