/*
 * Piecewise cubic Hermite interpolation over ascending knots, where each knot carries a vector of
 * values and a vector of slopes. Evaluation finds the segment holding x, maps x to p in [0,1] and
 * passes the segment's end values and slopes to hermiteValue or hermiteDerivative. Inputs outside
 * the knot range are clamped to the end knots. Scalar methods use only component 0; vector methods
 * fill as many components as values[0] has.
 */
package app.motion;

import curve.SplineBase;

public final class CubicSpline extends SplineBase {
  /**
   * Knots must ascend strictly, because each segment divides by its width h.
   */
  public double[] knots;
  /**
   * tangents[i][k] is the slope of component k at knot i per unit of x; it is multiplied by h
   * before entering the Hermite basis.
   */
  public double[][] tangents;
  public double[][] values;

  /**
   * Derivative with respect to p, equal to a(6p²-6p)+b(6p-6p²)+hc(3p²-4p+1)+hd(3p²-2p); callers
   * divide the result by h to get the slope per unit of x.
   */
  public static double hermiteDerivative(double h, double p, double a, double b, double c, double d) {
    double t2 = p * p;
    double p6 = p * 6.0;
    double h3 = 3.0 * h;
    return h * c
        + (h3 * c * t2
            + (h3 * d * t2 + (6.0 * t2 * a + (p6 * b + -6.0 * t2 * b) - p6 * a))
            - 2.0 * h * d * p
            - 4.0 * h * c * p);
  }

  /**
   * Hermite blend a(2p³-3p²+1)+b(3p²-2p³)+hc(p³-2p²+p)+hd(p³-p²), which gives a at p=0 and b at
   * p=1. Example: h=2, p=0.5, a=1, b=3, c=d=0 gives 0.5+1.5 = 2.
   */
  public static double hermiteValue(double h, double p, double a, double b, double c, double d) {
    double t2 = p * p;
    double t3 = t2 * p;
    double t2x3 = 3.0 * t2;
    double hd = h * d;
    double hc = h * c;
    return hc * p
        + (t3 * hc
            + (hd * t3 + (t3 * 2.0 * a + (t2x3 * b + -2.0 * t3 * b) - t2x3 * a + a))
            - hd * t2
            - 2.0 * h * c * t2);
  }

  @Override
  public double[] getKnots() {
    return knots;
  }

  @Override
  public double valueAt(double x) {
    var arr = knots;
    int size = arr.length;
    var res = values;
    if (x <= arr[0]) return res[0][0];
    else if (x >= arr[size - 1]) return res[size - 1][0];
    for (int idx = 0; idx < size - 1; idx++) {
      if (x == arr[idx]) return res[idx][0];
      else if (x < arr[idx + 1]) {
        double h = arr[idx + 1] - arr[idx];
        double p = (x - arr[idx]) / h;
        return hermiteValue(h, p, res[idx][0], res[idx + 1][0], tangents[idx][0], tangents[idx + 1][0]);
      }
    }
    // Reached only when x fails every comparison, as a NaN input does.
    return 0.0;
  }

  @Override
  public void valuesAt(double x, double[] y) {
    var arr = this.knots;
    int size = arr.length;
    var res = values;
    // y must hold at least rank entries. An exact knot hit is still interpolated with p=0, which
    // yields that knot's values.
    int rank = res[0].length;
    if (x <= arr[0]) {
      for (int i = 0; i < rank; i++) y[i] = res[0][i];
      return;
    } else if (x >= arr[size - 1]) {
      for (int i = 0; i < rank; i++) y[i] = res[size - 1][i];
      return;
    }
    for (int idx = 0; idx < size - 1; idx++) {
      if (x == arr[idx]) {
        for (int t = 0; t < rank; t++) y[t] = res[idx][t];
      }
      if (x < arr[idx + 1]) {
        double h = arr[idx + 1] - arr[idx];
        double p = (x - arr[idx]) / h;
        for (int i = 0; i < rank; i++) {
          y[i] = hermiteValue(h, p, res[idx][i], res[idx + 1][i], tangents[idx][i], tangents[idx + 1][i]);
        }
        return;
      }
    }
  }

  @Override
  public void floatValuesAt(double x, float[] fl) {
    var arr = knots;
    int size = arr.length;
    var res = values;
    int rank = res[0].length;
    if (x <= arr[0]) {
      for (int i = 0; i < rank; i++) fl[i] = (float) (res[0][i]);
      return;
    } else if (x >= arr[size - 1]) {
      for (int i = 0; i < rank; i++) fl[i] = (float) (res[size - 1][i]);
      return;
    }
    for (int idx = 0; idx < size - 1; idx++) {
      if (x == arr[idx]) {
        for (int t = 0; t < rank; t++) {
          fl[t] = (float) (res[idx][t]);
        }
      }
      if (x < arr[idx + 1]) {
        double h = arr[idx + 1] - arr[idx];
        double p = (x - arr[idx]) / h;
        for (int i = 0; i < rank; i++) {
          fl[i] = (float) hermiteValue(h, p, res[idx][i], res[idx + 1][i], tangents[idx][i], tangents[idx + 1][i]);
        }
        return;
      }
    }
  }

  @Override
  public double derivativeAt(double x) {
    var arr = knots;
    int size = arr.length;
    // Clamping makes the result outside the range equal to the end segment's slope at its end
    // knot, not zero. The <= test places an interior knot in its left segment. With the earlier
    // example, the derivative with respect to p is 3, and dividing by h=2 gives 1.5.
    if (x < arr[0]) x = arr[0];
    else if (x >= arr[size - 1]) x = arr[size - 1];
    var res = values;
    for (var knot = 0; knot < size - 1; knot++) {
      if (x <= arr[knot + 1]) {
        double h = arr[knot + 1] - arr[knot];
        double u = (x - arr[knot]) / h;
        double a = res[knot][0];
        double b = res[knot + 1][0];
        double c = tangents[knot][0];
        double d = tangents[knot + 1][0];
        return hermiteDerivative(h, u, a, b, c, d) / h;
      }
    }
    return 0.0;
  }

  @Override
  public void derivativesAt(double x, double[] deriv) {
    var arr = knots;
    int size = arr.length;
    var res = values;
    int rank = res[0].length;
    if (x <= arr[0]) x = arr[0];
    else if (x >= arr[size - 1]) x = arr[size - 1];
    for (var idx = 0; idx < size - 1; idx++) {
      if (x <= arr[idx + 1]) {
        double h = arr[idx + 1] - arr[idx];
        double p = (x - arr[idx]) / h;
        for (int i = 0; i < rank; i++) {
          deriv[i] = hermiteDerivative(h, p, res[idx][i], res[idx + 1][i], tangents[idx][i], tangents[idx + 1][i]) / h;
        }
        return;
      }
    }
  }

  public CubicSpline() {
    super(0);
  }
}
