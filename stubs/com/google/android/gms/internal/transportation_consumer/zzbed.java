package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for the status codes of the gRPC library the consumer SDK carries under short names
 * (gRPC's {@code Status.Code}): the codes in their order, and the code a Google API's HTTP status
 * answers for, as the trip resource is read over REST here.
 */
public enum zzbed {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
    PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
    UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

    /** The code of an HTTP status; 0 (no answer) is UNAVAILABLE. */
    public static zzbed forHttpStatus(int httpStatus) {
        switch (httpStatus) {
            case 200: return OK;
            case 0: case 503: return UNAVAILABLE;
            case 400: return INVALID_ARGUMENT;
            case 401: return UNAUTHENTICATED;
            case 403: return PERMISSION_DENIED;
            case 404: return NOT_FOUND;
            case 409: return ABORTED;
            case 429: return RESOURCE_EXHAUSTED;
            case 499: return CANCELLED;
            case 501: return UNIMPLEMENTED;
            case 504: return DEADLINE_EXCEEDED;
            default: return httpStatus >= 500 ? INTERNAL : UNKNOWN;
        }
    }
}
