package androidx.lifecycle;

/** Stand-in for the short name under which the screens hold a MutableLiveData. */
public class P_2<T> extends MutableLiveData<T> {
    public P_2() {
        super();
    }

    public P_2(T value) {
        super(value);
    }
}
