package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;

/** The lists a stand-in message's repeated fields hold: empty ones refuse additions until copied. */
final class ProtobufList extends ArrayList<Object> implements IntList {
    private final boolean modifiable;

    ProtobufList(int capacity, boolean modifiable) {
        super(capacity);
        this.modifiable = modifiable;
    }

    @Override
    public boolean zza() {
        return modifiable;
    }

    @Override
    public boolean add(Object element) {
        if (!modifiable) throw new UnsupportedOperationException();
        return super.add(element);
    }
}
