/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller that centres the target item
 * instead of merely bringing it into view, and moves at a fixed speed per pixel.
 */
package co.classplus.app.ui.custom

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A linear layout whose smooth scroll brings the item to the middle of the list. */
class ScrollCenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The distance from the item's centre to the list's centre: a box of 0..1000 and an
            // item at 100..200 give 500 - 150 = 350, which moves the item's centre to 500.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            // Milliseconds per pixel, so densityDpi pixels (one inch) take 100 ms on any screen
            // density.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
