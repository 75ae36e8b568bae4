/*
 * Keeps app-wide chart settings and chart state in static fields, guarded by the class lock.
 * Settings are rebuilt from stored preferences when a field is missing or the expiry time has
 * passed, and chart state is built from those settings. The analytics and crash helpers set up
 * Firebase once, do nothing while AppGuard reports disabled, replace non-alphanumeric characters
 * in event names with underscores, and swallow their own failures. encodeRange writes a list of
 * byte strings into an okio Buffer as a flat tree of ints.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import au.com.evnelia.asta.app.module.AstaApplication;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.astro.Modality;

import com.google.android.gms.internal.measurement.p3_2;
import app.astro.BirthProfiles;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.shared.TimedTask;

import okio.Buffer;

import okio.ByteString;

import app.errors.ConfigException;
import app.errors.ReportableException;

import app.prefs.PreferenceStore;

/**
 * Caches chart settings and chart state shared across the app, and wraps analytics and crash
 * reporting. Subclasses receive payloads and errors.
 */
public abstract class AppTelemetry {

  public static ChartSettings config;
  public static ChartReadiness chartState;
  public static boolean analyticsInitialized = false;

  public static FirebaseAnalytics analytics;

  /**
   * Encodes strings[from, to) as one node, then its children, all as 4-byte ints. Positions are
   * counted in ints from positionOffset. A negative child value is minus the child's absolute int
   * position; a non-negative one is a leaf index taken from indices. For example, with "ab" and
   * "ac" (indices 0 and 1) at byte 0, a scan node is written as -1, -1, 'a'. Its child, a branch
   * node, is written as 2, -1, 'b', 'c', 0, 1.
   */
  public static void encodeRange(long positionOffset,
                                 Buffer buffer,
                                 int byteStartIndex,
                                 final ArrayList<okio.ByteString> strings,
                                 final int from, final int to,
                                 final ArrayList<Integer> indices) {

    // The range must be non-empty and every string must reach byteStartIndex; otherwise
    // IllegalArgumentException.
    if (!(from < to)) throw new IllegalArgumentException("Failed requirement.".toString());

    for (int index = from; index < to; index++) {
      if (!(strings.get(index).size() >= byteStartIndex)) {
        throw new IllegalArgumentException("Failed requirement.".toString());
      }
    }

    final okio.ByteString first = strings.get(from);
    final okio.ByteString last = strings.get(to - 1);

    int indexFrom = from;
    int prefixIndex = -1;
    okio.ByteString fromPrefix = first;

    // A string that ends exactly here is a terminal for this node. Its index becomes prefixIndex
    // and branching starts from the next string.
    if (byteStartIndex == first.size()) {
      prefixIndex = indices.get(from);
      fromPrefix = strings.get(++indexFrom);
    }

    // Branch node: the strings differ at this byte. The counting below compares only neighbours,
    // so strings that share a byte here must be adjacent, as in sorted input.
    if (fromPrefix.getByte(byteStartIndex) != last.getByte(byteStartIndex)) {
      int boundsIndex = 1;

      for (int i = indexFrom + 1; i < to; i++) {
        if (strings.get(i - 1).getByte(byteStartIndex) != strings.get(i).getByte(byteStartIndex)) {
          boundsIndex++;
        }
      }

      Buffer subTree = new Buffer();
      // Marks where child subtrees start: this node takes 2 header ints, plus boundsIndex byte
      // values, plus boundsIndex child slots.
      long footerStart = positionOffset + (buffer.size() / 4) + 2 + 2 * boundsIndex;
      buffer.writeInt(boundsIndex);
      buffer.writeInt(prefixIndex);

      for (int i = indexFrom; i < to; i++) {

        int b = strings.get(i).getByte(byteStartIndex);
        if (i == indexFrom || b != strings.get(i - 1).getByte(byteStartIndex)) {
          buffer.writeInt(b & 0xFF);
        }
      }

      // Splits the range into runs that share this byte. For each run, writes either a leaf index
      // or a negative pointer, and encodes the subtree into subTree.
      while (indexFrom < to) {
        byte b = strings.get(indexFrom).getByte(byteStartIndex);
        int rangeStart = indexFrom;
        int rangeEnd = to;

        for (int i = rangeStart + 1; i < to; i++) {
          if (b != strings.get(i).getByte(byteStartIndex)) {
            rangeEnd = i;
            break;
          }
        }

        // A run of one string that ends right after this byte is a leaf, so its index is stored
        // directly.
        if (rangeStart == rangeEnd - 1
            && byteStartIndex + 1 == strings.get(indexFrom).size()) {
          buffer.writeInt(indices.get(indexFrom));
        } else {
          buffer.writeInt((int) (subTree.size() / 4 + footerStart) * -1);
          encodeRange(footerStart, subTree, byteStartIndex + 1, strings, rangeStart, rangeEnd,
              indices);
        }

        indexFrom = rangeEnd;
      }

      // Appends all child subtrees after this node's child table, where footerStart said they
      // would begin.
      buffer.write(subTree, subTree.size());
    } else {
      final int limit = Math.min(fromPrefix.size(), last.size());

      int scanLimit = 0;
      int scanIndex = byteStartIndex;
      while (scanIndex < limit
          && fromPrefix.getByte(scanIndex) == last.getByte(scanIndex)) {
        scanLimit++;
        scanIndex++;
      }

      // bytes is still empty when its pointer is written, so the child begins right after this
      // node's 2 + scanLimit + 1 ints.
      long offset = positionOffset + (buffer.size() / 4) + 2 + scanLimit + 1;
      buffer.writeInt(-1 * scanLimit);
      buffer.writeInt(prefixIndex);

      int prefixEnd = byteStartIndex + scanLimit;
      while (byteStartIndex < prefixEnd) {
        buffer.writeInt(fromPrefix.getByte(byteStartIndex) & 0xFF);
        byteStartIndex++;
      }

      if (indexFrom + 1 == to) {
        // With a single string left, the scan must have consumed it completely; otherwise
        // IllegalStateException.
        if (byteStartIndex != strings.get(indexFrom).size()) {
          throw new IllegalStateException("Check failed.".toString());
        }
        buffer.writeInt(indices.get(indexFrom));
      } else {
        Buffer bytes = new Buffer();
        buffer.writeInt((int) (bytes.size() / 4 + offset) * -1);
        encodeRange(offset, bytes, byteStartIndex, strings, indexFrom, to, indices);
        buffer.write(bytes, bytes.size());
      }
    }
  }

