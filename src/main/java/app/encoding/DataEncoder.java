/*
 * A ValueEncoder whose encode method writes into a DataEncoderContext.
 */
package app.encoding;

public interface DataEncoder<T> extends ValueEncoder<T, DataEncoderContext> {}
