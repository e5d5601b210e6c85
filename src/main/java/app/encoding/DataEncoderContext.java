package app.encoding;

/**
 * Where a DataEncoder writes the value it encodes.
 */
public interface DataEncoderContext {
}
