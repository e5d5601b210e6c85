/*
 * Builds a LibraryVersionHandler from the set of every LibraryVersion the container holds,
 * together with one process-wide LibraryVersionDetector that all handlers created here share.
 */
package app.libraryversion;

import components.ChallengeTarget;
import components.ComponentContainer;
import components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionRegistrar
implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(ChallengeTarget.of(LibraryVersion.class));
        // Lazily creates the shared detector with double-checked locking
        LibraryVersionDetector detector = LibraryVersionDetector.instance;
        if (detector == null) {
            synchronized (LibraryVersionDetector.class) {
                // Read again under the lock, so a detector that another thread created while this
                // one waited is reused rather than replaced.
                detector = LibraryVersionDetector.instance;
                if (detector == null) {
                    detector = new LibraryVersionDetector();
                    LibraryVersionDetector.instance = detector;
                }
            }
        }
        return new LibraryVersionHandler(set, detector);
    }
}
