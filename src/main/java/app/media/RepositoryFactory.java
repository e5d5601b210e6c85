package app.media;

import app.di.modules.ContextModule;
import app.inject.ProviderFactory;
import dagger.internal.Factory;

/**
 * The integrity manager's factory in ArrayListBuilder's context graph (IntegrityManagerFactory's
 * form, which is out): makes the manager, which here is the stand-in that binds no Play service.
 */
public final class RepositoryFactory implements Factory {

    public RepositoryFactory(ContextModule contextModule, ProviderFactory loggerProvider, DataSourceModule dataSourceModule) {
    }

    @Override
    public Object get() {
        return new KotlinStringChecks();
    }
}
