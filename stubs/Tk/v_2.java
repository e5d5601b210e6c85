package Tk;

/** Stand-in for the short name under which the files build kotlin.Triple; {@code triple} is the Triple. */
public final class v_2<A, B, C> {
    public final kotlin.Triple<A, B, C> triple;

    public v_2(A first, B second, C third) {
        this.triple = new kotlin.Triple<>(first, second, third);
    }
}
