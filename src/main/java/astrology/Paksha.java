/*
 * Two pakshas, SHUKLA at ordinal 0 and KRISHNA at ordinal 1.
 */
package astrology;

public enum Paksha {
    SHUKLA,
    KRISHNA
}
