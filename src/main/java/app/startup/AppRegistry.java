/*
 * Builds catalog entries for six related apps and maps between an app key and its entry. Each
 * create method reads a package name from a string resource, asks PackageUtils whether that
 * package is installed, and wraps the name and resource ids in an AppEntry. keyForPackage maps the
 * running package to a key, and findApp maps a key back to a fresh entry. The static fields are
 * shared state: UpdateDialogClickListener sets currentApp and state before opening
 * DownloadActivity, and UpdateRunnable stamps lastCheckTime when it starts an update check.
 */
package app.startup;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.BaseActivity;
import au.com.evnelia.asta.app.R;

import app.catalog.AppEntry;
import app.ui.UiUtils;
import app.util.PackageUtils;

import java.util.Date;

public abstract class AppRegistry {
  /**
   * One shared FileSetting with enabled false and a null file.
   */
  public static final FileSetting NONE = new FileSetting(false, null);
  /**
   * Set by UpdateDialogClickListener from findApp just before it starts DownloadActivity; it can
   * be null if findApp finds no match.
   */
  public static AppEntry currentApp;
  /**
   * Set to 4 on the same path as currentApp.
   */
  public static int state;
  /**
   * Null until UpdateRunnable type 0 starts its first check, then the time of the latest check
   * attempt.
   */
  public static Date lastCheckTime;

  /**
   * Each call checks installation again, so the entry shows whether the package is installed at
   * that moment; nothing is cached.
   */
  public static AppEntry createAstaApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_as);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_as,
        R.drawable.app_icon_as,
        R.string.str_apps_title_as,
        R.string.str_apps_title_desc_as,
        pkg,
        isInstalled);
  }

  public static AppEntry createDaApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_da);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_da,
        R.drawable.app_icon_da,
        R.string.str_apps_title_da,
        R.string.str_apps_title_desc_da,
        pkg,
        isInstalled);
  }

  public static AppEntry createGrApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_gr);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_gr,
        R.drawable.app_icon_gr,
        R.string.str_apps_title_gr,
        R.string.str_apps_title_desc_gr,
        pkg,
        isInstalled);
  }

  public static AppEntry createHmApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_hm);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_hm,
        R.drawable.app_icon_hm,
        R.string.str_apps_title_hm,
        R.string.str_apps_title_desc_hm,
        pkg,
        isInstalled);
  }

  public static AppEntry createPaApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_pa);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_pa,
        R.drawable.app_icon_pa,
        R.string.str_apps_title_pa,
        R.string.str_apps_title_desc_pa,
        pkg,
        isInstalled);
  }

  public static AppEntry createRaApp(final BaseActivity activity) {
    final String pkg = UiUtils.getFormattedString(R.string.str_apps_pkg_ra);
    final boolean isInstalled = PackageUtils.checkInstalled(pkg, activity);
    return new AppEntry(
        R.string.str_apps_key_ra,
        R.drawable.app_icon_ra,
        R.string.str_apps_title_ra,
        R.string.str_apps_title_desc_ra,
        pkg,
        isInstalled);
  }

  /**
   * Matches by prefix, so a running package such as the configured name plus ".debug" still maps
   * to that key. Checks run in a fixed order and the first match wins, so if one configured
   * package were a prefix of another, the earlier check would shadow the later one. Each check
   * builds a full AppEntry, install check included, just to read packageName.
   */
  public static String keyForPackage(final AstaActivity activity) {
    final String currentPackage = activity.getPackageName();

    if (currentPackage.startsWith(createHmApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_hm);
    }

    if (currentPackage.startsWith(createDaApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_da);
    }

    if (currentPackage.startsWith(createAstaApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_as);
    }

    if (currentPackage.startsWith(createGrApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_gr);
    }

    if (currentPackage.startsWith(createRaApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_ra);
    }

    if (currentPackage.startsWith(createPaApp(activity).packageName)) {
      return activity.getString(R.string.str_apps_key_pa);
    }

    // No configured prefix matched, so callers get an exception rather than null, and the message
    // ends with the package name.
    throw new IllegalStateException("AISS_gAAIK__" + currentPackage);
  }

  /**
   * Returns a new entry for the key, so repeated calls give separate objects. A null key matches
   * nothing, because equals(null) is false, and so does an unknown key. Keys come from the same
   * resources keyForPackage returns, so findApp(keyForPackage(a), a) always finds an entry.
   */
  public static AppEntry findApp(final String key, final BaseActivity activity) {
    final String raKey = activity.getString(R.string.str_apps_key_ra);
    final String paKey = activity.getString(R.string.str_apps_key_pa);
    final String hmKey = activity.getString(R.string.str_apps_key_hm);
    final String daKey = activity.getString(R.string.str_apps_key_da);
    final String asKey = activity.getString(R.string.str_apps_key_as);
    final String grKey = activity.getString(R.string.str_apps_key_gr);

    if (raKey.equals(key)) return createRaApp(activity);
    if (paKey.equals(key)) return createPaApp(activity);
    if (hmKey.equals(key)) return createHmApp(activity);
    if (daKey.equals(key)) return createDaApp(activity);
    if (asKey.equals(key)) return createAstaApp(activity);
    if (grKey.equals(key)) return createGrApp(activity);

    return null;
  }
}
