package coil3.compose;

/** Stand-in for Coil's AsyncImagePainter.State under its short name: {@code e_2.a.a} is its Empty state. */
public final class e_2 {
  private e_2() {
  }

  public static final class a {
    public static final AsyncImagePainter.State.Empty a = AsyncImagePainter.State.Empty.INSTANCE;

    private a() {
    }
  }
}
