// Stand-in for the card processor's (Stripe's) locale table: the locale its country names are read in.
package locale

import java.util.Locale

class LocaleTable(val locale: Locale)
