package handlers;

import java.util.Map;
import java.util.Set;

/** Stand-in for the remote logging SDK's handler that drops every log. */
public final class DisabledLogHandler implements LogHandler {
    @Override
    public void handleLog(int level, String message, Throwable throwable, Map<String, Object> attributes, Set<String> tags) {
    }
}
