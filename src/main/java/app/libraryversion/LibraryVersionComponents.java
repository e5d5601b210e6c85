/*
 * Offers two ways to register a LibraryVersion component. One wraps a fixed name and version in a
 * ValueFactory at build time. The other defers to LibraryVersionComponentFactory, which reads the
 * version from a Context when the container creates the component.
 */
package app.libraryversion;

import components.Component;
import components.Dependency;
import components.ValueFactory;

import android.content.Context;

public final class LibraryVersionComponents {
    public static Component<?> libraryVersionComponent(String libraryName, String version) {
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ValueFactory(value);
        return builder.build();
    }

    public static Component<?> libraryVersionComponentWithContext(String libraryName, VersionProvider<Context> versionProvider) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        // Declared so that the container can supply the Context that
        // LibraryVersionComponentFactory.create fetches.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponentFactory(libraryName, versionProvider);
        return builder.build();
    }

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }
}
