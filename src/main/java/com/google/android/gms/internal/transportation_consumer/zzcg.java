package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.MediatorLiveData;

public final class zzcg extends MediatorLiveData {
    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException("getValue() should never be called on this object");
    }
}
