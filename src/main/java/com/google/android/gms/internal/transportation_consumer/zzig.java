package com.google.android.gms.internal.transportation_consumer;

/** The owner the items zzhw, zzhx and zzhz are made for (no file tells more). */
public interface zzig {
}
