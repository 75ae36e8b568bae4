/*
 * Immutable record of one catalog app: resource ids for its key, icon, title and description, plus
 * its package name and an installed flag fixed at construction, so later installs or removals are
 * not reflected.
 */
package app.catalog;

/**
 * One of the maker's apps (also named app.apps.AppInfo): string and drawable resource ids, its
 * package and whether that package is installed.
 */
public final class AppEntry {
    public final int keyRes;
    public final int iconRes;
    public final int titleRes;
    public final int descriptionRes;
    public final String packageName;
    public final boolean installed;

    public AppEntry(int keyRes, int iconRes, int titleRes, int descriptionRes, String packageName,
                    boolean installed) {
        this.keyRes = keyRes;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.packageName = packageName;
        this.installed = installed;
    }
}
