package app.playcore;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the Play Store's integrity service interface (the integrity client's internals,
 * not served here).
 */
public interface ExpressIntegrityService {

    void warmUp(Bundle request, BinderStub callback) throws RemoteException;
}
