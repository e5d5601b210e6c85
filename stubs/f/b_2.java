package f;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Stand-in for androidx.activity's OnContextAvailableListener under its short name: {@code a} is called with the activity. */
public interface b_2 extends OnContextAvailableListener {
    void a(ComponentActivity context);

    @Override
    default void onContextAvailable(Context context) {
        a((ComponentActivity) context);
    }
}
