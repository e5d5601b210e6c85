/*
 * One class serves two composable bodies, chosen by switchIndex, and casts its three untyped
 * fields to the types each body needs. Index 0 checks the masked changed bits and then calls
 * ListItemWrapper.ListItems with kind as a string list and data and extra as strings. Any other
 * index hands kind, data and extra to MarkupRenderer.Render as a ContentModel, a one-argument
 * function and a composable slot. A field of the wrong class throws ClassCastException at its
 * cast. The list element type and the function parameter types are not checked there.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.content.ContentModel
import app.markup.MarkupRenderer
import app.chat5.ListItemWrapper
import kotlin.jvm.internal.Lambda

class DispatchContent(
    val kind: Any?,
    val data: Any?,
    val extra: Any?,
    val flags: Int,
    val switchIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        when (switchIndex)
        {
            0 -> {
                if ((changed and 11) == 2 && composer.t()) {
                    composer.w()
                } else {
                    val modifier = androidx.compose.foundation.layout.f_2.h(Modifier.a_2.b, 8f, 0.0f, 2)
                    val flags: Int = this.flags
                    // This keeps bits 7-9 and 10-12 of flags and sets 70 (bits 1, 2 and 6). For
                    // example, flags = 1024 gives 0 or 70 or 1024 = 1094.
                    val listFlags: Int = (flags and 896) or 70 or (flags and 7168)
                    ListItemWrapper.ListItems(
                        modifier,
                        kind as List<String>,
                        data as String,
                        extra as String,
                        composer,
                        listFlags
                    )
                }
            }

            else -> {
                // This branch does no masked changed check and always sets bit 0 of flags.
                MarkupRenderer.Render(
                    kind as ContentModel,
                    data as Function1<Any?, Unit>,
                    extra as Function2<Composer, Int, Unit>,
                    composer,
                    flags or 1
                )
            }
        }
    }

}
