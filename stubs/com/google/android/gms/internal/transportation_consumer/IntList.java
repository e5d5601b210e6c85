package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for protobuf-lite's list of repeated int and enum fields (`IntList`) under its full name. */
public interface IntList extends zzaqs {
}
