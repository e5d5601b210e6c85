// Stand-in for the card processor's (Stripe's) Link verification view model under its short
// package, with the called member only: its account handler, which keeps the account it is handed
// and whether it came verified (app.cancelreason.ChallengeActionHandler's kind 2 hands it one).
package linkui

import linkaccount.LinkAccount

abstract class ChallengeViewModelBase {
    @JvmField val accountHandler = AccountHandler()

    class AccountHandler {
        var account: LinkAccount? = null
            private set
        var isVerified: Boolean = false
            private set

        fun handle(account: LinkAccount, verified: Boolean) {
            this.account = account
            isVerified = verified
        }
    }
}
