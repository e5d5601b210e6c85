/*
 * Contract for starting a token request from a PrepareIntegrityTokenRequest and getting back an
 * asynchronous Task. It also declares a nested marker interface and an abstract project number
 * source.
 */
package app.media;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    interface Marker {
    }

    abstract class ProjectNumberSource {
        public abstract long getCloudProjectNumber();
    }

    Task requestToken(PrepareIntegrityTokenRequest prepareIntegrityTokenRequest);
}
