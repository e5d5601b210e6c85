package mapping;

/** androidx's {@code Function} (a live data value mapping) under the name the consumer SDK's live data calls it by. */
public interface Mapper<I, O> extends androidx.arch.core.util.Function<I, O> {
}
