/*
 * Copies the completed location task's result into the repository's lastLocation, replacing any
 * earlier value.
 */
package location2;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LastLocationListener implements OnCompleteListener<Location> {
    public final LocationRepositoryImpl repository;

    public LastLocationListener(LocationRepositoryImpl locationRepositoryImpl) {
        this.repository = locationRepositoryImpl;
    }

    @Override
    public final void onComplete(Task<Location> it) {
        Location result = it.getResult();
        // This is lastLocation, which is kept separate from latestLocation set by the update
        // listener.
        this.repository.lastLocation = result;
    }
}
