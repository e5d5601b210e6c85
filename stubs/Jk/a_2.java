package Jk;

/** Stand-in for Hilt's ActivityRetainedLifecycle under its short name. */
public interface a_2 extends dagger.hilt.android.ActivityRetainedLifecycle {
}
