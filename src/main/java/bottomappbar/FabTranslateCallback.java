/*
 * FloatingActionButton callback that moves the button horizontally to the offset that the bar's B
 * method returns for the stored index, then registers a further callback with the button.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final int index;
    public final BottomAppBar bottomAppBar;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int index) {
        this.bottomAppBar = bottomAppBar;
        this.index = index;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bottomAppBar.B(this.index));
        // The nested callback's b() reads the static q0 and dereferences the bar without changing
        // either; it is passed to j together with true.
        floatingActionButton.j(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bottomAppBar = FabTranslateCallback.this.bottomAppBar;
                int i = BottomAppBar.q0;
                bottomAppBar.getClass();
            }
        }, true);
    }
}
