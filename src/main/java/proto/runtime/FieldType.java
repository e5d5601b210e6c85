package proto.runtime;

/**
 * Field kinds, each holding its default value; ENUM and MESSAGE have null defaults.
 */
public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(0F),
  DOUBLE(0D),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteSequence.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public final Object value;
  FieldType( Object defaultValue) {
    this.value = defaultValue;
  }
}
