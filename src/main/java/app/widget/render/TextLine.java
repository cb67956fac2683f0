/*
 * Immutable pair of label and value strings with a text size.
 */
package app.widget.render;

public final class TextLine {
	public final String label;
	public final String value;

	public final float textSize;

	public TextLine(float textSize, String label, String value) {
		this.label = label;
		this.value = value;
		this.textSize = textSize;
	}
}
