/*
 * Three-valued choice with no data of its own; ChartSettings holds one.
 */
package app.astro;

public enum Modality {
  A,
  B,
  C
}
