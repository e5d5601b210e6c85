package Rk;

/** Stand-in for Dagger's Factory marker under its short name, as the generated modules implement it. */
public interface d_2<T> {
}
