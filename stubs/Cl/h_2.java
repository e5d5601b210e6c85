package Cl;

/** Stand-in for the short name under which the files use kotlin-reflect's Annotations. */
public interface h_2 {
}
