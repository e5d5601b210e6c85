package uk;

/**
 * Stand-in for a library class under its short name (which one no file tells), with the called
 * member only: the field {@code a} that the prebooking's {@code MultiCaseMapper} checks is set.
 */
public final class t_2 {
    public Object a;
}
