package app.encoding;

import java.io.IOException;

/** A function which convert a java value into its equivalent encoded value. */
public interface ValueEncoder<TValue, TContext> {
  /**
   * Implementations of this interface should be able to encode the `value` into encoded value in
   * the `encoderContext`.
   */
  void encode(TValue value, TContext encoderContext) throws IOException;
}
