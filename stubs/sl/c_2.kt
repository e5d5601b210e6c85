/* Stand-in for Kotlin's class reference (KClass) under the short name the compiled-form view model lookups read it by: b() is its qualified name. */
@file:Suppress("ClassName")

package sl

import kotlin.reflect.KClass

class c_2(val kClass: KClass<*>) {
    fun b(): String? = kClass.qualifiedName
}
