// Stand-in for androidx.constraintlayout's CurveFit: base of the motion curves, sampled at x.
package curve;

public abstract class SplineBase {
    /** id: the merged class's id (0 = monotonic spline), which changes nothing here. */
    public SplineBase(int id) {
    }

    public abstract double[] getKnots();

    public abstract double valueAt(double x);

    public abstract void valuesAt(double x, double[] y);

    public abstract void floatValuesAt(double x, float[] y);

    public abstract double derivativeAt(double x);

    public abstract void derivativesAt(double x, double[] slopes);
}
