package fe;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "fe.f" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class f_2 extends androidx.lifecycle.ViewModel {
    public final app.store.ContextStore contextStore;
    public final app.context.helpers.ContextResourceHelper resourceHelper;
    public final app.effects.EffectsRepository effectsRepository;

    public f_2(app.store.ContextStore contextStore, app.context.helpers.ContextResourceHelper resourceHelper, app.effects.EffectsRepository effectsRepository) {
        this.contextStore = contextStore;
        this.resourceHelper = resourceHelper;
        this.effectsRepository = effectsRepository;
    }
}
