package app.playcore;

/**
 * Stand-in for Play Core's internal provider (the integrity client's internals, not served here):
 * hands out the value it stands for on each get.
 */
public interface Provider {
    Object get();
}
