/*
 * Lays out its visible children as an evenly spaced grid of equal cells. onMeasure gives every
 * visible child the largest child's width and height and keeps those maxima in fields. onLayout
 * then uses them to pick the column count whose horizontal and vertical gaps come closest to
 * equal. GONE children are skipped and take no cell.
 */
package com.dorvivio.android.font.nat.love.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class DashboardLayout extends ViewGroup {

	private int maxChildWidth = 0;
	private int maxChildHeight = 0;

	public DashboardLayout(Context context) {
		super(context, null);
	}

	public DashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		maxChildWidth = 0;
		maxChildHeight = 0;
		
		int width = View.MeasureSpec.getSize(widthMeasureSpec);		
		int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
		// Both first-pass bounds use the available width, so each child reports its natural size
		// up to that limit.
		int childHeightSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
		int nCount = this.getChildCount();
		for (int i = 0; i < nCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE){ continue; }
			child.measure(childWidthSpec, childHeightSpec);			
			maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
		}

		// The second pass forces every child to exactly the largest size, so all cells match.
		childWidthSpec = View.MeasureSpec.makeMeasureSpec(maxChildWidth, View.MeasureSpec.EXACTLY);
		childHeightSpec = View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY);
		for (int i = 0; i < nCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE){ continue; }
			child.measure(childWidthSpec, childHeightSpec);
		}

		int w = resolveSize(maxChildWidth, widthMeasureSpec);
		int h = resolveSize(maxChildHeight, heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;

		int col, row;
		int numCols;
		int numRows;
		int gapH;
		int gapV;

		int numChildren = 0;
		int nCount = this.getChildCount();
		for (int i = 0; i < nCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE){ continue; }
			numChildren++;
		}

		if (numChildren == 0){ return; }
		
		// Tries 1, 2, 3… columns. The score is the gap difference, times 10 when the last row is
		// not full and times 10 for each negative gap. The search stops at the first count that
		// does not improve and steps back one. For example, 4 children of 100x100 in 400x400 score
		// 150 at one column, 0 at two and 410 at three, giving 2x2 with 66-pixel gaps.
		int bestScore = Integer.MAX_VALUE;
		for (int c = 1;; c++) {
			int rows = (numChildren - 1) / c + 1;
			int gapHLocal = (w - maxChildWidth * c) / (c + 1);
			int gapVLocal = (h - maxChildHeight * rows) / (rows + 1);
			int score = Math.abs(gapVLocal - gapHLocal);
			if (c * rows != numChildren){ score *= 10; }
			if (gapHLocal < 0){ score *= 10; }
			if (gapVLocal < 0){ score *= 10; }

			if (score < bestScore) {
				bestScore = score;
			} else {
				numCols = --c;
				numChildren--;
				numRows = numChildren / c + 1;
				gapH = (w - maxChildWidth * numCols) / (numCols + 1);
				gapV = (h - maxChildHeight * numRows) / (numRows + 1);
				break;
			}

			// Once all children fit in one row, more columns cannot reduce the rows, so this count
			// is kept.
			if (rows == 1){
				numCols = c;
				numRows = rows;
				gapH = gapHLocal;
				gapV = gapVLocal;
				break;
			}		
		}

		gapH = Math.max(0, gapH);
		gapV = Math.max(0, gapV);

		// Cells grow to fill the space left after the gaps; in the example above, (400 - 66*3)/2
		// gives 101.
		int childWidth = (w - (gapH * (numCols + 1))) / numCols;
		int childHeight = (h - (gapV * (numRows + 1))) / numRows;

		for (int i = 0, childNum = 0; i < nCount; i++) {
			View child = getChildAt(i);
			
			if (child.getVisibility() == GONE){ continue; }
			
			// Children fill cells row by row, counted by childNum, so GONE children leave no
			// holes.
			row = childNum / numCols;
			col = childNum % numCols;

			int cl = (gapH * (col + 1)) + (childWidth * col);
			int ct = (gapV * (row + 1)) + (childHeight * row);
			int cr = cl + childWidth;
			int cb = ct + childHeight;

			// With no gap, the last column stretches to the right edge (w, in child
			// coordinates) so integer rounding leaves no sliver.
			if (gapH == 0 && col == numCols - 1){ cr = w; }

			if (gapV == 0 && row == numRows - 1){ cb = h; }

			child.layout(cl, ct, cr, cb);
			childNum++;
		}
	}
}
