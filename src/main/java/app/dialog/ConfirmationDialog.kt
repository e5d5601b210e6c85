package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/**
 * A confirmation with up to three buttons, each text given as a string or a string resource (the
 * string wins); a button shows only with a text. [dialog] is null without a context. Cancelling
 * the dialog runs [onConfirm].
 */
class ConfirmationDialog(
    context: Context?,
    title: String? = null,
    titleRes: Int? = null,
    description: String? = null,
    descriptionRes: Int? = null,
    ctaText: String? = null,
    ctaTextRes: Int? = null,
    onCtaClick: (() -> Unit)? = null,
    ctaText2: String? = null,
    ctaText2Res: Int? = null,
    onCtaClick2: (() -> Unit)? = null,
    ctaText3: String? = null,
    onCtaClick3: (() -> Unit)? = null,
    @JvmField val onConfirm: () -> Unit = {},
) {
    /** The form the Java callers write: every argument, then the mask of those left at their default (nulls here). */
    constructor(
        context: Context?, title: String?, titleRes: Int?, description: String?, descriptionRes: Int?,
        ctaText: String?, ctaTextRes: Int?, onCtaClick: (() -> Unit)?, ctaText2: String?, ctaText2Res: Int?,
        onCtaClick2: (() -> Unit)?, ctaText3: String?, onCtaClick3: (() -> Unit)?, onConfirm: (() -> Unit)?, defaults: Int,
    ) : this(
        context, title, titleRes, description, descriptionRes, ctaText, ctaTextRes, onCtaClick,
        ctaText2, ctaText2Res, onCtaClick2, ctaText3, onCtaClick3, onConfirm ?: {},
    )

    val dialog: Dialog? = context?.let {
        fun text(text: String?, res: Int?) = text ?: res?.let(it::getString)
        AlertDialog.Builder(it).apply {
            text(title, titleRes)?.let(::setTitle)
            text(description, descriptionRes)?.let(::setMessage)
            text(ctaText, ctaTextRes)?.let { cta -> setPositiveButton(cta, NullableClickListener(onCtaClick)) }
            text(ctaText2, ctaText2Res)?.let { cta -> setNegativeButton(cta, NullableClickListenerB(onCtaClick2)) }
            ctaText3?.let { cta -> setNeutralButton(cta, NullableClickListenerC(onCtaClick3)) }
            setOnCancelListener(CancelListenerB(this@ConfirmationDialog))
        }.create()
    }

    fun show() {
        dialog?.show()
    }
}
