package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (push is not rebuilt): a message's data
 * payload and collapse key, as a sender hands them in.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final String collapseKey;

    public RemoteMessage(String collapseKey, Map<String, String> data) {
        this.collapseKey = collapseKey;
        this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(data);
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getCollapseKey() {
        return collapseKey;
    }
}
