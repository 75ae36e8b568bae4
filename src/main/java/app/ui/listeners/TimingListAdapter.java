/*
 * Expandable list adapter that shows one group per Rashi constant for a single planet, with
 * exactly one child under each group. The constructor builds every group and child view up front
 * and caches them in two lists indexed by 0-based position, so getGroupView and getChildView
 * normally return cached views. Group position i is treated as house i + 1, and the sign number
 * for it is rotated by offset before the ChartData maps are read. Each child shows the house
 * description and eight TransitPeriod rows keyed by that sign's Rashi and Nakshatra.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.astro.ChartData;
import androidx.appcompat.content.res.AppCompatResources;
import app.geometry.Circle;
import app.houses.HouseInfo;
import app.period.TransitPeriod;
import app.ui.CompoundDrawableScaler;
import app.ui.UiUtils;

import astrology.LabelLoader;
import astrology.Nakshatra;
import astrology.Planet;
import astrology.Rashi;

import au.com.evnelia.asta.app.R;

import app.util.DateAndDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TimingListAdapter extends BaseExpandableListAdapter
{
    /**
     * The 1-based sign number that house 1 is rotated onto. With offset 0 the first house computes
     * key 0, because Java's % keeps the sign of -1, so values are expected in 1..signCircle.size.
     */
    public final int offset;

    public final ChartData model;
    public final Planet planet;
    public final Circle signCircle;
    public final LayoutInflater inflater;

    /**
     * Cached views by 0-based position; Collections.synchronizedList makes each single add or get
     * lock the list.
     */
    public final List groupViews;
    public final List childViews;

    public Boolean loading;

    public static final int SIGN_COUNT;
    static
    {
        // One group per Rashi constant; getGroupCount returns this count.
        SIGN_COUNT = Rashi.values().length;
    }

    public TimingListAdapter(ChartData model, Planet planet, int moonSign, LayoutInflater inflater)
    {
        // Its size is the modulus that wraps the rotated sign numbers back into 1..size.
        signCircle = new Circle(Rashi.values().length);
        loading = Boolean.FALSE;

        this.planet = planet;
        this.offset = moonSign;
        this.inflater = inflater;
        this.model = model;

        childViews = Collections.synchronizedList(new ArrayList<>());
        groupViews = Collections.synchronizedList(new ArrayList<>());

        // Views are built in index order from 0 to SIGN_COUNT - 1. Each add(sign, view) in the
        // builders therefore appends at the end, and index i holds the view for group i.
        for (int sign = 0; sign < SIGN_COUNT; ++sign)
        {
            buildGroupView(sign);
            buildChildView(sign);
        }

        loading = Boolean.FALSE;
    }

    @Override
    public final boolean hasStableIds()
    {
        // Ids are the positions themselves; getChildId is always 0 because each group has one
        // child.
        return true;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)      { return childPosition; }

    @Override
    public final int getChildrenCount(int groupPosition)                    { return 1; }

    @Override
    public final long getGroupId(int groupPosition)                         { return groupPosition; }

    /**
     * There is no child data object; the child's content exists only in its prebuilt view.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition)      { return null; }

    @Override
    public final Object getGroup(int groupPosition)
    {
        // Looks up key groupPosition + 1 in this planet's planetLatitudes map directly, without
        // the offset rotation that buildGroupView applies.
        return ((Map) model.planetLatitudes.get(planet)).get(groupPosition + 1);
    }

    @Override
    public final int getGroupCount()                                        { return SIGN_COUNT; }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return false;
    }

    public static String emphasize(String text, boolean isPlanetSign)
    {
        // Wraps text in b tags for Html.fromHtml; emphasize("3", true) gives <b>3</b>, and
        // emphasize("3", false) gives 3.
        return isPlanetSign ? "<b>" + text + "</b>" : text;
    }

    public final View buildGroupView(int sign)
    {
        List signs = HouseInfo.ownedHouses(planet);
        // ownedHouses holds 1-based numbers and is compared with the boxed Integer sign + 1. The
        // house number and every caption in this group are bolded only when the planet owns that
        // house.
        boolean isPlanetSign = signs.contains(sign + 1);

        View view = inflater.inflate(R.layout.layout_timing_list_group, null);

        ((TextView) view.findViewById(R.id.id_tim_grp_house)).setText(Html.fromHtml(emphasize("" + (sign + 1), isPlanetSign)));

        // Rotates the 0-based group index by offset into a 1-based sign number. With a size of 12
        // and offset 5, sign 0 gives (0 + 4) % 12 + 1 = 5, and sign 9 gives (9 + 4) % 12 + 1 = 2.
        int signNumber = (sign + offset - 1) % signCircle.size
                + 1;
        // planetLatitudes maps the planet to a map from sign number to Rashi. If signNumber has no
        // entry, signRef.name() throws NullPointerException. The Rashi name is the key into both
        // label tables.
        Rashi signRef = (Rashi) ((Map) model.planetLatitudes.get(planet)).get(signNumber);
        @SuppressWarnings("ConstantConditions")
        String caption = (String) LabelLoader.table.getSignLabels().get(signRef.name());
        @SuppressWarnings("ConstantConditions")
        String shortCaption = (String) LabelLoader.table.getRashiLabels().get(signRef.name());

        ((TextView) view.findViewById(R.id.id_tim_grp_sign)).setText(
                Html.fromHtml(emphasize(caption + "&nbsp;(" + shortCaption + ")&nbsp;", isPlanetSign)));

        // The Nakshatra for the same rotated sign number comes from planetSpeeds, and its name is
        // the key into the nakshatra label table.
        Nakshatra starRef = (Nakshatra) ((Map) model.planetSpeeds.get(planet)).get(signNumber);
        @SuppressWarnings("ConstantConditions")
        String starCaption = (String) LabelLoader.table.getNakshatraLabels().get(starRef.name());
        ((TextView) view.findViewById(R.id.id_tim_grp_star)).setText(Html.fromHtml(emphasize(starCaption, isPlanetSign)));

        groupViews.add(sign, view);
        return view;
    }

    public final View buildChildView(int house)
    {
        View view = inflater.inflate(R.layout.layout_timing_list_item, null);

        house += 1; // Set to 1-based house numbers
        Drawable star, houseIco, past, future;

        star = AppCompatResources.getDrawable(inflater.getContext(), R.drawable.ic_action_star);
        // If the resource cannot be loaded, Objects.requireNonNull(null) throws
        // NullPointerException here.
        if (star == null) Objects.requireNonNull(null);
        // mutate gives this drawable its own state, so changes to it do not reach other drawables
        // loaded from the same resource. Each instance is reused for every row of this child.
        star = star.mutate();

        houseIco = AppCompatResources.getDrawable(inflater.getContext(), R.drawable.ic_action_house);
        if (houseIco == null) Objects.requireNonNull(null);
        houseIco = houseIco.mutate();

        past = AppCompatResources.getDrawable(inflater.getContext(), R.drawable.ic_action_past);
        if (past == null) Objects.requireNonNull(null);
        past = past.mutate();

        future = AppCompatResources.getDrawable(inflater.getContext(), R.drawable.ic_action_future);
        if (future == null) Objects.requireNonNull(null);
        future = future.mutate();

        // House descriptions are built once and shared
        String category;
        // The shared descriptions map is filled once, on first use, under the HouseInfo.class lock
        // and is read under the same lock. Its keys are houses 1 to 12, so any other house number
        // gets a null category.
        synchronized (HouseInfo.class)
        {
            if (HouseInfo.descriptions == null)
            {
                (HouseInfo.descriptions = new HashMap<>()).put(1, "Self, Health");
                HouseInfo.descriptions.put(2, "Speech, Family, Wealth");
                HouseInfo.descriptions.put(3, "Courage, Siblings");
                HouseInfo.descriptions.put(4, "Mother, Mind, Luxuries");
                HouseInfo.descriptions.put(5, "Children, Creativity");
                HouseInfo.descriptions.put(6, "Service, Disease, Debts");
                HouseInfo.descriptions.put(7, "Marriage, Spouse, Relationships");
                HouseInfo.descriptions.put(8, "Longevity, Obstacles");
                HouseInfo.descriptions.put(9, "Fortune, Father");
                HouseInfo.descriptions.put(10, "Work, Honors");
                HouseInfo.descriptions.put(11, "Gains, Friends");
                HouseInfo.descriptions.put(12, "Losses, Expenses");
            }
            category = (String) HouseInfo.descriptions.get(house);
        }

        ((TextView) view.findViewById(R.id.id_tim_transit_item_desc)).setText(Html.fromHtml(UiUtils.getFormattedString(
                R.string.str_tim_item_desc, house, category)));

        // Same rotation as in buildGroupView. house is already 1-based, hence the extra - 1: house
        // 1 with offset 5 gives (0 + 4) % 12 + 1 = 5, matching group 0.
        int signNumber = (house - 1 + offset - 1) % signCircle.size
                + 1;
        Rashi signRashi = (Rashi) ((Map) model.planetLatitudes.get(planet)).get(signNumber);
        Nakshatra signStar = (Nakshatra) ((Map) model.planetSpeeds.get(planet)).get(signNumber);

        // Each pair of periods reads one Rashi-keyed map and one Nakshatra-keyed map. A missing
        // entry gives null, and addTransitRow then throws NullPointerException on period.start.
        TransitPeriod signChange = (TransitPeriod) model.houseCusps.get(signRashi);
        TransitPeriod resChange = (TransitPeriod) model.signCusps.get(signStar);

        TransitPeriod directNext = (TransitPeriod) model.retrogrades.get(signRashi);
        TransitPeriod starApprox = (TransitPeriod) model.dignities.get(signStar);

        TransitPeriod signRetro = (TransitPeriod) model.nakshatras.get(signRashi);
        TransitPeriod resRetro = (TransitPeriod) model.aspects.get(signStar);

        TransitPeriod lastDirect = (TransitPeriod) model.conjunctions.get(signRashi);
        TransitPeriod starRecede = (TransitPeriod) model.combustions.get(signStar);

        // Each of the four layouts gets two rows: a house-icon row from the Rashi map, then a
        // star-icon row from the Nakshatra map. The _next layouts carry the future icon and the
        // _prev layouts carry the past icon.
        LinearLayout goodNext = view.findViewById(R.id.id_tim_transit_gd_next);
        addTransitRow(goodNext, houseIco, signChange, future);
        addTransitRow(goodNext, star, resChange, future);

        LinearLayout goodPrevious = view.findViewById(R.id.id_tim_transit_gd_prev);
        addTransitRow(goodPrevious, houseIco, directNext, past);
        addTransitRow(goodPrevious, star, starApprox, past);

        LinearLayout badNext = view.findViewById(R.id.id_tim_transit_bd_next);
        addTransitRow(badNext, houseIco, signRetro, future);
        addTransitRow(badNext, star, resRetro, future);

        LinearLayout badPrevious = view.findViewById(R.id.id_tim_transit_bd_prev);
        addTransitRow(badPrevious, houseIco, lastDirect, past);
        addTransitRow(badPrevious, star, starRecede, past);

        view.requestLayout();

        // Converted back to a 0-based index before caching.
        childViews.add(house - 1, view);
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // convertView is ignored. The cached view for the group is returned, and a child view is
        // built only when that cache slot holds null.
        View view = (View) childViews.get(groupPosition);
        return view == null ? buildChildView(groupPosition) : view;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View view = (View) groupViews.get(groupPosition);
        return view == null ? buildGroupView(groupPosition) : view;
    }

    /**
     * Inflates one row showing period.start and period.end and appends it to layout; period must
     * not be null.
     */
    public final void addTransitRow(LinearLayout layout, Drawable kindIcon, TransitPeriod period, Drawable timeIcon)
    {
        View view = inflater.inflate(R.layout.layout_timing_list_item_row, null);

        TextView start = view.findViewById(R.id.id_tim_transit_row_start);
        // Dates are always bolded, because emphasize is called with true, and shrunk with small
        // tags. The &nbsp; pads the start date on its left and the end date on its right.
        start.setText(Html.fromHtml("&nbsp;<small>" + emphasize(DateAndDialogUtils.formatDay(period.start).toString(), true) + "</small>"));

        TextView end = view.findViewById(R.id.id_tim_transit_row_end);
        end.setText(Html.fromHtml("<small>" + emphasize(DateAndDialogUtils.formatDay(period.end).toString(), true) + "</small>&nbsp;"));

        TextView startIcon = view.findViewById(R.id.id_tim_transit_row_start_ico);
        // kindIcon goes to the start icon and timeIcon to the end icon, in opposite argument slots
        // of CompoundDrawableScaler. Each listener is attached before requestLayout is called.
        startIcon.addOnLayoutChangeListener(new CompoundDrawableScaler(startIcon, null, kindIcon));
        startIcon.requestLayout();

        TextView endIcon = view.findViewById(R.id.id_tim_transit_row_end_ico);
        endIcon.addOnLayoutChangeListener(new CompoundDrawableScaler(endIcon, timeIcon, null));
        endIcon.requestLayout();

        layout.addView(view);
    }
}
