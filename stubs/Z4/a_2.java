package Z4;

/** Stand-in for Material's animation utils under the short name the side sheet calls: {@code c} is the integer lerp. */
public final class a_2 {
  private a_2() {
  }

  /** The value {@code fraction} of the way from {@code start} to {@code end}, rounded. */
  public static int c(float fraction, int start, int end) {
    return start + Math.round(fraction * (end - start));
  }
}
