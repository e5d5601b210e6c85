package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.RoomDatabase;

/** Room database of the consumer SDK. */
public abstract class ConsumerDatabase extends RoomDatabase {}
