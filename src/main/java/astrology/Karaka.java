/*
 * Seven karaka constants followed by NO_KARAKA, with ordinals 0 through 7.
 */
package astrology;

public enum Karaka {
    ATMA_KARAKA,
    AMATYA_KARAKA,
    BHRATRU_KARAKA,
    MATRU_KARAKA,
    PUTHRA_KARAKA,
    GNATI_KARAKA,
    DARA_KARAKA,
    NO_KARAKA
}
