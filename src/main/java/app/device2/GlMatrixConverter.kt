package app.device2

import android.graphics.Matrix

/**
 * Utility class for converting a [Matrix] instance to and from a GL format
 * (16 values).
 */
class GlMatrixConverter : Tagged {

    /**
     * Both functions write into the caller's array, so it must hold at least 16 floats.
     */
    companion object {

        /**
         * Converts a 3x3 matrix to a 4x4 matrix (Retaining the translation coordinates)
         * @param matrix The source 3x3 matrix
         * @param values Receives the values of the GL matrix
         */
        fun toGlMatrix(matrix: Matrix, values: FloatArray) {
            // Fills the first nine slots with the 3x3 values; they are copied out before any slot
            // is overwritten.
            matrix.getValues(values)
            val m0 = values[Matrix.MSCALE_X]
            val m1 = values[Matrix.MSKEW_X]
            val m2 = values[Matrix.MTRANS_X]
            val m3 = values[Matrix.MSKEW_Y]
            val m4 = values[Matrix.MSCALE_Y]
            val m5 = values[Matrix.MTRANS_Y]
            val m6 = values[Matrix.MPERSP_0]
            val m7 = values[Matrix.MPERSP_1]
            val m8 = values[Matrix.MPERSP_2]

            // Rearranges the nine values into 4x4 form; the 3x3 translations move to slots 12 and
            // 13 and the third-row last value to slot 15.
            values[Matrix.MSCALE_X] = m0
            values[Matrix.MSKEW_X] = m3
            values[Matrix.MTRANS_X] = 0f
            values[Matrix.MSKEW_Y] = m6
            values[Matrix.MSCALE_Y] = m1
            values[Matrix.MTRANS_Y] = m4
            values[Matrix.MPERSP_0] = 0f
            values[Matrix.MPERSP_1] = m7
            values[Matrix.MPERSP_2] = 0f

            // Slot 10 is set to 1 and the rest of the third row to 0.
            values[9] = 0f
            values[10] = 1f
            values[11] = 0f

            values[12] = m2
            values[13] = m5
            values[14] = 0f
            values[15] = m8
        }

        /**
         * Sets the current [Matrix] from a GL matrix instance
         * @param matrix The target 3x3 Matrix
         * @param values The values of the incoming GL matrix
         */
        fun setFromGlMatrix(
            matrix: Matrix,
            values: FloatArray
        ) {
            // Reads the first nine values and slots 12, 13 and 15 before the first nine slots are
            // overwritten.
            val m0 = values[Matrix.MSCALE_X]
            val m1 = values[Matrix.MSCALE_X + 1]
            val m2 = values[Matrix.MSCALE_X + 2]
            val m3 = values[Matrix.MSCALE_X + 3]

            val m4 = values[Matrix.MSCALE_X + 4]
            val m5 = values[Matrix.MSCALE_X + 5]
            val m6 = values[Matrix.MSCALE_X + 6]
            val m7 = values[Matrix.MSCALE_X + 7]
            val m8 = values[Matrix.MSCALE_X + 8]

            val m12 = values[12]
            val m13 = values[13]
            val m15 = values[15]

            // Packs a 3x3 matrix into the first nine slots, taking translation from 12 and 13 and
            // the last value from 15.
            values[0] = m0
            values[1] = m4
            values[2] = m12
            values[3] = m1
            values[4] = m5
            values[5] = m13
            values[6] = m3
            values[7] = m7
            values[8] = m15
            // The first nine slots are restored afterwards, so the caller's GL array is left as it
            // was passed in.
            matrix.setValues(values)

            values[0] = m0
            values[1] = m1
            values[2] = m2
            values[3] = m3
            values[4] = m4
            values[5] = m5
            values[6] = m6
            values[7] = m7
            values[8] = m8
        }
    }

    /**
     * The tag is always empty and anything assigned to it is discarded.
     */
    override var tag: String
        get() = ""
        set(value) {}
}
