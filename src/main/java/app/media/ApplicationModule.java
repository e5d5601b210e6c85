package app.media;

import app.playcore.TagLogger;
import dagger.internal.Factory;

/** The integrity manager graph's logger factory (ArrayListBuilder's context form): a logger under the manager's tag. */
public enum ApplicationModule implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return new TagLogger("IntegrityService");
    }
}
