/*
 * Converts birth profiles between BirthData and Gson JSON, builds a profile of the present moment
 * when none is stored, and formats dates and times. fromJson and addToSaved share
 * PreferenceStore's string set, whose entries are toJson strings that are compared only after
 * parsing. listedZone reads resources through AstaApplication.appContext, so that context must be
 * set before a default profile is built.
 */
package app.astro;

import app.errors.ConfigException;
import app.prefs.PreferenceStore;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.TimeZone;

/**
 * Birth profiles: stored as JSON, formatted for display, and kept in the set of saved profiles.
 */
public abstract class BirthProfiles {

    /**
     * Parses a stored profile; none stored yet gives a profile of the present moment here. An
     * unreadable one is reported as a ConfigException.
     */
    public static BirthData fromJson(String json) throws ConfigException {
        if (json == null) {
            Calendar now = Calendar.getInstance();
            BirthData data = new BirthData();
            data.setName("");
            CalendarDate date = new CalendarDate();
            date.setYear(now.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so a default made in March stores 2, the form
            // formatDate passes straight back to Calendar.set.
            date.setMonth(now.get(Calendar.MONTH));
            date.setDay(now.get(Calendar.DAY_OF_MONTH));
            data.setBirthDate(date);
            TimeOfDay time = new TimeOfDay();
            time.setHour(now.get(Calendar.HOUR_OF_DAY));
            time.setMinute(now.get(Calendar.MINUTE));
            time.setSecond(0);
            data.setBirthTime(time);
            GeoLocation place = new GeoLocation();
            place.setLatitude(0.0);
            place.setLongitude(0.0);
            data.setBirthPlace(place);
            data.setBirthTimeZone(listedZone(TimeZone.getDefault()));
            return data;
        }
        try {
            BirthData data = new Gson().fromJson(json, BirthData.class);
            // Fields absent from the JSON come back null, so a profile missing its date, time,
            // place or zone is rejected here rather than failing later where it is used.
            if (data == null || data.getBirthDate() == null || data.getBirthTime() == null
                    || data.getBirthPlace() == null || data.getBirthTimeZone() == null) {
                throw new IllegalArgumentException("Incomplete profile: " + json);
            }
            return data;
        } catch (RuntimeException e) {
            // Gson's parse errors and the IllegalArgumentException above are all
            // RuntimeExceptions, so every failure reaches callers as a ConfigException.
            throw new ConfigException(e);
        }
    }

    /**
     * The profile editor offers only the zones of tz_array: the device's zone when listed, else a
     * listed zone at the device's present offset, else the list's first.
     */
    static String listedZone(TimeZone device) {
        String[] zones = AstaApplication.appContext.getResources().getStringArray(R.array.tz_array);
        long now = System.currentTimeMillis();
        for (String zone : zones) {
            if (zone.equals(device.getID())) {
                return zone;
            }
        }
        // Offsets are compared at one instant, so daylight saving counts; a device at +10:00 takes
        // the first listed zone also at +10:00 now, whatever its name.
        for (String zone : zones) {
            if (TimeZone.getTimeZone(zone).getOffset(now) == device.getOffset(now)) {
                return zone;
            }
        }
        // An empty tz_array makes this throw ArrayIndexOutOfBoundsException.
        return zones[0];
    }

    public static String toJson(BirthData data) {
        return new Gson().toJson(data);
    }

    /**
     * Adds the profile to the saved set: 1 when added, 2 when it was saved already.
     */
    public static int addToSaved(BirthData data) throws ConfigException {
        Set<String> profiles = PreferenceStore.getStringSet(true);
        for (String profile : profiles) {
            // Each stored string is parsed again, so one unreadable entry throws ConfigException
            // and nothing is added.
            if (fromJson(profile).equals(data)) {
                return 2;
            }
        }
        profiles.add(toJson(data));
        PreferenceStore.putStringSet(profiles);
        return 1;
    }

    /**
     * The date (month counted from 0) in the given pattern.
     */
    public static String formatDate(CalendarDate date, String timeZone, String pattern) {
        TimeZone zone = TimeZone.getTimeZone(timeZone);
        Calendar calendar = new GregorianCalendar(zone);
        // clear() drops the present time fields, so the date means midnight in the given zone
        // rather than the current time of day.
        calendar.clear();
        // The month goes in unchanged, so year 1990, month 6, day 15 is 15 July 1990.
        calendar.set(date.getYear(), date.getMonth(), date.getDay());
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(calendar.getTime());
    }

    public static String formatTime(TimeOfDay time, String timeZone) {
        // Zero-padded 24-hour form: hour 9, minute 5 gives 09:05.
        return String.format(Locale.US, "%02d:%02d", time.getHour(), time.getMinute());
    }

    /** The result of a finished future; its failure as an ExecutionException. */
    public static Object resultOf(Future future) throws ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            // An interrupt while waiting comes back as an ExecutionException wrapping the
            // InterruptedException, so callers handle a single checked type.
            throw new ExecutionException(e);
        }
    }
}
