/*
 * Stand-in for Jetpack Compose's semantics (androidx.compose.ui.semantics): a semantics modifier
 * holds the properties its block sets (content description, test tag, role, ...); the printed
 * tree shows them and a test finds nodes by them.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

open class SemanticsPropertyKey<T>(val name: String) {
    override fun toString() = name

    /** As a delegate on a receiver: setting sets the property; semantics are write-only there. */
    operator fun getValue(thisRef: S0.C_2, property: kotlin.reflect.KProperty<*>): T =
        throw UnsupportedOperationException("You cannot retrieve a semantics property directly")

    operator fun setValue(thisRef: S0.C_2, property: kotlin.reflect.KProperty<*>, value: T) {
        thisRef[this] = value
    }
}

/** The properties a semantics block set. */
class SemanticsConfiguration : semantics.SemanticsScope {
    val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    /** The properties under the short name the compiled-form readers use. */
    val i: Map<SemanticsPropertyKey<*>, Any?> get() = props

    override operator fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    operator fun <T> get(key: SemanticsPropertyKey<T>): T? = props[key] as T?

    fun <T> getOrNull(key: SemanticsPropertyKey<T>): T? = props[key] as T?

    operator fun contains(key: SemanticsPropertyKey<*>): Boolean = props.containsKey(key)

    /** Whether [text] is this node's tag, description or text. */
    fun matches(text: String): Boolean =
        this[SemanticsProperties.TestTag] == text || this[SemanticsProperties.ContentDescription] == text

    fun describe(): List<String> = buildList {
        this@SemanticsConfiguration[SemanticsProperties.TestTag]?.let { add("#$it") }
        this@SemanticsConfiguration[SemanticsProperties.ContentDescription]?.let { add("desc=\"$it\"") }
        this@SemanticsConfiguration[SemanticsProperties.StateDescription]?.let { add("state=\"$it\"") }
        this@SemanticsConfiguration[SemanticsProperties.Role]?.let { add("role=$it") }
    }
}

class SemanticsModifier(val mergeDescendants: Boolean, val configuration: SemanticsConfiguration) : Modifier.Element

typealias SemanticsPropertyReceiver = S0.C_2

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<String>("ContentDescription")
    val StateDescription = SemanticsPropertyKey<String>("StateDescription")
    val TestTag = SemanticsPropertyKey<String>("TestTag")
    val Text = SemanticsPropertyKey<String>("Text")
    val Role = SemanticsPropertyKey<Role>("Role")
    val InvisibleToUser = SemanticsPropertyKey<Unit>("InvisibleToUser")
    val Heading = SemanticsPropertyKey<Unit>("Heading")
    val Selected = SemanticsPropertyKey<Boolean>("Selected")
    val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")
    val OnClick = SemanticsPropertyKey<() -> Boolean>("OnClick")
    val CollectionInfo = SemanticsPropertyKey<S0.b_2>("CollectionInfo")
    val CollectionItemInfo = SemanticsPropertyKey<S0.c_2>("CollectionItemInfo")
    val SelectableGroup = SemanticsPropertyKey<Unit>("SelectableGroup")
}

@JvmInline
value class Role(val value: Int) {
    /**
     * Any value other than 0 to 5 prints as DropdownList in this stub, whereas Compose prints
     * DropdownList only for 6 and Unknown for other values.
     */
    override fun toString() = when (value) {
        0 -> "Button"
        1 -> "Checkbox"
        2 -> "Switch"
        3 -> "RadioButton"
        4 -> "Tab"
        5 -> "Image"
        else -> "DropdownList"
    }

    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val RadioButton = Role(3)
        val Tab = Role(4)
        val Image = Role(5)
        val DropdownList = Role(6)
    }
}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    then(SemanticsModifier(mergeDescendants, SemanticsConfiguration().also { it.properties() }))

/**
 * This stub only builds a merging semantics node and leaves the descendants' semantics in place,
 * unlike Compose, which clears the semantics of the descendants.
 */
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    then(SemanticsModifier(true, SemanticsConfiguration().also { it.properties() }))

var SemanticsPropertyReceiver.contentDescription: String
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.ContentDescription, value)
    }

var SemanticsPropertyReceiver.stateDescription: String
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.StateDescription, value)
    }

var SemanticsPropertyReceiver.testTag: String
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.TestTag, value)
    }

var SemanticsPropertyReceiver.role: Role
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.Role, value)
    }

var SemanticsPropertyReceiver.testTagsAsResourceId: Boolean
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.TestTagsAsResourceId, value)
    }

var SemanticsPropertyReceiver.selected: Boolean
    get() = error("write only")
    set(value) {
        set(SemanticsProperties.Selected, value)
    }

fun SemanticsPropertyReceiver.invisibleToUser() = set(SemanticsProperties.InvisibleToUser, Unit)
fun SemanticsPropertyReceiver.heading() = set(SemanticsProperties.Heading, Unit)
/**
 * The label is ignored and a null action sets nothing in this stub, whereas Compose always stores
 * an accessibility action holding both the label and the action.
 */
fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) {
    if (action != null) set(SemanticsProperties.OnClick, action)
}
