/*
 * Input filter that keeps only ASCII letters, digits and spaces.
 */
package app.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Only let alphanumerics and spaces in the given filed
 */
public final class AlphanumericInputFilter implements InputFilter {
  @Override
  public final CharSequence filter(CharSequence charSequence, int start, int end,
                                   Spanned spanned, int dstart, int dend) {
    if (charSequence.equals("")) return charSequence;
    // Input that is already fully allowed is returned as is; otherwise other characters are
    // removed, so pasting "a-b!c" inserts "abc".
    if (charSequence.toString()
        .matches("[a-zA-Z0-9 ]+")) return charSequence;
    else return charSequence.toString()
        .replaceAll("[^a-zA-Z0-9 ]", "");
  }
}
