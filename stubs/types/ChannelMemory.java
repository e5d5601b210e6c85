package types;

/**
 * Stand-in for kotlin-reflect's internal type under the name the renderer's type filters
 * (app/render/options) take it by; they read nothing of it.
 */
public abstract class ChannelMemory {
}
