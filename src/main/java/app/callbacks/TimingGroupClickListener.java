package app.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

import au.com.evnelia.asta.app.TimingActivity;

public final class TimingGroupClickListener implements ExpandableListView.OnGroupClickListener {
    
    public final TimingActivity activity;
    
    public TimingGroupClickListener(TimingActivity activity){
        this.activity = activity;
    }
    
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView,
            View view, int groupPosition, long id) {
        // Returning true consumes the click, so groups cannot expand or collapse while the adapter
        // is loading.
        return activity.listAdapter.loading;
    }
}
