package components;

/** Stand-in for Firebase's qualified component type under its short name: the type a container is asked for. */
public final class ChallengeTarget<T> {
    public final Class<T> type;

    private ChallengeTarget(Class<T> type) {
        this.type = type;
    }

    public static <T> ChallengeTarget<T> of(Class<T> type) {
        return new ChallengeTarget<>(type);
    }
}
