// Stand-in for the card processor's (Stripe's) list of prefix entries under the short name
// app.cancelreason.ChallengeActionHandler reads it by: the entries, in their order.
package holders

import com.stripe.android.view.PrefixMatcher

class SuggestionList(@JvmField val items: List<PrefixMatcher.Entry>)
