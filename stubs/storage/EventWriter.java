package storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import persistence.Serializer;
import storage.file.DataWriter;

/**
 * Stand-in for the remote logging SDK's event writer: keeps the written events in order and, when
 * it has a data writer, stores each one, as its serializer writes it, in the batch files that the
 * upload worker sends.
 */
public final class EventWriter<T> {
    private final List<T> events = new ArrayList<>();
    private final DataWriter<T> dataWriter;
    private final Serializer<T> serializer;

    public EventWriter() {
        this(null, null);
    }

    public EventWriter(DataWriter<T> dataWriter, Serializer<T> serializer) {
        this.dataWriter = dataWriter;
        this.serializer = serializer;
    }

    public void write(T event) {
        synchronized (this) {
            events.add(event);
        }
        if (dataWriter != null) {
            String text = serializer.serialize(event);
            if (text != null) {
                dataWriter.writeData(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
    }

    public synchronized List<T> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
