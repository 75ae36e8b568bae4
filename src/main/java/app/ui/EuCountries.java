/*
 * Checks a country code against a fixed set of 45 two-letter codes by walking countryIndexes and
 * mapping each index to its code through a switch. The comparison ignores case, and the first
 * match returns true. A null code matches nothing and yields false.
 */
package app.ui;

public abstract class EuCountries {

	/**
	 * Each entry needs a case in isEuCountry's switch; an index outside 1 to 45 reaches the
	 * default branch.
	 */
	public static final int[] countryIndexes = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
		24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45
	};

	public static final int[] defaultOrder = {2, 3, 4, 1};

	public static Boolean isEuCountry(String countryCode) {
		for (int countryIndex : countryIndexes) {
			String code;
			switch (countryIndex) {
				case 1: code = "AT"; break;
				case 2: code = "BE"; break;
				case 3: code = "BG"; break;
				case 4: code = "HR"; break;
				case 5: code = "CY"; break;
				case 6: code = "CZ"; break;
				case 7: code = "DK"; break;
				case 8: code = "EE"; break;
				case 9: code = "FI"; break;
				case 10: code = "FR"; break;
				case 11: code = "DE"; break;
				case 12: code = "GR"; break;
				case 13: code = "HU"; break;
				case 14: code = "IE"; break;
				case 15: code = "IT"; break;
				case 16: code = "LV"; break;
				case 17: code = "LT"; break;
				case 18: code = "LU"; break;
				case 19: code = "MT"; break;
				case 20: code = "NL"; break;
				case 21: code = "PL"; break;
				case 22: code = "PT"; break;
				case 23: code = "RO"; break;
				case 24: code = "SK"; break;
				case 25: code = "SI"; break;
				case 26: code = "ES"; break;
				case 27: code = "SE"; break;
				case 28: code = "GB"; break;
				case 29: code = "GF"; break;
				case 30: code = "PF"; break;
				case 31: code = "TF"; break;
				case 32: code = "EL"; break;
				case 33: code = "UK"; break;
				case 34: code = "IS"; break;
				case 35: code = "LI"; break;
				case 36: code = "NO"; break;
				case 37: code = "CH"; break;
				case 38: code = "AL"; break;
				case 39: code = "BA"; break;
				case 40: code = "MK"; break;
				case 41: code = "XK"; break;
				case 42: code = "ME"; break;
				case 43: code = "RS"; break;
				case 44: code = "TR"; break;
				case 45: code = "BR"; break;
				default:
					// Throwing null raises a NullPointerException, so an unmapped index fails the
					// whole lookup instead of being skipped.
					throw null;
			}
			// equalsIgnoreCase lets "de" and "DE" both match index 11, and it returns false for a
			// null argument.
			if (code.equalsIgnoreCase(countryCode)) {
				return true;
			}
		}
		return false;
	}

}
