/*
 * Draws the image through a3.r_2.c with the given scope. While scope.b().z.value is
 * AsyncImagePainter.State.Loading, it also invokes the stored content after the image. Scope bits
 * are filled in and the skip check runs the same way as in FileTypeIconContent.
 */
package app.attachments

import androidx.compose.runtime.Composer

import coil.compose.AsyncImagePainter

class SubcomposeLoadingContent(
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int
) : Function3<a3.t_2, Composer, Int, Unit> {
    override fun invoke(scope: a3.t_2, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.J(scope)) 4 else 2
        }
        if ((flags and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            a3.r_2.c(
                scope, androidx.compose.foundation.layout.g_2.c, null, null, null, null, 0.0f, null, composer, flags and 0xe or 0x30, 126
            )
            val painterState = scope.b().z.value
            // The given content is only shown while the image is still loading.
            if (painterState is AsyncImagePainter.State.Loading) {
                // The content receives bits 7 to 9 of changedFlags, shifted down into bits 1 to 3.
                // For example, changedFlags 0x80 becomes 0x2.
                content.invoke(composer, changedFlags shr 6 and 0xe)
            }
        }
    }
}
