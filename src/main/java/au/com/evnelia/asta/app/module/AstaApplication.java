/*
 * Stores the application object and its context in static fields when the process starts, then
 * sets up the fonts.
 */
package au.com.evnelia.asta.app.module;

import android.app.Application;
import android.content.Context;

import app.ui.UiUtils;

/**
 * The application: keeps the process-wide context and sets up the fonts before any view is
 * inflated.
 */
public class AstaApplication extends Application {

    public static Context appContext;
    public static AstaApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so static helpers such as StateResolver.getLabel can reach resources.
        instance = this;
        appContext = getApplicationContext();
        UiUtils.initCalligraphy();
    }
}
