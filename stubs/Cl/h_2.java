package Cl;

/**
 * Stand-in for the short name under which the files use kotlin-reflect's Annotations: {@code m}
 * finds the annotation of a qualified name, as {@code app.store.MemberLookupMapper} calls it.
 */
public interface h_2 {
    Object m(names.QualifiedName fqName);
}
