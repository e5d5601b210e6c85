/*
 * Builds a LibraryVersion on demand: create fetches the Context from the container, asks the
 * stored provider for a version string, and pairs that string with the fixed library name.
 */
package app.libraryversion;

import components.ComponentContainer;
import components.ComponentFactory;

import android.content.Context;

public final class LibraryVersionComponentFactory
implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Context context = componentContainer.get(Context.class);
        // A null version from the provider makes the LibraryVersionValue constructor throw
        // NullPointerException.
        String version = this.versionProvider.getVersion(context);
        return new LibraryVersionValue(this.libraryName, version);
    }
}
