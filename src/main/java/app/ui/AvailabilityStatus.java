/*
 * Lists three availability states; each constant carries one integer code, 0 until set, and
 * because each constant exists once, setCode changes it for every holder.
 */
package app.ui;

public enum AvailabilityStatus {

	PRESENT,
	NOT_PRESENT,
	FIXABLE;

	private int code;

	public final int getCode() {
		return code;
	}

	public final void setCode(int code) {
		this.code = code;
	}

}
