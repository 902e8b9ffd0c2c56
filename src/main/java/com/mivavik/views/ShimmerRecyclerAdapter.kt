/*
 * Builds placeholder rows in code. Each holder is a ShimmerFrameLayout wrapping one rounded grey
 * tile of fixed height, and binding only starts its shimmer. The item count stays at TILE_COUNT
 * whatever is loading.
 */
package com.mivavik.views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Fills a grid with shimmering placeholder tiles while the real list loads. type names the tile
 * kind; "" is the plain poster tile.
 */
class ShimmerRecyclerAdapter(val type: String) : RecyclerView.Adapter<ShimmerRecyclerAdapter.ShimmerHolder>() {

    class ShimmerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerHolder {
        val density = parent.resources.displayMetrics.density
        val tile = View(parent.context)
        /**
         * The corner radius is 6 dp converted to pixels.
         */
        tile.background = GradientDrawable().apply {
            setColor(Color.parseColor("#33888888"))
            cornerRadius = 6 * density
        }
        /**
         * The tile is 150 dp tall, which is 450 px at density 3. Its width fills the column.
         */
        tile.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (TILE_HEIGHT_DP * density).toInt()
        )
        /**
         * The ShimmerFrameLayout is the item view itself, so it takes RecyclerView.LayoutParams
         * and wraps the tile's height.
         */
        val shimmer = ShimmerFrameLayout(parent.context)
        shimmer.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        shimmer.addView(tile)
        return ShimmerHolder(shimmer)
    }

    /**
     * Started on every bind, because recycled holders come back through here.
     */
    override fun onBindViewHolder(holder: ShimmerHolder, position: Int) {
        (holder.itemView as ShimmerFrameLayout).startShimmer()
    }

    override fun getItemCount(): Int = TILE_COUNT

    companion object {
        private const val TILE_COUNT = 12
        private const val TILE_HEIGHT_DP = 150
    }
}
