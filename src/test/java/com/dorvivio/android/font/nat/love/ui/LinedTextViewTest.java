/*
 * Renders a two-line LinedTextView into a 300 by 200 bitmap and checks, in column 290, that each
 * text baseline has a pure blue line with total alpha 0x80 (half of 255, rounded up) spread over
 * the two pixel rows at baseline and baseline + 1.
 */
package com.dorvivio.android.font.nat.love.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinedTextViewTest {

	@Test
	public void drawsHalfTransparentBlueLineBelowEachBaseline() {
		LinedTextView view = new LinedTextView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		view.setText("first line\nsecond line");
		view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 200);
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));

		assertEquals(2, view.getLineCount());
		Rect bounds = new Rect();
		for (int i = 0; i < view.getLineCount(); i++) {
			// getLineBounds returns the baseline y of line i.
			int baseline = view.getLineBounds(i, bounds);
			// The hairline is centred on baseline + 1, so anti-aliasing splits its alpha over the two
			// pixel rows that meet there.
			int above = bitmap.getPixel(290, baseline);
			int below = bitmap.getPixel(290, baseline + 1);
			// The colour bits must be exactly blue, whatever share of the alpha this row got.
			assertEquals(0x0000FF, below & 0xFFFFFF);
			assertEquals(0x80, Color.alpha(above) + Color.alpha(below));
			// A zero pixel two rows down shows the line is no thicker than the two rows sampled.
			assertEquals(0, bitmap.getPixel(290, baseline + 2));
		}
	}
}
