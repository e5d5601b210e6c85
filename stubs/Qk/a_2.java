package Qk;

/** Stand-in for Hilt's GeneratedComponent marker under its short name. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
