package Ye;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "Ye.h" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class h_2 extends androidx.lifecycle.ViewModel {
    public final app.effects.EffectsRepository effectsRepository;

    public h_2(app.effects.EffectsRepository effectsRepository) {
        this.effectsRepository = effectsRepository;
    }
}
