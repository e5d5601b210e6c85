package sampling;

import java.util.Random;

/** Stand-in for the remote logging SDK's rate sampler: keeps the given percentage of items. */
public final class RateSampler<T> {
    private final float sampleRate;
    private final Random random = new Random();

    public RateSampler(float sampleRate) {
        this.sampleRate = sampleRate;
    }

    public boolean sample() {
        return sampleRate >= 100f || (sampleRate > 0f && random.nextFloat() * 100f < sampleRate);
    }
}
