package app.encoding;

/** Function which can convert a java object into its encoded representation. */
public interface ObjectEncoder<T> extends ValueEncoder<T, ObjectEncoderContext> {}
