/*
 * Prepares chart data on a background thread and then hands the outcome to a GuardedCallback on
 * the UI thread. While LabelLoader.table is null it loads the label table, unless p3_2.m(activity)
 * returns true; in that case it records code 934589789 and reports failure. Otherwise it either
 * sets the activity config's date and refreshes it, or replaces config and chartInfo with values
 * from AppTelemetry. Exceptions are caught and reported as failure, and the callback is then still
 * posted with the success flag and the code.
 */
package app.callbacks;

import android.util.Base64;

import app.ui.AppTelemetry;
import app.ui.GuardedCallback;

import astrology.LabelLoader;
import astrology.Planet;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

import com.google.android.gms.internal.measurement.p3_2;

import datafile.DataFileReader;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class AstaLoadTask implements Callable {
    
    public final AstaActivity activity;
    public final boolean useAppConfig;
    public final Date date;
    public final boolean sleep;
    public final GuardedCallback resultHandler;
    
    public AstaLoadTask(final AstaActivity activity, boolean useAppConfig, Date date,
            boolean sleep,
            GuardedCallback resultHandler){
        this.activity = activity;
        this.useAppConfig = useAppConfig;
        this.date = date;
        this.sleep = sleep;
        this.resultHandler = resultHandler;
    }
    
    @Override
    public Object call() {
        boolean result = true;
        List<Planet> planets = AstaActivity.planets;
        final AstaActivity activity = this.activity;
        Integer code = null;
        
        try{
            // Labels are loaded once per process, only while LabelLoader.table is still null.
            if(LabelLoader.table == null){
                
                //init labels
                
                if(p3_2.m(activity)){
                    code = 934589789;
                } else {
                    InputStream inputStream = AstaApplication.instance.getResources()
                            .openRawResource(R.raw.asta_data);
                    //noinspection CharsetObjectCanBeUsed
                    String encodedData = DataFileReader.read(AstaApplication.instance);
                    StringBuilder builder = new StringBuilder();
                    int length = encodedData.length();
                    // keeps every second block of five characters
                    boolean take = false;
                    // For a 12-character input, blocks start at 0, 5 and 10. take is false at 0,
                    // true at 5 and false at 10, so only characters 5 to 9 are kept here.
                    for(int i = 0, l = length, s = 5; i < l; i += s){
                        if(take){
                            builder.append(encodedData.subSequence(i, i + s));
                        }
                        take = !take;
                    }
                    // The last two characters are appended after the loop in every case. In the
                    // 12-character example this adds characters 10 and 11, giving seven in total.
                    builder.append(encodedData.subSequence(length - 2, length));
                    // The kept text is Base64-encoded as UTF-8 bytes without line breaks and
                    // passed to LabelLoader.load together with the raw resource stream.
                    byte[] data = Base64.encode(builder.toString().getBytes(Charset.forName("utf-8")),
                            Base64.NO_WRAP);
                    LabelLoader.load(inputStream, data);
                }
            }
            
            // The comparison is false while code is still null, so only the p3_2.m branch makes
            // result false at this point.
            if(Integer.valueOf(934589789).equals(code)){
                result = false;
            }else {
                
                if (useAppConfig) {
                    Date date = this.date;
                    // A null date falls back to the current time.
                    if (date == null) {
                        date = new Date();
                    }
                    activity.config.createdDate = date;
                    activity.config.refresh();
                    p3_2.q(activity.config, activity.chartInfo);
                } else {
                    activity.config = AppTelemetry.getConfig(false, false);
                    activity.chartInfo = AppTelemetry.getChartState(false, false);
                }
            }
            
            // The optional 800 ms pause is ended early by an interruption, which is otherwise
            // ignored.
            if (sleep) {
                try {
                    Thread.sleep(800L);
                } catch (InterruptedException ie) {
                    //do nothing
                }
            }
        }catch(Exception ex){
            result = false;
            AppTelemetry.logException(ex, "IR_oR");
        }
        
        // Both fields are written before posting, so the handler reads them when it runs on the UI
        // thread.
        resultHandler.success = result;
        resultHandler.resultCode = code;
        activity.runOnUiThread(resultHandler);
        return null;
    }
}
