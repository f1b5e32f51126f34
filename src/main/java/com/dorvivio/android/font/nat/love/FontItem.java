package com.dorvivio.android.font.nat.love;

/**
 * One row of the font list: a title and the name of its font file under assets/fonts/.
 */
public class FontItem {

	public String title;
	/**
	 * Bare file name with its extension; the title is this name without it.
	 */
	public String fontFile;

	public FontItem(String title, String fontFile) {
		this.title = title;
		this.fontFile = fontFile;
	}
}
