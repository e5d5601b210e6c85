/*
 * Stand-ins for Jetpack Compose's lazy lists (androidx.compose.foundation.lazy) under the short
 * names the compiled-form files use: LazyListScope (C_2: b item, d items), LazyItemScope (c_2),
 * LazyColumn (b_2.a), the default content type (B_2.j).
 */
@file:Suppress("unused", "ClassName")

package F

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface C_2 : androidx.compose.foundation.lazy.LazyListScope {
    /** item. */
    fun b(key: Any?, contentType: Any?, content: Function3<c_2, Composer, Int, Unit>)

    /** items. */
    fun d(count: Int, key: Function1<Int, Any>?, contentType: Function1<Int, Any?>?, itemContent: Function4<c_2, Int, Composer, Int, Unit>)
}

interface c_2 : androidx.compose.foundation.lazy.LazyItemScope

object B_2 {
    /** The content type of an item that names none. */
    @JvmField val j: Function1<Int, Any?> = { null }
}

/** LazyDslKt: [a] LazyColumn. */
object b_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int
    ) = androidx.compose.foundation.lazy.emitLazyList(composer, "LazyColumn", modifier ?: Modifier) {
        @Suppress("UNCHECKED_CAST")
        (content as Function1<C_2, Any?>).invoke(it)
    }
}
