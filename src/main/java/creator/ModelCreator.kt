package creator

import com.google.gson.JsonElement

/** Turns a model of the chat SDK into its JSON form, to be stored, and back. */
abstract class ModelCreator<T, R : JsonElement> {
    /** The model the stored [data] holds, or null when it holds none. */
    abstract fun create(data: R): T?

    /** The JSON form of [instance]. */
    abstract fun create(instance: T): R?
}
