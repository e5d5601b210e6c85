package storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the remote logging SDK's event writer: keeps the written events in order. */
public final class EventWriter<T> {
    private final List<T> events = new ArrayList<>();

    public synchronized void write(T event) {
        events.add(event);
    }

    public synchronized List<T> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
