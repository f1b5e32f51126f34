/*
 * Text view that draws a thin line just under each line of its text, behind the text itself.
 */
package com.dorvivio.android.font.nat.love.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinedTextView extends TextView {

	private Rect textBounds;
	private Paint linePaint;

	public LinedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.textBounds = new Rect();
		this.linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(0x800000FF);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int lineCount = this.getLineCount();
		for (int i = 0; i < lineCount; i++) {
			// getLineBounds fills textBounds with the line's box and returns its baseline; the
			// stroke is drawn one pixel below it.
			int baseline = this.getLineBounds(i, textBounds);
			canvas.drawLine(textBounds.left, baseline + 1, textBounds.right,
					baseline + 1, linePaint);
		}
		// The lines are drawn first so the text paints over them.
		super.onDraw(canvas);
	}

}
