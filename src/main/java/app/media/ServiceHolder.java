/*
 * Holds one ChallengeFunctionRef, created when the class initializes and shared through a static
 * field.
 */
package app.media;

import app.ui.semantics.ChallengeFunctionRef;

public final class ServiceHolder {

    public static final ChallengeFunctionRef instance =
            new ChallengeFunctionRef();
}
