package app.encoding;

/**
 * Where an ObjectEncoder writes the fields of the value it encodes.
 */
public interface ObjectEncoderContext {
}
