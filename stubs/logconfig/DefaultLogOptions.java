package logconfig;

/** Stand-in for the remote logging SDK's log feature options: the defaults. */
public final class DefaultLogOptions<T> {
}
