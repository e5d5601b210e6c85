package app.media;

import app.di.modules.ContextModule;

/** The integrity manager graph's service module (ArrayListBuilder's context form), over its context module. */
public final class DataSourceModule {
    public final ContextModule contextModule;

    public DataSourceModule(ContextModule contextModule) {
        this.contextModule = contextModule;
    }
}
