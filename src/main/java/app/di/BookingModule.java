package app.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Application-wide bindings for the booking area; BaseApplication builds one and hands it to
 * AppComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class BookingModule {
}
