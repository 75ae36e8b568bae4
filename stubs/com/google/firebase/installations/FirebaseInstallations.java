// Stand-in for Firebase Installations' FirebaseInstallations (entry, listeners, cached id).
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

public class FirebaseInstallations {
    /** Guards reading and generating the stored entry. */
    public static final Object lock = new Object();
    public AppHandle firebaseApp;
    public PersistedInstallation persistedInstallation = new PersistedInstallation();
    public TokenValidator utils;
    public final List<StatusHandler> listeners = new ArrayList<>();
    public volatile String cachedFid;

    /** Registers or refreshes in the background. */
    public void doRegistrationOrRefresh() {
        ForkJoinPool.commonPool().execute(new RegistrationTask(this, 2));
    }

    /** This build has no Firebase Installations server to fetch a token from. */
    public InstallationEntry fetchAuthTokenFromServer(InstallationEntry entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** This build has no Firebase Installations server to register with. */
    public InstallationEntry registerFidWithServer(InstallationEntry entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException(FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /**
     * Keeps the entry only in memory; Firebase Installations writes it to a file on disk.
     */
    public void insertOrUpdatePrefs(InstallationEntry entry) {
        synchronized (lock) {
            persistedInstallation.entry = entry;
        }
    }

    /** A changed id invalidates the cached one. */
    public void clearCachedFidIfChanged(InstallationEntry previous, InstallationEntry next) {
        if (!TextUtils.equals(previous.id, next.id)) cachedFid = null;
    }

    public void updateCacheFid(String fid) {
        cachedFid = fid;
    }

    /** Hands the failure to the listeners; those that handle it are removed. */
    public void triggerOnException(Exception exception) {
        synchronized (listeners) {
            for (Iterator<StatusHandler> it = listeners.iterator(); it.hasNext(); ) if (it.next().handleException(exception)) it.remove();
        }
    }

    /** Hands the entry to the listeners; those it completes are removed. */
    public void triggerOnStateReached(InstallationEntry entry) {
        synchronized (listeners) {
            for (Iterator<StatusHandler> it = listeners.iterator(); it.hasNext(); ) if (it.next().handleStatus(entry)) it.remove();
        }
    }
}
