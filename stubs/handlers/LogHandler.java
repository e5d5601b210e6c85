package handlers;

import java.util.Map;
import java.util.Set;

/** Stand-in for the remote logging SDK's log handler: where a logger's calls go. */
public interface LogHandler {
    void handleLog(int level, String message, Throwable throwable, Map<String, Object> attributes, Set<String> tags);
}
