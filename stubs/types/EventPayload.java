package types;

/**
 * Stand-in for the kind of kotlin-reflect's internal type that the renderer's non-wrapper filter
 * (app/render/options) leaves out, under the name it tests for.
 */
public abstract class EventPayload extends ChannelMemory {
}
