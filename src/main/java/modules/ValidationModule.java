package modules;

/** The booking validation rules' module, the receiver of their providers; it holds nothing. */
public final class ValidationModule {
}
