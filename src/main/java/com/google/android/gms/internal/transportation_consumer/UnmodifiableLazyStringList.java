package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractList;

/**
 * A read-only list of strings, which {@link AbstractMessage#addAllChecked} adds whole (that
 * caller names only the type).
 */
public abstract class UnmodifiableLazyStringList extends AbstractList<String> {
}
