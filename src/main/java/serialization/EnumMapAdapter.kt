package serialization

import com.nimbusds.jose.shaded.gson.l_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import reaction.ReactionState
import supplier.MapSupplier

class EnumMapAdapter(@JvmField val type: Any) : MapSupplier {
    // Builds an EnumMap keyed by the first type argument of the wrapped type.
    override fun get(): Any {
        val mapType = type as Type
        if (mapType !is ParameterizedType) {
            // Raw Map or bare class types carry no key type, so no EnumMap can be built.
            throw l_2("Invalid EnumMap type: $mapType")
        }

        val keyType = mapType.actualTypeArguments[0]
        // EnumMap needs the key's Class; wildcard or type-variable arguments are rejected.
        if (keyType !is Class<*>) {
            throw l_2("Invalid EnumMap type: $mapType")
        }

        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    // Resumes the wrapped continuation with the value or the error carried by the state.
    fun write(value: ReactionState) {
        @Suppress("UNCHECKED_CAST")
        val out = type as Continuation<Any?>
        when (value) {
            is ReactionState.Idle -> out.resume(value.data)
            is ReactionState.PickingReaction -> out.resumeWithException(value.error)
        }
    }
}
