package app.parcel

import android.content.Context
import app.R
import app.core.spellWithCommas
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment2.AccountType
import payment2.CardBrand

/**
 * Cash depends on the caller's flag, and Apple Pay and any other type fall through to false.
 */
fun PaymentMethod2.isEligible(isCashAllowed: Boolean): Boolean {
    return when {
        this is DomainCash -> isCashAllowed
        this is DomainCard -> true
        this is DomainTormenixCard -> true
        this is DomainGooglePay -> true
        this is DomainBusinessSolutionPayment -> true
        else -> false
    }
}

fun PaymentMethod2.getDisplayTitle(context: Context): String {
    val title = when (this) {
        is DomainCard -> displayName
        is DomainBusinessSolutionPayment -> displayName
        else -> null
    }

    // Falls back to the short description, then to an empty string, so it never returns null.
    return title ?: getDescription(context, spellLast4Digits = false) ?: ""
}

fun PaymentMethod2.getFullDescription(context: Context): String {
    var displayDescription = ""
    when (this) {
        is DomainCard -> {
            // Only some brands are shown by their own name, the rest get a generic title
            val cardType = when (brand?.ordinal) {
                0, 1, 2, 4 -> brand
                else -> context.resources.getString(R.string.method_title_unknown)
            }
            // A display name is prefixed with one trailing space, e.g. "Work Card ending 1, 2, 3,
            // 4" style output, and is omitted when null.
            displayDescription = "${displayName?.let { "$it " } ?: ""}${
                last4?.let {
                    context.resources.getString(
                        R.string.card_ending,
                        cardType,
                        it.spellWithCommas()
                    )
                }
                    ?: context.resources.getString(R.string.card_without_last4)
            }"
        }
        is DomainCash -> {
            displayDescription = context.resources.getString(R.string.payment_name_cash)
        }
        is DomainBusinessSolutionPayment -> {
            displayDescription = context.resources.getString(R.string.payment_name_business)
        }
        is DomainGooglePay -> {
            displayDescription = context.resources.getString(R.string.method_title_google_pay)
        }
        is DomainApplePay -> {
            displayDescription = context.resources.getString(R.string.apple_pay)
        }
        is DomainTormenixCard -> {
            // Same layout as DomainCard, but always uses the generic card label instead of a
            // brand.
            displayDescription = "${displayName?.let { "$it " } ?: ""}${
                last4?.let {
                    context.resources.getString(
                        R.string.card_ending,
                        context.resources.getString(R.string.card),
                        it.spellWithCommas()
                    )
                }
                    ?: context.resources.getString(R.string.card)
            }"
        }
    }
    // Stays empty for any type not listed above.
    return displayDescription
}

fun PaymentMethod2.getBusinessAccountId(): String? {
    // Only business accounts return an id; a personal DomainCard with a businessAccountId still
    // gets null.
    if (!isBusinessAccount) {
        return null
    }

    return when (this) {
        is DomainCard -> {
            this.businessAccountId
        }
        is DomainBusinessSolutionPayment -> {
            this.businessAccountId
        }
        else -> null
    }
}

fun PaymentMethod2.getInvalidCardMessage(context: Context): String? = when (this) {
    is DomainCard -> {
        if (!this.isValid) context.resources.getString(R.string.card_expired) else null
    }
    else -> null
}

/**
 * The display name only gates the result: when it is non-empty, the generic description is
 * returned instead of the name; null or empty names give null.
 */
fun PaymentMethod2.getShortDescription(context: Context): String? = when (this) {
    is DomainCard -> displayName
    is DomainBusinessSolutionPayment -> displayName
    else -> null
}?.takeIf { it.isNotEmpty() }?.let { getDescription(context, spellLast4Digits = false) }

/**
 * Return type is a nullable String, since unknown types give null.
 */
