package X1;

/** The view tag under which data binding's text adapter keeps a view's text watcher, under a short name. */
public final class a_2 {
    private a_2() {
    }

    public static final int a = androidx.databinding.library.baseAdapters.R.id.textWatcher;
}
