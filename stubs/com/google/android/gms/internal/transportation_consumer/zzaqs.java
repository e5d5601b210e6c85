package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the list type of the consumer SDK's repeated int and enum fields (protobuf's {@code IntList}). */
public interface zzaqs extends zzaqw {
}