  /**
   * Both flags are written on every call, including cache hits, and refresh() follows each change.
   * Any failure, such as an unknown stored modality name passed to valueOf, is wrapped in
   * ConfigException.
   */
  public synchronized static ChartSettings getConfig(boolean shouldCompute, boolean shouldRender)
      throws ConfigException {
    try {
      // Cached settings are rebuilt when incomplete or expired.
      boolean stale = config == null || config.birthData == null
          || config.createdDate == null || config.shouldCompute == null
          || config.shouldRender == null || config.modality == null;
      if (!stale) {
        // Once expired has been set, it stays set and the clock is not checked again, so the next
        // call rebuilds.
        if (!config.expired) {
          config.expired = System.currentTimeMillis() > config.expiresAt;
        }
        stale = config.expired;
      }
      if (stale) {
        config = new ChartSettings();
        config.shouldRender = Boolean.FALSE;
        config.shouldCompute = Boolean.FALSE;
        config.modality = Modality.A;

        config.birthData = BirthProfiles.fromJson(PreferenceStore.getString("pref_default_request", true));

        config.refresh();
        config.createdDate = new Date();

        config.refresh();

        // When no modality has been stored, "A" is used and saved, so later rebuilds read the same
        // value.
        String ast = PreferenceStore.getString("pref_default_ast", false);
        if (ast == null) {
          ast = "A";
          PreferenceStore.putString("pref_default_ast", ast, false);
        }
        config.modality = Modality.valueOf(ast);
        config.refresh();
      }
      config.shouldCompute = shouldCompute;
      config.refresh();

      config.shouldRender = shouldRender;
      config.refresh();

      return config;
    } catch (Exception exception) {
      throw new ConfigException(exception);
    }
  }

