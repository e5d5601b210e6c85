package remotelog;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import handlers.LogHandler;

/**
 * Stand-in for the remote logging SDK's logger: its attributes and tags go with every log it
 * hands to its handler.
 */
public class RemoteLogClient {
    private final LogHandler handler;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, String> tags = new LinkedHashMap<>();

    public RemoteLogClient(LogHandler handler) {
        this.handler = handler;
    }

    public synchronized void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    /** Sets the tag "key:value", replacing the tag's earlier value. */
    public synchronized void setTag(String key, String value) {
        tags.put(key, value);
    }

    public synchronized void removeTag(String key) {
        tags.remove(key);
    }

    public static void log(RemoteLogClient client, int level, String message, Throwable throwable,
            Map<String, Object> localAttributes) {
        Map<String, Object> merged;
        Set<String> tagSet = new LinkedHashSet<>();
        synchronized (client) {
            merged = new LinkedHashMap<>(client.attributes);
            for (Map.Entry<String, String> tag : client.tags.entrySet()) {
                tagSet.add(tag.getKey() + ":" + tag.getValue());
            }
        }
        merged.putAll(localAttributes);
        client.handler.handleLog(level, message, throwable, merged, tagSet);
    }
}
