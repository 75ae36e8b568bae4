package astrology;

public enum Planet {
    SUN(0),
    MOON(1),
    MARS(4),
    MERCURY(2),
    JUPITER(5),
    VENUS(3),
    SATURN(6),
    RAHU(10),
    KETU,
    ASCENDANT,
    RA_KE;

    /**
     * KETU, ASCENDANT and RA_KE hold -1, so getSwissPlanetNo throws for them.
     */
    private final int swissPlanetNo;

    Planet() {
        this(-1); //no swiss PlanetNo
    }

    Planet(int swissPlanetNo) {
        this.swissPlanetNo = swissPlanetNo;
    }

    /**
     * Looks up the constant's name in the planet labels and returns null when there is no entry.
     */
    public final String getTranslatedName() {
        return LabelLoader.table.getPlanetLabels().get(name());
    }

    public final int getSwissPlanetNo() {
        if (swissPlanetNo < 0) {
            throw new IllegalStateException("P_gSPN");
        }
        return swissPlanetNo;
    }
}
