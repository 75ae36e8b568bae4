/*
 * Holds the label maps, numeric tables and name arrays that LabelLoader fills from JSON and that
 * LabelLookup, Planet and other readers query. A field whose key is missing from the JSON stays
 * null, and so does the value its getter returns. No getter copies anything: each returns the
 * stored Map or array itself, so a change made by one caller shows up for every later reader of
 * the shared table.
 */
package astrology;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Deserialized form of the label data. Each field is filled from the JSON key in its SerializedName
 * annotation, so renaming a field does not change the key it reads.
 */
public class LabelTable {
    @SerializedName("Upj_Iou") private Map<String, String> rashiLabels;
    @SerializedName("TAC_ee4") private Map<String, String> nakshatraLabels;
    @SerializedName("PF3_Vf1") private Map<String, String> karakaLabels;
    @SerializedName("k4m_tiu") private Map<String, String> sanskritLabels;
    @SerializedName("VsS_YKj") private Map<String, String> vargaLabels;
    @SerializedName("3KN_TYb") private Map<String, String> signLabels;
    /**
     * Keyed by Planet constant name, as Planet.getTranslatedName reads it with name().
     */
    @SerializedName("m9p_1MQ") private Map<String, String> planetLabels;
    @SerializedName("vxE_G3I") private Map<String, String> ayanamsaLabels;
    /**
     * Keyed by the decimal text of an integer, as LabelLookup.nameOf builds its key.
     */
    @SerializedName("Qti_fOU") private Map<String, String> dashaLabels;
    /**
     * These three maps are keyed by Planet constant name. Each value is a grid read as
     * [point][planet column], and every cell holds integer text.
     */
    @SerializedName("GOw_x1I") private Map<String, String[][]> primaryTables;
    @SerializedName("S36_rux") private Map<String, String[][]> secondaryTables;
    @SerializedName("VJJ_CwV") private Map<String, String[][]> tertiaryTables;

    @SerializedName("GYs_tJz") private String[] planetNames;
    /**
     * LabelLookup hands these names out only as a copy.
     */
    @SerializedName("rmI_thF") private String[] nakshatraNames;

    public final Map<String, String[][]> getPrimaryTables() {
        return primaryTables;
    }

    public final Map<String, String[][]> getSecondaryTables() {
        return secondaryTables;
    }

    public final Map<String, String[][]> getTertiaryTables() {
        return tertiaryTables;
    }

    public final Map<String, String> getDashaLabels() {
        return dashaLabels;
    }

    public final Map<String, String> getKarakaLabels() {
        return karakaLabels;
    }

    public final Map<String, String> getPlanetLabels() {
        return planetLabels;
    }

    public final Map<String, String> getSignLabels() {
        return signLabels;
    }

    public final String[] getPlanetNames() {
        return planetNames;
    }

    public final String[] getNakshatraNames() {
        return nakshatraNames;
    }

    public final Map<String, String> getNakshatraLabels() {
        return nakshatraLabels;
    }

    public final Map<String, String> getRashiLabels() {
        return rashiLabels;
    }
}
