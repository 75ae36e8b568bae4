/*
 * A single class whose kind field picks the behaviour behind several interfaces. With kind 1,
 * apply queries a SQLiteDatabase for the transport contexts that have events and returns them as a
 * list; with any other kind it reports whether a Cursor has rows. create returns one component per
 * kind: the result of FirebaseInstallationsRegistrar.create, one of three scheduled executors, the
 * UI executor, or a BridgeCollector. onFailure only logs the error.
 */
package app.registration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import app.download.ApkResponseCallback;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.bridge.BridgeCollector;
import app.bridge.BridgeEntry;
import app.bridge.WrappedTarget;
import app.components.InstanceFactory;
import app.components.LazyValue;
import app.inject.DeferredHandler;
import app.inject.ValueProvider;
import app.persistence.QueryFunction;
import app.priority.PriorityMapping;
import app.shared.ChartInput;
import com.google.android.gms.tasks.OnFailureListener;
import app.transport.TransportContexts;

public final class SessionsComponent implements InstanceFactory, QueryFunction, OnFailureListener, DeferredHandler
{
    /**
     * Fixed at construction. apply and create number their cases separately, so one value can
     * select unrelated branches in each; for example, kind 0 goes to
     * FirebaseInstallationsRegistrar in create but takes the Cursor branch in apply.
     */
    public final int kind;

    public SessionsComponent(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input)
    {
        switch (kind)
        {
            case 1:
                // The join with events keeps only contexts that at least one event row refers to,
                // and distinct returns each of them once.
                Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try
                {
                    ArrayList results = new ArrayList<>();
                    // Columns are read by position: 1 is backend_name, 2 is priority mapped
                    // through PriorityMapping.fromInt, and 3 is extras.
                    while (cursor.moveToNext())
                    {
                        ChartInput builder = TransportContexts.newBuilder();
                        builder.setName(cursor.getString(1));
                        builder.selected = PriorityMapping.fromInt(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // extras is stored as Base64 text, decoded with Base64.DEFAULT. A null
                        // column stays null rather than becoming an empty array.
                        builder.initial = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        // A fresh builder is made for each row, so no field carries over from the
                        // previous row.
                        results.add(builder.build());
                    }
                    return results;
                }
                finally
                {
                    // finally closes the cursor even when reading a row or building a context
                    // throws.
                    cursor.close();
                }

            default:
                // Any other kind treats input as a Cursor and returns a Boolean; for example,
                // getCount() of 0 gives false and 3 gives true.
                return ((Cursor) input).getCount() > 0;
        }
    }

    @Override
    public final void handle(ValueProvider provider)
    {
        provider.get().getClass();
        throw new ClassCastException();
    }

    @Override
    public final Object create(ApkResponseCallback container)
    {
        switch (kind)
        {
            case 0:
                return FirebaseInstallationsRegistrar.create(container);

            case 3:
                // Kinds 3, 4 and 5 read the BACKGROUND, BLOCKING and LITE holders of
                // ExecutorsRegistrar and cast the value to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.BACKGROUND.get();

            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING.get();

            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE.get();

            case 6:
                LazyValue lazy = ExecutorsRegistrar.BACKGROUND;
                return UiExecutor.INSTANCE;

            default:
                // Any other kind builds a BridgeCollector over the BridgeEntry set that
                // container.setOf returns, sharing one WrappedTarget.
                Set subscribers = container.setOf(BridgeEntry.class);
                // Lazily create the shared instance
                WrappedTarget instance = WrappedTarget.instance;
                // Double-checked creation: the outer check skips the lock once instance is set,
                // and the re-read inside the WrappedTarget.class lock stops two racing threads
                // from each creating one.
                if (instance == null)
                {
                    synchronized (WrappedTarget.class)
                    {
                        instance = WrappedTarget.instance;
                        if (instance == null)
                        {
                            WrappedTarget.instance = instance = new WrappedTarget(0);
                        }
                    }
                }
                return new BridgeCollector(subscribers, instance);
        }
    }

    @Override
    public final void onFailure(Exception error)
    {
        // The failure is logged under the FirebaseCrashlytics tag and not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", error);
    }
}
