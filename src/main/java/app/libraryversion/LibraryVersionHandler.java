package app.libraryversion;

import java.util.Set;

/**
 * What LibraryVersionRegistrar makes: the library versions registered in the container, with the
 * shared detector. Written from the registrar's call.
 */
public final class LibraryVersionHandler {
    public final Set<LibraryVersion> versions;
    public final LibraryVersionDetector detector;

    public LibraryVersionHandler(Set<LibraryVersion> versions, LibraryVersionDetector detector) {
        this.versions = versions;
        this.detector = detector;
    }
}