fun PaymentMethod2.getDescription(context: Context, spellLast4Digits: Boolean = true) =
    when (this) {
        is DomainCash -> {
            context.resources.getString(R.string.payment_name_cash)
        }
        is DomainBusinessSolutionPayment -> {
            context.resources.getString(R.string.payment_name_business)
        }
        is DomainCard -> {
            last4?.let { last4 ->
                val last4WithLabel = context.resources.getString(R.string.card_ending_with_last4, last4)
                // Brand prefix is only added when spelling is requested, e.g. "Visa - <ending
                // 4242>"; unlisted brands or a null brand get the plain ending.
                if (spellLast4Digits) {
                    val brandLabel: String? = when (brand) {
                        CardBrand.JCB -> context.resources.getString(R.string.payment_brand_jcb)
                        CardBrand.MASTERCARD -> context.resources.getString(R.string.payment_brand_master_card)
                        CardBrand.VISA -> context.resources.getString(R.string.payment_brand_visa)
                        CardBrand.AMEX -> context.resources.getString(R.string.payment_brand_amex)
                        CardBrand.DISCOVER -> context.resources.getString(R.string.payment_brand_discover)
                        CardBrand.DINERSCLUB -> context.resources.getString(R.string.payment_brand_diners_club)
                        CardBrand.UNIONPAY -> context.resources.getString(R.string.payment_brand_union_pay)
                        else -> null
                    }
                    // Returns from the let lambda only, so the later last4WithLabel line is not
                    // reached here.
                    return@let if (brandLabel != null) {
                        "$brandLabel - $last4WithLabel"
                    } else {
                        last4WithLabel
                    }
                }
                last4WithLabel
            }
                ?: context.resources.getString(R.string.card_without_last4)
        }
        is DomainGooglePay -> {
            context.resources.getString(R.string.method_title_google_pay)
        }
        is DomainApplePay -> {
            context.resources.getString(R.string.apple_pay)
        }
        is DomainTormenixCard -> {
            // The card label and ending are joined by two spaces.
            last4?.let { last4 ->
                val cardResLast4 = "${context.resources.getString(R.string.card)}  ${
                    context.resources.getString(
                        R.string.card_ending_with_last4,
                        last4
                    )
                }"
                cardResLast4
            }
                ?: context.resources.getString(R.string.card)
        }
        else -> {
            null
        }
    }

/**
 * Google Pay always maps to its constant id; a DomainCard prefers dataSourceId and uses id when it
 * is null.
 */
fun PaymentMethod2.getSourceId(): String = when (this) {
    is DomainGooglePay -> GOOGLE_PAY_ID
    is DomainCard -> dataSourceId ?: id
    else -> id
}

/**
 * Business-solution payments and unknown types count as non-personal.
 */
@get:JvmName("isPersonalPaymentProperty")
val PaymentMethod2.isPersonalPayment: Boolean get() = getIsPersonalPayment()

fun PaymentMethod2.isPersonalPayment(): Boolean = getIsPersonalPayment()

fun PaymentMethod2.getIsPersonalPayment(): Boolean = when (this) {
    is DomainCard -> accountType == AccountType.PERSONAL
    is DomainTormenixCard -> accountType == AccountType.PERSONAL
    is DomainCash -> true
    is DomainGooglePay -> true
    is DomainApplePay -> true
    else -> false
}

/**
 * DomainTormenixCard is not checked here and always counts as non-business, even with a BUSINESS
 * accountType.
 */
val PaymentMethod2.isBusinessAccount: Boolean
    get() = when (this) {
        is DomainCard -> accountType == AccountType.BUSINESS
        is DomainCash -> false
        is DomainGooglePay -> false
        is DomainApplePay -> false
        is DomainBusinessSolutionPayment -> true
        else -> false
    }

/**
 * Cash and DomainTormenixCard are excluded regardless of account type.
 */
val PaymentMethod2.isWalletOrPersonalCard
    get() =
        when (this) {
            is DomainCard -> accountType == AccountType.PERSONAL
            is DomainGooglePay -> true
            is DomainApplePay -> true
            else -> false
        }

/**
 * These ids are the defaults of the matching payment classes, so changing one changes every
 * default-built instance's id.
 */
const val GOOGLE_PAY_ID = "google_pay"
const val APPLE_PAY_ID = "apple_pay"
const val CASH_ID = "cash"
