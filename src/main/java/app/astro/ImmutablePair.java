/*
 * Key/value entry whose value cannot be replaced: the inherited setValue throws
 * UnsupportedOperationException.
 */
package app.astro;

import java.util.AbstractMap;

public final class ImmutablePair extends AbstractMap.SimpleImmutableEntry {
  public ImmutablePair(Object key, Object value) {
    super(key, value);
  }
}
