// Stand-in for Crashlytics' SettingsProvider (R8-renamed; Crashlytics is not served).
package com.google.firebase.crashlytics.internal.settings

interface a_2
