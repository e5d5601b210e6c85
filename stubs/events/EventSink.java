package events;

/** Stand-in for Firebase's event publisher under the name the data-collection settings hold it by. */
public interface EventSink {
}
