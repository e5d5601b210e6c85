/*
 * Immutable AuthTokenContext holding a single trip ID, with equals, hashCode and toString based
 * only on that ID.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/* package */ final class AuthTokenContextImpl extends AuthTokenContext {
    private final String tripId;

    // The byte array parameter is unused.
    public AuthTokenContextImpl(String str, byte[] bArr) {
        this.tripId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AuthTokenContext subclass can match: only the trip IDs are compared, and two null
        // IDs count as equal.
        if (!(obj instanceof AuthTokenContext)) {
            return false;
        }
        String str3 = this.tripId;
        String tripId = ((AuthTokenContext) obj).getTripId();
        if (str3 != null) {
            return str3.equals(tripId);
        }
        if (tripId == null) {
            return true;
        }
        return false;
    }

    @Override
    public final String getTripId() {
        return this.tripId;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.tripId;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // A null trip ID hashes to 0, giving 1000003, so equal IDs give equal hashes here.
        return i ^ 1000003;
    }

    @Override
    public final String toString() {
        String str = this.tripId;
        // The buffer size is the ID's text length plus 25 for the fixed prefix and closing brace;
        // a null ID prints as "null", length 4.
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 25);
        sb.append("AuthTokenContext{tripId=");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
