package app.image2

import F3.h_2

/** A size resolver that can be released. */
public interface ImageDisposable : h_2 {
    /**
     * Releases what this resolver holds once it is no longer needed.
     */
    public fun release()
}
