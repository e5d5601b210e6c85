package api.result;

/**
 * Stand-in: the type of the copied request result's status ({@code RequestResult.status()}, an
 * AutoValue value class). No line makes one or reads a member, so it has none.
 */
public final class SectionState {
    private SectionState() {
    }
}
