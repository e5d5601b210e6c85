package app.playcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for Play Core's binder callback base (the integrity client's internals, not served here). */
public abstract class BinderStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
