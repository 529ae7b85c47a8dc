/*
 * Works out offsets for each RecyclerView item so that items keep fixed edge paddings and fixed
 * gaps between them. getItemOffsets chooses a helper by layout manager type. The grid and
 * staggered helpers share out the outer paddings and inner spacing so that every item gets the
 * same total left-plus-right offset, which keeps all spans the same width. The first mHeaderSize
 * positions get no offsets, and a padding larger than that per-item total throws a
 * RuntimeException. Horizontal grids and horizontal linear lists are left untouched.
 */
package com.share.xiangshare.picker.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int mPaddingLeft; // 左边边距
    private int mPaddingRight; // 右边边距
    private int mHorizontalSpacing; // 横向间隔
    private int mVerticalSpacing; // 竖向间隔
    // 表头占用的Item数量，这些Item不做偏移处理。默认值0
    private int mHeaderSize;

    /**
     * 构造函数
     *
     * 说明：
     * paddingLeft和paddingRight不能大于(horizontalSpacing*(spanCount-1)+paddingLeft+paddingRight)/spanCount
     * 否则不支持
     *
     * 注意：如果RecyclerView使用的是LinearLayoutManager，这里只有paddingLeft、paddingRight、
     * verticalSpacing、headerSize会生效，具体参见setLinearLayoutOffsets的实现
     *
     * @param paddingLeft 网格左边padding
     * @param paddingRight 网格右边padding
     * @param horizontalSpacing 网格横向间隔
     * @param verticalSpacing 网格竖向间隔
     * @param headerSize 表头占用的Item数量
     */
    public ItemDecoration(int paddingLeft, int paddingRight, int horizontalSpacing, int verticalSpacing, int headerSize) {
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
        this.mHeaderSize = headerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if ((layoutManager == null) || (adapter == null)) {
            // Without a layout manager or an adapter nothing is laid out, so the view keeps zero
            // offsets.
            return;
        }

        // This can be NO_POSITION (-1) for a view being removed. When the header size is zero or
        // more, such a view takes the header path and gets no offsets.
        final int itemPosition = parent.getChildAdapterPosition(view);
        final int adapterItemCount = parent.getAdapter().getItemCount();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first, or grids
        // would take the linear path.
        if (layoutManager instanceof GridLayoutManager) {
            setGridLayoutOffsets((GridLayoutManager) layoutManager, outRect, itemPosition, adapterItemCount);
        } else if (layoutManager instanceof LinearLayoutManager) {
            setLinearLayoutOffsets((LinearLayoutManager) layoutManager, outRect, itemPosition, adapterItemCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Children of a staggered layout carry StaggeredGridLayoutManager.LayoutParams, which
            // hold the span index the helper reads.
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            setStaggeredGridLayoutManagerOffsets(staggeredGridLayoutManager, layoutParams, outRect, itemPosition, adapterItemCount);
        }
    }

    /**
     * 基于GridLayoutManager的Item Decoration偏移处理
     */
    private void setGridLayoutOffsets(GridLayoutManager gridLayoutManager, Rect outRect, int itemPosition, int adapterItemCount) {

        // 布局方向，1：竖向RecyclerView，0：横向RecyclerView
        final int layoutOrientation = gridLayoutManager.getOrientation();
        // 单行的Item数量，对于竖向的RecyclerView，这个值就是列数（对于横向的RecyclerView这个值是行数）
        final int spanCount = gridLayoutManager.getSpanCount();

        // 这里只是处理竖向RecyclerView的情况(也就是，单行的Item数量：spanCount >= 1)
        if ((layoutOrientation != GridLayoutManager.VERTICAL) || (spanCount <= 0) || (adapterItemCount <= 0)) {
            // The spanCount check also keeps the divisions below from dividing by zero.
            return;
        }
        // 注意，这里不处理Header的情况
        if (itemPosition < mHeaderSize) {
            return;
        }

        // 计算每个Item的宽度（这里是把“全空间宽度（去除了paddingLeft和paddingRight）”
        // 平均分成了spanCount份，所以leftRightPaddingTotal为paddingLeft和paddingRight的总和）
        final int leftRightPaddingTotal = mPaddingLeft + mPaddingRight;
        // 最后一列的索引，也是一行中的间隔数
        final int horizontalItemTotal = spanCount - 1;
        // 网格每个Item的宽度
        final int eachItemWidth = (horizontalItemTotal * mHorizontalSpacing + leftRightPaddingTotal) / spanCount;

        // 这里处理了paddingLeft或paddingRight大于每个Item的宽度的情况，不支持这种情况
        if ((mPaddingLeft > eachItemWidth) || (mPaddingRight > eachItemWidth)) {
            // A padding above that total would make the first column's right offset (eachItemWidth
            // - mPaddingLeft) or the last column's left offset negative.
            throw new RuntimeException("no support, pxPaddingLeft or pxPaddingRight too big.");
        }

        // Positions are counted from the first item after the headers, so that item lands in
        // column 0, row 0.
        int realItemPosition = itemPosition - mHeaderSize;
        // Item实际数量（去除了Header占用的Item数量）
        int realItemTotal = adapterItemCount - mHeaderSize;
        // 当前Item的列索引
        final int itemColumnIndex = realItemPosition % spanCount;
        // 当前Item的行索索引
        final int itemRowIndex = realItemPosition / spanCount;
        // 总行数（由于用户可能没有把每一行都用满，所以这里要特殊计算一下）
        int realItemRowTotal = realItemTotal % spanCount;
        // Rounds up when the last row is only partly filled: 7 items in 3 spans leave remainder 1,
        // so there are 7/3 + 1 = 3 rows.
        int itemRowTotal = ((realItemRowTotal == 0) ? (realItemTotal / spanCount) : (realItemTotal / spanCount + 1));

        if (itemColumnIndex == 0) {
            outRect.left = mPaddingLeft; // 第1列，左边间隔为mPaddingLeft
            // A single column is both first and last, so it takes both edge paddings.
            if (spanCount == 1) {
                outRect.right = mPaddingRight; // 总共只有一列的情况下，右边的间隔应该是mPaddingRight
            } else {
                outRect.right = eachItemWidth - mPaddingLeft; // 同一行第1列的Item只有它右边会被计算
            }
        } else if (itemColumnIndex == horizontalItemTotal) {
            // This mirrors column 0. With the example values, the last column gets left 9 - 6 = 3
            // and right 6.
            outRect.left = eachItemWidth - mPaddingRight; // 同一行的最右边只有左边的间隔会被计算
            outRect.right = mPaddingRight; // 最右边一列，右边间隔为mPaddingRight
        } else {
            // Each inner column's left offset is what remains after the columns to its left have
            // used their share. Example: column 1 of 3, with spacing 9 and paddings 3 and 6, gets
            // left 9 - 9 + 3 = 3 and right 6. The gaps on both sides are then 6 + 3 = 9, and the
            // edges are 3 and 6.
            outRect.left = mHorizontalSpacing * itemColumnIndex - (itemColumnIndex * eachItemWidth) + mPaddingLeft;
            outRect.right = eachItemWidth - outRect.left;
        }

        // 最后一行不加底部间隔
        if (itemRowIndex < (itemRowTotal - 1)) {
            // Only rows before the last get bottom spacing, so the grid ends flush. With 3 rows,
            // rows 0 and 1 get it.
            outRect.bottom = mVerticalSpacing;
        }
    }

    /**
     * 基于LinearLayoutManager的Item Decoration偏移处理
     */
    private void setLinearLayoutOffsets(LinearLayoutManager linearLayoutManager, Rect outRect, int itemPosition, int adapterItemCount) {

        // 布局方向，1：竖向，0：横向
        final int layoutOrientation = linearLayoutManager.getOrientation();
        // 这里只是处理竖向RecyclerView的情况
        if ((layoutOrientation != LinearLayoutManager.VERTICAL) || (adapterItemCount <= 0)) {
            // Horizontal lists and an empty adapter get no offsets.
            return;
        }
        // 注意，不处理Header的情况
        if (itemPosition < mHeaderSize) {
            return;
        }

        // Every item gets both side paddings. Only the last item skips bottom spacing, so no gap
        // follows it.
        if (itemPosition == (adapterItemCount - 1)) {
            outRect.left = mPaddingLeft;
            outRect.right = mPaddingRight;
        } else {
            outRect.left = mPaddingLeft;
            outRect.right = mPaddingRight;
            outRect.bottom = mVerticalSpacing;
        }
    }

    /**
     * 基于StaggeredGridLayoutManager的Item Decoration偏移处理
     */
    private void setStaggeredGridLayoutManagerOffsets(StaggeredGridLayoutManager layoutManager, StaggeredGridLayoutManager.LayoutParams layoutParams, Rect outRect, int itemPosition, int adapterItemCount) {

        // 布局方向
        int layoutOrientation = layoutManager.getOrientation();

        // StaggeredGridLayoutManager vertical
        if ((layoutOrientation == StaggeredGridLayoutManager.VERTICAL) && (adapterItemCount > 0)) {

            // 分为spanCount列
            final int spanCount = layoutManager.getSpanCount();
            if (spanCount <= 0) {
                // A span count that is zero or negative is rejected before it is used as a
                // divisor.
                return;
            }
            // 注意，不处理Header的情况
            if (itemPosition < mHeaderSize) {
                return;
            }

            // 计算每个Item的宽度
            final int leftRightPaddingTotal = mPaddingLeft + mPaddingRight;
            final int horizontalItemTotal = spanCount - 1;
            final int eachItemWidth = (horizontalItemTotal * mHorizontalSpacing + leftRightPaddingTotal) / spanCount;

            // don't support!!!
            if ((mPaddingLeft > eachItemWidth) || (mPaddingRight > eachItemWidth)) {
                // This uses the same rule as the grid: a padding above the per-item total would
                // give an edge column a negative offset.
                throw new RuntimeException("no support, pxPaddingLeft or pxPaddingRight too big.");
            }

            int realItemPosition = itemPosition - mHeaderSize;
            // 当前Item重新计算后的位置
            final int itemColumnIndex = layoutParams.getSpanIndex();

            if (itemColumnIndex == 0) {
                outRect.left = mPaddingLeft; // left
                if (spanCount == 1) {
                    outRect.right = mPaddingRight; // 总共只有一列的情况下，右边的间隔应该是mPaddingRight
                } else {
                    outRect.right = eachItemWidth - mPaddingLeft; // 同一行第1列的Item只有它右边会被计算
                }
            } else if (itemColumnIndex == horizontalItemTotal) {
                outRect.left = eachItemWidth - mPaddingRight; // 同一行的最右边只有左边的间隔会被计算
                outRect.right = mPaddingRight; // 最右边一列，右边间隔为mPaddingRight
            } else {
                outRect.left = mHorizontalSpacing * itemColumnIndex - (itemColumnIndex * eachItemWidth) + mPaddingLeft;
                outRect.right = eachItemWidth - outRect.left;
            }

            // 不处理同一列中第1个Item的情况
            if (realItemPosition >= spanCount) {
                // Spacing goes above each item, except for the first spanCount real items. So with
                // 3 spans, real positions 0 to 2 get no top gap.
                outRect.top = mVerticalSpacing;
            }
        }
        // StaggeredGridLayoutManager horizontal
        else if ((layoutOrientation == StaggeredGridLayoutManager.HORIZONTAL) && (adapterItemCount > 0)) {

            int realItemTotal = adapterItemCount - mHeaderSize;
            // 分为rowTotal行
            final int spanCount = layoutManager.getSpanCount();
            final int realItemRowTotal = realItemTotal % spanCount;
            // Rounds up in the same way as the grid row count: 7 real items over 2 spans give 7/2
            // + 1 = 4.
            int rowTotal = (realItemRowTotal == 0 ? (realItemTotal / spanCount) : (realItemTotal / spanCount + 1));
            if (rowTotal <= 0) {
                // This triggers when no items exist past the headers, for example when the adapter
                // holds only headers.
                return;
            }
            // 注意，不处理Header的情况
            if (itemPosition < mHeaderSize) {
                return;
            }

            // 计算每个Item的宽度（高度）
            int leftRightPaddingTotal = mPaddingLeft + mPaddingRight;
            final int horizontalItemTotal = rowTotal - 1;
            // This is the same per-item total as in the grid case, but it is spread over rowTotal
            // instead of spanCount and still applied to left and right.
            final int eachItemHeight = (horizontalItemTotal * mHorizontalSpacing + leftRightPaddingTotal) / rowTotal;

            // don't support!!!
            if ((mPaddingLeft > eachItemHeight) || (mPaddingRight > eachItemHeight)) {
                throw new RuntimeException("no support, pxPaddingLeft or pxPaddingRight too big.");
            }

            int realItemPosition = itemPosition - mHeaderSize;
            // 当前Item重新计算后的坐标位置(这里不使用 layoutParams.getSpanIndex())
            final int itemRowIndex = realItemPosition / spanCount;
            // 当前Item重新计算后的位置
            final int itemColumnIndex = layoutParams.getSpanIndex();

            if (itemRowIndex == 0) {
                outRect.left = mPaddingLeft; // left
                if (rowTotal == 1) {
                    outRect.right = mPaddingRight; // 总共只有一列的情况下，右边的间隔应该是mPaddingRight
                } else {
                    outRect.right = eachItemHeight - mPaddingLeft; // 同一行第1列的Item只有它右边会被计算
                }
            } else if (itemRowIndex == horizontalItemTotal) {
                // The first, last and middle rules match the vertical case, keyed on that index
                // and rowTotal.
                outRect.left = eachItemHeight - mPaddingRight; // 同一行的最右边只有左边的间隔会被计算
                outRect.right = mPaddingRight; // 最右边一列，右边间隔为mPaddingRight
            } else {
                outRect.left = mHorizontalSpacing * itemRowIndex - (itemRowIndex * eachItemHeight) + mPaddingLeft;
                outRect.right = eachItemHeight - outRect.left;
            }

            // 最后一个span不加底部间隔
            if (itemColumnIndex < (spanCount - 1)) {
                // With 2 spans, span 0 gets mVerticalSpacing below it and span 1 gets none.
                outRect.bottom = mVerticalSpacing;
            }
        }
    }

}
