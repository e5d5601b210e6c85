/*
 * Holds six prebuilt composable lambdas, each made by h0.a_2 from a fixed key, false, and a nested
 * singleton. Three forward to ReactionViews: a chip per MentionEntry, a user list and a user info
 * row, each with a fixed flag value. The other three take a scope and a Coil image state and
 * repeat the flag checks and drawing calls of ImageComposables; the loading and error lambdas draw
 * the same drawable.
 */
package reactions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import images.ImagePainters
import kotlin.jvm.internal.Lambda
import reactions2.MentionEntry
import reactionviews.ReactionViews
import users.UserInfo

// ═══════════════════════════════════════════════════════════════════════════
//  ReactionComposables — prebuilt composable lambdas for reaction UI
// ═══════════════════════════════════════════════════════════════════════════

object ReactionComposables {
    /** Individual reaction item content */
    val reactionItem =
        h0.a_2(
            284570551,
            false,
            ReactionComposables.ReactionItemContent,
        )

    /** User list content block */
    val userListBlock =
        h0.a_2(
            339035104,
            false,
            ReactionComposables.UserListContent,
        )

    /** User info row content block */
    val userInfoBlock =
        h0.a_2(
            41783682,
            false,
            ReactionComposables.UserInfoContent,
        )

    /** Placeholder image while loading */
    val loadingPlaceholder =
        h0.a_2(
            -523746800,
            false,
            ReactionComposables.LoadingPlaceholderContent,
        )

    /** Image content once loaded */
    val successImage =
        h0.a_2(
            -330247446,
            false,
            ReactionComposables.SuccessImageContent,
        )

    /** Fallback image on error */
    val errorImage =
        h0.a_2(
            -2093276858,
            false,
            ReactionComposables.ErrorImageContent,
        )

    // ── Nested singletons: the lambdas behind the prebuilt reaction UI ──

    object ReactionItemContent : Lambda<Unit>(3),
        Function3<MentionEntry, Composer, Int, Unit> {
        override fun invoke(
            reaction: MentionEntry,
            composer: Composer,
            flags: Int,
        ) {
            // ReactionChip gets the fixed flag value 56 and a Modifier built by f_2.f(Modifier,
            // 8f).
            ReactionViews.ReactionChip(
                reaction,
                androidx.compose.foundation.layout.f_2.f(Modifier, 8f),
                0,
                composer,
                56,
            )
        }
    }

    object UserListContent : Lambda<Unit>(3),
        Function3<List<Any?>, Composer, Int, Unit> {
        override fun invoke(
            userList: List<Any?>,
            composer: Composer,
            flags: Int,
        ) {
            // UserList gets the list as given, with both optional arguments null and the fixed
            // value 8; an empty list is forwarded unchanged.
            ReactionViews.UserList(userList, null, null, composer, 8)
        }
    }

    object UserInfoContent : Lambda<Unit>(3),
        Function3<UserInfo, Composer, Int, Unit> {
        override fun invoke(
            userInfo: UserInfo,
            composer: Composer,
            flags: Int,
        ) {
            // UserInfoRow likewise gets null for its second argument and the fixed value 8.
            ReactionViews.UserInfoRow(userInfo, null, composer, 8)
        }
    }

    object LoadingPlaceholderContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            loading: AsyncImagePainter.State.Loading,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            // As in the other image lambdas, bits 0xe take 4 or 2 from composer.J(scope) only when
            // the caller left them at zero.
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            // Drawing is skipped only when mask and 0x28b equals 130 with composer.t() true; flags
            // 0x80 with J false, for example, gives mask 0x82 and takes composer.w().
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                val painter = ImagePainters.rememberDrawablePainter(2131165621, composer, 0)
                val contentScale = J0.l_2.a_2.e
                a3.r_2.c(
                    scope,
                    null,
                    painter,
                    null,
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0x30000,
                    109,
                )
            }
        }
    }

    /**
     * No painter or content scale goes to a3.r_2.c here, and 0xc00000 and 63 replace the 0x30000
     * and 109 used for loading and error.
     */
    object SuccessImageContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Success, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            success: AsyncImagePainter.State.Success,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                a3.r_2.c(
                    scope,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0xc00000,
                    63,
                )
            }
        }
    }

    /**
     * The body is the same as LoadingPlaceholderContent, so loading and error render the same
     * drawable with the same content scale.
     */
    object ErrorImageContent : Lambda<Unit>(4),
        Function4<a3.t_2, AsyncImagePainter.State.Error, Composer, Int, Unit> {
        override fun invoke(
            scope: a3.t_2,
            error: AsyncImagePainter.State.Error,
            composer: Composer,
            flags: Int,
        ) {
            var mask = flags
            if ((mask and 0xe) == 0) {
                mask = mask or if (composer.J(scope)) 4 else 2
            }
            if ((mask and 0x28b) == 130 && composer.t()) {
                composer.w()
            } else {
                val painter = ImagePainters.rememberDrawablePainter(2131165621, composer, 0)
                val contentScale = J0.l_2.a_2.e
                // Masking with 0xe before adding 0x30000 keeps only the scope's bits; mask 0x86 is
                // forwarded as 0x30006.
                a3.r_2.c(
                    scope,
                    null,
                    painter,
                    null,
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    mask and 0xe or 0x30000,
                    109,
                )
            }
        }
    }
}
