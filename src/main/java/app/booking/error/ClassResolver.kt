package app.booking.error

import capability.StringMatchersImport
import org.jetbrains.kotlin.incremental.components.NoLookupLocation
import org.jetbrains.kotlin.name.ClassId
import org.jetbrains.kotlin.name.FqName
import org.jetbrains.kotlin.name.Name

/**
 * Resolves the class with the given [classId], or returns null when it is missing or is not a class.
 */
fun MessageItemWrapper.findClassOrNull(classId: ClassId): ClassDescriptor? {
    return resolveClassChain(classId) as? ClassDescriptor
}

/**
 * Looks up [classId] first in the module supplied by this module's capability (if any), then in
 * this module itself, without throwing on failure — returns null when the top-level class or any
 * nested segment is missing.
 */
fun MessageItemWrapper.resolveClassChain(classId: ClassId): ClassifierDescriptor? {
    // The capability's module is searched first, and a hit there wins over this module; a miss
    // falls back to this module.
    val primary = getCapability(StringMatchersImport.moduleCapability)?.getModule()
    val packageFqName = classId.packageFqName
    val segments = classId.relativeClassName.toUnsafe().pathSegments()
    if (primary != null) {
        val hit = walk(primary, packageFqName, segments)
        if (hit != null) return hit
    }
    return walk(this, packageFqName, segments)
}

private fun walk(module: MessageItemWrapper, pkg: FqName, segments: List<Name>): ClassifierDescriptor? {
    val packageDeclarations = module.getPackage(pkg)
    val packageMemberScope = packageDeclarations.memberScope
    // segments must be non-empty, because first() throws on an empty list; the top-level name may
    // resolve to any classifier.
    var descriptor: ClassifierDescriptor? = packageMemberScope.getContributedClassifier(
        segments.first(), NoLookupLocation.FROM_DESERIALIZATION,
    ) ?: return null
    // Each further name is looked up among the previous class's inner classes; a non-class
    // container or a missing name gives null.
    for (nestedName in segments.subList(1, segments.size)) {
        val containerClass = descriptor as? ClassDescriptor ?: return null
        val containerMemberScope = containerClass.unsubstitutedInnerClassesScope
        descriptor = containerMemberScope.getContributedClassifier(nestedName, NoLookupLocation.FROM_DESERIALIZATION)
            as? ClassDescriptor ?: return null
    }
    return descriptor
}

/**
 * Never returns null: an unresolvable id gets a class from notFoundClasses instead.
 */
fun MessageItemWrapper.findClassOrNotFound(
    classId: ClassId, notFoundClasses: FormController,
): ClassDescriptor {
    val found = findClassOrNull(classId)
    if (found != null) {
        return found
    }

    // One entry for the class and for each of its outer classes.
    val typeParametersCount = generateSequence(classId, ClassId::outerClassId).map { 0 }.toList()
    // For Outer.Inner the list is [0, 0], so neither level gets type parameters.
    return notFoundClasses.getOrCreateClass(classId, typeParametersCount)
}
