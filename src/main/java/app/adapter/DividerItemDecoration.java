/*
 * Draws dividers between RecyclerView items laid out in a grid. getItemOffsets reserves
 * dividerSize pixels below every item, and to the right of every item except the last one in its
 * row. onDraw paints the theme's list divider drawable into those gaps: a horizontal line under
 * each child and a vertical line at its right edge.
 */
package app.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute that holds the platform list divider drawable; it is read once in the
     * constructor.
     */
    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable divider;
    /**
     * Used unconverted in setBounds and outRect, so it is a pixel count; the default is 1.
     */
    private int dividerSize = 1;

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray must be recycled after reading; the drawable has already been taken out
        // of it.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        // Both passes draw for every visible child, so each child gets a bottom line and a right
        // line whatever its column.
        drawVertical(c, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any manager other than GridLayoutManager and StaggeredGridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //适用GridLayoutManager和StaggeredGridLayoutManager
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending right by dividerSize covers the corner where this child's vertical line
            // meets the gap below.
            final int right = child.getRight() + params.rightMargin + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical line starts just outside the child's right margin, inside the gap
            // reserved by getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Asks the adapter for its item count on each call, so the adapter must be set before
        // layout.
        if (isLastItemInRow(parent, itemPosition, getSpanCount(parent), parent.getAdapter().getItemCount())) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, dividerSize);
        }
    }

    /**
     * 是否是最后一行
     * @param itemPosition position
     * @param spanCount RowNumber
     * @param childCount totalSize
     */
    private boolean isLastItemInRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        //GridLayoutManager
        if (layoutManager instanceof GridLayoutManager) {
            // Rightmost-column test: with spanCount 3, position 2 gives 3 % 3 == 0 and is last,
            // while position 4 gives 5 % 3 == 2 and is not.
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        }
        //StaggeredGridLayoutManager
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else if(itemPosition >= childCount - (childCount % spanCount)){
                return true;
            }
        }

        // Other managers, such as LinearLayoutManager, reach this line, so every item gets both
        // offsets.
        return false;
    }

    public int getDividerSize() {
        return dividerSize;
    }

    public void setDividerSize(int sizeDp) {
        dividerSize = sizeDp;
    }
}
