package y5;

import com.google.android.material.shape.EdgeTreatment;

/** Stand-in for Material's shape edge treatment under the short name the bottom app bar's corner parameters extend; it hands on to the served class. */
public class e_2 extends EdgeTreatment {
}
