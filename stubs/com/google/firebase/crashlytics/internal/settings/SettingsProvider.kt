// Stand-in for Crashlytics' SettingsProvider (Crashlytics is not served).
package com.google.firebase.crashlytics.internal.settings

interface SettingsProvider
