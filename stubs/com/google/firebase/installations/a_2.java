// Stand-in for a Firebase Installations internal: FirebaseInstallations (entry, listeners, cached id).
package com.google.firebase.installations;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

import app.core.AppHandle;
import app.installation.InstallationEntry;
import app.registration.RegistrationTask;
import app.registration.StatusHandler;
import app.registration.TokenValidator;
import com.google.firebase.installations.local.PersistedInstallation;

public class a_2 {
    /** Guards reading and generating the stored entry. */
    public static final Object m = new Object();
    public AppHandle a;
    public PersistedInstallation c = new PersistedInstallation();
    public TokenValidator d;
    public final List<StatusHandler> listeners = new ArrayList<>();
    public volatile String cachedFid;

    /** Registers or refreshes in the background. */
    public void b() {
        ForkJoinPool.commonPool().execute(new RegistrationTask(this, 2));
    }

    /** This build has no Firebase Installations server to fetch a token from. */
    public InstallationEntry c(InstallationEntry entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** This build has no Firebase Installations server to register with. */
    public InstallationEntry j(InstallationEntry entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    public void g(InstallationEntry entry) {
        synchronized (m) {
            c.entry = entry;
        }
    }

    /** A changed id invalidates the cached one. */
    public void n(InstallationEntry previous, InstallationEntry next) {
        if (!TextUtils.equals(previous.id, next.id)) cachedFid = null;
    }

    public void m(String fid) {
        cachedFid = fid;
    }

    /** Hands the failure to the listeners; those that handle it are removed. */
    public void k(Exception exception) {
        synchronized (listeners) {
            for (Iterator<StatusHandler> it = listeners.iterator(); it.hasNext(); ) if (it.next().handleException(exception)) it.remove();
        }
    }

    /** Hands the entry to the listeners; those it completes are removed. */
    public void l(InstallationEntry entry) {
        synchronized (listeners) {
            for (Iterator<StatusHandler> it = listeners.iterator(); it.hasNext(); ) if (it.next().handleStatus(entry)) it.remove();
        }
    }
}
