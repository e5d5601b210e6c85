/*
 * Stores a polynomial in Y whose coefficients are elements of a binary Galois field, each held as
 * an int bit pattern at the index of its power. The array constructor trims trailing zeros and
 * sets degree through updateDegree, and both coefficient and equals rely on that degree. Code that
 * writes the public fields directly must call updateDegree afterwards. add and scale take and
 * return raw arrays without changing the instance, and scale multiplies through
 * PolynomialFieldUtils.multiplyMod under field.polynomial.
 */
package app.galois;

public final class GfPolynomial {
    /**
     * Index i holds the coefficient of Y^i; after the array constructor there are no trailing
     * zeros, except the single 0 of the zero polynomial.
     */
    public int[] coefficients;
    /**
     * Index of the highest non-zero coefficient, or -1 for the zero polynomial.
     */
    public int degree;
    /**
     * Supplies the reduction polynomial for scale, the bitWidth for toString, and part of equality
     * and the hash; the no-argument constructor leaves it null.
     */
    public GaloisField field;

    public GfPolynomial() {
    }

    public GfPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        // An empty or all-zero array becomes {0}. An array without trailing zeros is cloned, so
        // the caller's array is not shared. Any other array has its prefix copied up to the last
        // non-zero entry, so {5, 0, 3, 0, 0} becomes {5, 0, 3} with degree 2.
        int lastNonZeroIndex = lastNonZeroIndex(coefficients);
        int[] temp;
        if (lastNonZeroIndex == -1) {
            // all coefficients are zero - constant polynomial
            temp = (new int[] {0});
        } else if (coefficients.length == lastNonZeroIndex + 1) {
            temp = coefficients.clone();
        } else {
            temp = new int[lastNonZeroIndex + 1];
            System.arraycopy(coefficients, 0, temp, 0, lastNonZeroIndex + 1);
        }
        this.coefficients = temp;
        updateDegree();
    }

    /**
     * Scans from the end and returns -1 for an empty or all-zero array; {1, 0, 2, 0} gives 2.
     */
    public static int lastNonZeroIndex(int[] array) {
        int i2 = array.length - 1;
        while (i2 >= 0 && array[i2] == 0) {
            i2--;
        }
        return i2;
    }

    /**
     * Coefficients are added by XOR. The result has the longer length and is not trimmed, so {1,
     * 2} plus {3} gives {2, 2}.
     */
    public final int[] add(int[] a, int[] b) {
        int[] result;
        int[] minTerm;
        if (a.length < b.length) {
            result = new int[b.length];
            System.arraycopy(b, 0, result, 0, b.length);
            minTerm = a;
        } else {
            result = new int[a.length];
            System.arraycopy(a, 0, result, 0, a.length);
            minTerm = b;
        }
        for (int i = minTerm.length - 1; i >= 0; i--) {
            result[i] = result[i] ^ minTerm[i];
        }
        return result;
    }

    /**
     * Gives -1 when every coefficient is zero, which is why the zero polynomial {0} has degree -1.
     */
    public final void updateDegree() {
        this.degree = this.coefficients.length - 1;
        while (this.degree >= 0 && this.coefficients[this.degree] == 0) {
            this.degree--;
        }
    }

    /**
     * Indices below 0 or above degree read as 0, so callers may index past the stored terms.
     */
    public final int coefficient(int i) {
        if (i < 0 || i > this.degree) {
            return 0;
        }
        return this.coefficients[i];
    }

    /**
     * A zero input or a zero scalar gives {0}. A scalar of 1 gives a copy of full length. Any
     * other scalar gives a result trimmed to the input's last non-zero index.
     */
    public final int[] scale(int[] a, int scalar) {
        int lastNonZeroIndex = lastNonZeroIndex(a);
        if (lastNonZeroIndex == -1 || scalar == 0) {
            return new int[] {0};
        }
        if (scalar == 1) {
            int[] retcoeff = new int[a.length];
            System.arraycopy(a, 0, retcoeff, 0, a.length);
            return retcoeff;
        }
        int[] retcoeff2 = new int[(lastNonZeroIndex + 1)];
        for (int i = lastNonZeroIndex; i >= 0; i--) {
            retcoeff2[i] = PolynomialFieldUtils.multiplyMod(a[i], scalar, this.field.polynomial);
        }
        return retcoeff2;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof GfPolynomial)) {
            return false;
        }
        GfPolynomial other = (GfPolynomial) o;
        if (!this.field.equals(other.field)) {
            return false;
        }
        int[] coeffs = this.coefficients;
        int[] otherCoeffs = other.coefficients;
        // Trailing zeros are ignored: coefficients are compared only up to the last non-zero
        // index, once fields and degrees match.
        if (this.degree != other.degree) {
            return false;
        }
        int lastIndex = lastNonZeroIndex(coeffs);
        int otherLastIndex = lastNonZeroIndex(otherCoeffs);
        if (lastIndex != otherLastIndex) {
            return false;
        }
        for (int i = 0; i <= lastIndex; i++) {
            if (coeffs[i] != otherCoeffs[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the generator polynomial and folds in every stored coefficient with
        // factor 31, trailing zeros included.
        int hashCode = this.field.polynomial;
        for (int i = 0; i < this.coefficients.length; i++) {
            hashCode = (hashCode * 31) + this.coefficients[i];
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        GaloisField galoisField = this.field;
        StringBuilder sb = new StringBuilder();
        sb.append(" Polynomial over ");
        sb.append(galoisField.toString());
        sb.append(": \n");
        String str = sb.toString();
        // Prints each coefficient as exactly bitWidth binary digits, most significant first, then
        // Y^i+, from i = 0 upward. Higher bits are dropped. With bitWidth 4 and {3, 1}, the text
        // ends in 0011Y^0+0001Y^1+;
        int m = this.coefficients.length;
        for (int i = 0; i < m; i++) {
            StringBuilder stringBuilder = new StringBuilder().append(str);
            int currentCoefficient = this.coefficients[i];
            String bin = "";
            for (int j = 0; j < galoisField.bitWidth; j++) {
                bin = ((currentCoefficient & 0xFFFFFFFF & 1) == 0 ? "0" : "1") + bin;
                currentCoefficient >>>= 1;
            }
            str = stringBuilder.append(bin).append("Y^").append(i).append("+").toString();
        }
        return str + ";";
    }
}
