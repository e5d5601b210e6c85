package app.hilt.lifecycle;

/** Stand-in for Hilt's DefaultViewModelFactories under another name the generated bases use. */
public final class FactoryProvider extends HiltViewModelFactory {
    private FactoryProvider() {
    }
}
