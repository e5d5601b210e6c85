package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines' Dispatchers under the short name the files call it by: the background and
 * IO dispatchers hand on to Dispatchers.Default and Dispatchers.IO.
 */
public final class DispatcherConstants {
    public static final DispatcherConstants INSTANCE = new DispatcherConstants();
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getDefault();
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private DispatcherConstants() {
    }
}
