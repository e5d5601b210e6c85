/*
 * Empty final class whose only role is to implement the TokenProvider.Marker interface.
 */
package app.media;

public final class EmptyMarker implements TokenProvider.Marker {
}
