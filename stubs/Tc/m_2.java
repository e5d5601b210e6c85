package Tc;

/**
 * Stand-in for the view model that the activity's Hilt map keys as "Tc.m" (a library's, under its short
 * name): ViewModelComponent makes it with what it hands it; no member of it is called.
 */
public final class m_2 extends androidx.lifecycle.ViewModel {
    public final app.promo.reminder.PromoCodeReminder promoCodeReminder;

    public m_2(app.promo.reminder.PromoCodeReminder promoCodeReminder) {
        this.promoCodeReminder = promoCodeReminder;
    }
}
