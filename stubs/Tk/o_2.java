package Tk;

/** Stand-in for kotlin.NoWhenBranchMatchedException under the short name the files throw it by. */
public final class o_2 extends kotlin.NoWhenBranchMatchedException {
    public o_2() {
        super();
    }
}
