package app.hilt.lifecycle;

/** Stand-in for Hilt's DefaultViewModelFactories under another name the generated bases use. */
public final class ViewModelFactories extends HiltViewModelFactory {
    private ViewModelFactories() {
    }
}
