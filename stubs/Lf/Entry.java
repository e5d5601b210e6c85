package Lf;

/** Stand-in for the chat SDK's broadcaster entry under its short name: a listener and its flag. */
public final class Entry {
    public final Object value;
    public final boolean flag;

    public Entry(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
