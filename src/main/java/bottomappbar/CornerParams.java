package bottomappbar;

/**
 * Four edge values held on top of y5.e_2; the class can be cloned.
 */
public final class CornerParams extends y5.e_2 implements Cloneable {
    public float bottom;
    public float left;
    public float right;
    public float top;
}
