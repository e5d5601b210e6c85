package En;

/** Stand-in for the short-named base of a crypto library's key parameters: it keeps whether the key is public. */
public class BaseKey {
    public final boolean isPublic;

    public BaseKey(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
