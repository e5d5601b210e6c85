package components;

import java.util.Set;

/** Stand-in for Firebase's component container under its short name: hands a factory the dependencies it declared. */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    /** Every instance registered as a member of the set of that type. */
    <T> Set<T> setOf(ChallengeTarget<T> target);
}
