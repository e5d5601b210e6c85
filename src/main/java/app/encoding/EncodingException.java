package app.encoding;

/** An exception to indicate an error during encoding. */
public final class EncodingException extends RuntimeException {

  /**
   * Thrown unchecked, so encoders can fail without declaring it.
   */
  public EncodingException(String message) {
    super(message);
  }

  public EncodingException(String message, Throwable cause) {
    super(message, cause);
  }
}
