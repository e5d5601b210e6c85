package app.image2

import E3.f_2

/**
 * Determines whether two models set by an [AsyncImage] are equal and computes their hash codes.
 *
 * Default: [ImageModelEquality.Default].
 */
public interface ImageModelEquality {
    /**
     * Implementations must keep hashOf consistent with this: models judged equal need equal
     * hashes.
     */
    public fun areEqual(a: Any?, b: Any?): Boolean

    public fun hashOf(model: Any?): Int

    public companion object {
        /**
         * The default implementation of [ImageModelEquality]. Compares [f_2] models by their
         * properties and falls back to plain equality for any other model.
         */
        public val Default: ImageModelEquality =
            object : ImageModelEquality {

                override fun areEqual(a: Any?, b: Any?): Boolean {
                    if (this === b) return true
                    // Only when both models are f_2 are fields compared; any other pairing falls
                    // back to plain equality.
                    if (a !is f_2 || b !is f_2) return a == b
                    // Properties not listed here are ignored, so models differing only in them
                    // count as equal.
                    return a.a_5 == b.a_5 &&
                            a.b == b.b &&
                            a.d == b.d &&
                            a.e == b.e &&
                            a.f == b.f &&
                            a.q == b.q &&
                            a.r == b.r &&
                            a.s == b.s
                }

                override fun hashOf(model: Any?): Int {
                    if (model !is f_2) {
                        // A null model hashes to 0, following Kotlin's nullable hashCode.
                        return model.hashCode()
                    }
                    // Uses the same fields as areEqual, folded with a multiplier of 31. A null d
                    // or f contributes 0.
                    var result = model.a_5.hashCode()
                    result = 31 * result + model.b.hashCode()
                    result = 31 * result + (model.d?.hashCode() ?: 0)
                    result = 31 * result + model.e.hashCode()
                    result = 31 * result + (model.f?.hashCode() ?: 0)
                    result = 31 * result + model.q.hashCode()
                    result = 31 * result + model.r.hashCode()
                    result = 31 * result + model.s.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "AsyncImageModelEqualityDelegate.Default"
                }
            }
    }
}
