/*
 * Provides three independent helpers with no shared state: a suspend wait until an Android
 * Lifecycle reaches STARTED, a lenient %s formatter that survives arguments whose toString throws,
 * and a reader that turns a Kotlin function object's @Metadata annotation into a
 * ReflectedFunction.
 */
package app.core.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import classdata.MetadataReader
import classdata.MetadataVersion
import classdata.StringBytesDecoder

import deserialization.FunctionLoaders

import java.io.ByteArrayInputStream
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.Metadata
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import proto.ParserSupport
import proto.ProtoFormatException
import proto.ProtoInputStream

import reflection.DescriptorDeserializer
import reflection.FunctionContainer
import reflection.ReflectedFunction

import runtime.KotlinFunction

import schema.FunctionProto

import types.TypeLookup

/**
 * Returns at once if the lifecycle is already STARTED or RESUMED. Otherwise it suspends until an
 * onStart callback resumes it.
 */
suspend fun Lifecycle.suspendUntilCancelled() {
    val lifecycle = this
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        return
    }

    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val newObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }
            observer = newObserver
            lifecycle.addObserver(newObserver)
        }
    } finally {
        // Runs whether the wait ends through onStart or through cancellation, so the observer is
        // not left registered on the lifecycle.
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Replaces each %s in order with the next argument's string form. For example, "a %s b %s" with
 * (1) gives "a 1 b %s", and "x %s" with (1, 2, 3) gives "x 1 [2, 3]". The vararg array is
 * overwritten with these strings, and a null argument becomes "null".
 */
@Suppress("UNCHECKED_CAST")
fun String.formatTemplate(vararg args: Any?): String {
    args.forEachIndexed { index, arg ->
        (args as Array<Any?>)[index] = try {
            arg?.toString() ?: "null"
        } catch (ex: Exception) {
            // This branch is reached only when toString threw, so arg is non-null here. The id
            // combines the class name with the identity hash in hex, which identifies the object
            // without calling toString again.
            val id = "${arg!!::class.java.name}@${Integer.toHexString(System.identityHashCode(arg))}"
            Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for $id", ex)
            "<${id} threw ${ex::class.java.name}>"
        }
    }

    // Format
    val builder = StringBuilder(args.size * 16 + this.length)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = this.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(this, templateStart, placeholderStart)
        builder.append(args[i])
        templateStart = placeholderStart + 2
        i++
    }
    builder.append(this, templateStart, this.length)

    // Append unused args
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        for ( j in i until args.size) {
            builder.append(", ")
            builder.append(args[j])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun KotlinFunction.readClassMetadata(): ReflectedFunction? {
    val instance = this

    // Returns null when the class has no @Metadata annotation or its d1 array is empty.
    @Suppress("UsePropertyAccessSyntax")
    val metadata = instance.javaClass.getAnnotation(Metadata::class.java) ?: return null

    // Read `d1` field from the `@Metadata` annotation to load the Protobuf data class
    val data1 = metadata.data1.takeUnless { it.isEmpty() } ?: return null

    // Read `d2` field from the `@Metadata` annotation to load the string table
    val strings = metadata.data2

    // The decoded d1 bytes hold the name table first, so readNameResolver must consume it before
    // the function proto is parsed from where it stopped.
    val stream = ByteArrayInputStream(StringBytesDecoder.decode(data1))
    val nameResolver = MetadataReader.readNameResolver(stream, strings)

    // The function proto follows the string table in the same stream
    val input = ProtoInputStream(stream)
    val functionProto = FunctionProto.PARSER.parsePartial(input, MetadataReader.extensionRegistry)
    try {
        // Requires parsing to have stopped on tag 0. Otherwise the partially parsed proto is
        // attached to the exception, and the exception is rethrown.
        input.checkLastTag(0)
    } catch (e: ProtoFormatException) {
        e.unfinishedMessage = functionProto
        throw e
    }
    ParserSupport.checkInitialized(functionProto)

    val flags = metadata.extraInt
    // A bit value of 8 in extraInt marks pre-release metadata. For example, extraInt 10 gives 10
    // and 8 = 8, so isPreRelease is true.
    val isPreRelease = flags and 8 != 0

    val metadataVersion = MetadataVersion(metadata.metadataVersion, isPreRelease)
    return ReflectedFunction(
        FunctionContainer.EMPTY,
        DescriptorDeserializer.deserialize(
            instance.javaClass,
            functionProto,
            nameResolver,
            TypeLookup(functionProto.typeTable),
            metadataVersion,
            FunctionLoaders.LOAD_FUNCTION
        )
    )
}
