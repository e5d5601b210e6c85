package com.google.android.datatransport;

/** Stand-in for the transport library's event priority (datatransport is not served): the three levels app/priority maps to codes. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
