/*
 * Holds one public array of twelve integer attribute identifiers, kept in a fixed order.
 */
package app.attrs;

public abstract class AttributeIds {

	public static final int[] attrIds = {
		16842948,
		16842987,
		16842993,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969253,
		2130969584,
		2130969647,
		2130969658
	};

}
