/*
 * The 27 nakshatras in order, with ASWINI at ordinal 0 and REVATI at ordinal 26.
 */
package astrology;

public enum Nakshatra {
    ASWINI,
    BHARANI,
    KRITTIKA,
    ROHINI,
    MRIGASIRAS,
    ARDRA,
    PUNARVASU,
    PUSHYA,
    ASLESHA,
    MAGHA,
    PURVAPHALGUNI,
    UTTARAPHALGUNI,
    HASTA,
    CHITRA,
    SWATI,
    VISAKHA,
    ANURADHA,
    JYESTHA,
    MULA,
    PURVASHADHA,
    UTTARASHADHA,
    SRAVANA,
    DHANISTHA,
    SATABHISAJ,
    PURVABHADRAPADA,
    UTTARABHADRAPADA,
    REVATI
}
