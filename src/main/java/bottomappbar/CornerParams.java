package bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Four edge values held on top of EdgeTreatment; the class can be cloned.
 */
public final class CornerParams extends EdgeTreatment implements Cloneable {
    public float bottom;
    public float left;
    public float right;
    public float top;
}
