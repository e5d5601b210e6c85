/*
 * Stand-in for Compose graphics' colour-space transfer function (a function of one double), under
 * the short name and method name app/booking's GammaCorrection implements it by.
 */
package colorspace;

public interface TransferFunction {
    double applyGammaCurve(double value);
}