  /**
   * Rebuilds only when no state exists or the cached one is not ready; otherwise the flags are
   * ignored. getConfig is taken under the same class lock, which Java allows a thread to re-enter.
   */
  public synchronized static ChartReadiness getChartState(boolean shouldCompute,
                                                          boolean shouldRender)
      throws ConfigException {

    if (chartState == null || !chartState.isReady()) {
      ChartSettings config = getConfig(shouldCompute, shouldRender);
      chartState = p3_2.p(config);
    }
    return chartState;
  }

  /**
   * Only a ReportableException sends its parameter map as an analytics event. Every exception,
   * reportable or not, then goes to reportCrash.
   */
  public static void logException(Exception reportable, String tag) {
    if (reportable instanceof ReportableException) {
      HashMap<String, String> payload = ((ReportableException) reportable).getParams();
      initAnalytics();
      if (!AppGuard.isDisabled()) {
        try {
          Bundle analyticsParams = new Bundle();
          for (Map.Entry<String, String> entry : payload.entrySet()) {
            analyticsParams.putString(entry.getKey(), entry.getValue());
          }

          String eventName = "SS_hPE";
          String pattern = "[^A-Za-z0-9]";
          String replacement = "_";
          eventName = eventName.replaceAll(pattern, replacement);
          analytics.logEvent(eventName, analyticsParams);
        } catch (Exception exception) {}
      }
    }
    reportCrash(reportable, tag);
  }

  public static void initAnalytics() {
    // The flag is set even when AppGuard is disabled or setup throws, so setup is never retried
    // and analytics may stay null.
    if (!analyticsInitialized) {
      if (!AppGuard.isDisabled()) {
        try {
          analytics = FirebaseAnalytics.getInstance(AstaApplication.appContext);
          analytics.setAnalyticsCollectionEnabled(true);

          FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception exception) {}
      }
      analyticsInitialized = true;
    }
  }

  public static void logEvent(String eventName) {
    initAnalytics();
    if (!AppGuard.isDisabled()) {
      try {
        // A null name is skipped. If analytics is null, the resulting exception is caught and the
        // event is lost.
        if (eventName != null) {
          String pattern = "[^A-Za-z0-9]";
          String replacement = "_";
          eventName = eventName.replaceAll(pattern, replacement);
          analytics.logEvent(eventName, null);
        }
      } catch (Exception exception) {}
    }
  }

  public static void logEventWithParam(String eventName, String paramName, String paramValue) {
    initAnalytics();
    if (!AppGuard.isDisabled()) {
      try {
        Bundle params = new Bundle();
        params.putString(paramName, paramValue);
        // A null eventName throws here; the catch swallows it and nothing is logged.
        eventName = eventName.replaceAll("[^A-Za-z0-9]", "_");
        analytics.logEvent(eventName, params);
      } catch (Exception exception) {}
    }
  }

  public static void reportCrash(Exception crashException, String tag) {
    initAnalytics();
    if (!AppGuard.isDisabled()) {
      // Nothing is logged or recorded unless both the exception and the tag are non-null.
      if (crashException != null && tag != null) {
        try {
          Log.e(AstaApplication.class.getName(), crashException.getMessage(), crashException);

          FirebaseCrashlytics.getInstance().recordException(crashException);
        } catch (Exception exception) {}
      }
    }
  }

  public static int hashInt(int i) {
    // Multiplies, rotates left by 15 bits, then multiplies again, with int overflow wrapping. An
    // input of 0 always gives 0.
    return Integer.rotateLeft(0xcc9e2d51 * i, 15) * 0x1b873593;
  }

  /**
   * Returns true for the same reference, including two nulls. Returns false when only first is
   * null. Otherwise the result comes from first.equals(second).
   */
  public static boolean equalsNullable(Object first, Object second) {
    boolean firstNull = (first == null);

    if (first == second) {
      return true;
    } else if (firstNull) {
      return false;
    } else {
      return first.equals(second);
    }
  }

  public abstract void onPayload(TimedTask payload);

  public abstract void onError(Throwable ex);
}
