/*
 * Gives each RecyclerView item dp margins on all four sides, dropping the left margin in the first
 * column.
 */
package com.cyroro.wdqcz.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivono.extension.view.dp

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Must be nonzero because the layout position is taken modulo it; with 2, positions 0, 2 and 4
     * lose their left margin.
     */
    var spanCount = 2
    var leftSpace = 10
    var topSpace = 10
    var rightSpace = 10
    var bottomSpace = 10

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = leftSpace.dp.toInt()
        outRect.top = topSpace.dp.toInt()
        outRect.right = rightSpace.dp.toInt()
        outRect.bottom = bottomSpace.dp.toInt()
        // Items in the first column get no left offset
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0
        }
    }
}
