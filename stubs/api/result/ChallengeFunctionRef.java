package api.result;

/**
 * Stand-in: the type of the copied request result's header ({@code RequestResult.header()}, an
 * AutoValue value class). No line makes one or reads a member, so it has none.
 */
public final class ChallengeFunctionRef {
    private ChallengeFunctionRef() {
    }
}
