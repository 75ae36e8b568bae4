/*
 * Holds the version code, name and download URL; the code is private and exposed only through its
 * getter.
 */
package au.com.evnelia.common.updater.model;

/** The update server's answer for one app, read by Gson by field name. */
public class VersionInfo {
    private int versionCode;
    public String versionName;
    /** Where the APK of this version is downloaded from. */
    public String url;

    public int getVersionCode() {
        return versionCode;
    }
}
