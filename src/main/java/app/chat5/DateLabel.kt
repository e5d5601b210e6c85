/*
 * Shows when a MessageItem was created. Its createdAt is formatted by Android's DateUtils using
 * the Context read through the composer. The result is passed to W.p2_2.b with a color derived
 * from 0.38f and the palette's o entry, and with the o style from w2_2.a_5.
 */
package app.chat5

import W.v2_2
import W.w2_2
import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.message.MessageItem
import kotlin.jvm.internal.Lambda

class DateLabel(
    val date: MessageItem,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        if ((flags and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            val item: MessageItem = this.date
            composer.f(-136967428)
            val createdAt = item.createdAt
            val context: Context = composer.e(AndroidCompositionLocals_androidKt.b_6) as Context
            // Flag 1 is DateUtils.FORMAT_SHOW_TIME. createdAt is taken as epoch milliseconds, as
            // formatDateTime expects.
            val formatDateTime: String = DateUtils.formatDateTime(context, createdAt, 1)
            composer.H()
            W.p2_2.b(formatDateTime, null, t0.Y_2.b(0.38f, (composer.e(W.I_2.a_5) as W.H_2).o), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.e(w2_2.a_5) as v2_2).o, composer, 0, 0, 65530)
        }
    }
}
