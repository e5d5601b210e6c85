package Cl;

/** Stand-in for the short name under which the files use kotlin-reflect's Annotated: {@code j} gives its annotations. */
public interface a_2 {
    h_2 j();
}
