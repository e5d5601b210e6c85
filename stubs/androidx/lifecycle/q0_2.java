package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the short name under which the files reach AndroidX's ViewModel scope
 * (lifecycle-viewmodel-ktx's {@code viewModelScope}): {@link #a} hands on to it.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
