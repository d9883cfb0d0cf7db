/*
 * Holds one ComposerButtonState so a selection controller can reach and notify the grid adapter.
 */
package app.mlite;

public final class AdapterHolder {
	public final ComposerButtonState adapter;

	public AdapterHolder(ComposerButtonState adapter) {
		this.adapter = adapter;
	}
}
