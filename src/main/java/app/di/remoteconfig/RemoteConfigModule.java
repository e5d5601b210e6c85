package app.di.remoteconfig;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Application-wide bindings for the remote config area; BaseApplication builds one and hands it to
 * AppComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class RemoteConfigModule {
}
