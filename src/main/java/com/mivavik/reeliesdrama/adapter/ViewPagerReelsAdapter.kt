/*
 * Feeds a ViewPager2 from a mutable list of fragment instances built elsewhere, so createFragment
 * hands back the stored instance instead of building one. The IDs come from each fragment's
 * hashCode, and containsItem checks them against the same list. Adding changes the list at once
 * but sends the insert notification later through the main looper, looking up the fragment's index
 * at that time. Removing and clearing notify immediately.
 */
package com.mivavik.reeliesdrama.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mivavik.home.view.MicroPromoFragment
import com.mivavik.reeliesdrama.reelsPlayer.ReelsOfflineFragment
import com.mivavik.reeliesdrama.reelsPlayer.ReelsPlayerFragment

class ViewPagerReelsAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = mutableListOf<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // A position at or past the end of the list throws, so the notified count has to match the
        // list.
        val frag = fragments[position]
        val pid = if (frag is ReelsPlayerFragment) frag.episodePid else "?"
        Log.d("EPISODE_COUNTER", "createFragment pos=$position pid=$pid fragmentsSize=${fragments.size}")
        return frag
    }

    override fun getItemId(position: Int): Long {
        // getItemId and containsItem must use the same hashCode-based ID, because
        // FragmentStateAdapter relies on both to decide which stored fragments to keep.
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    fun addFragment(fragment: Fragment) {
        // This is the index before the add and is only logged. The posted block looks up the real
        // index again.
        val listIdx = fragments.size
        fragments.add(fragment)
        val pid = if (fragment is ReelsPlayerFragment) fragment.episodePid else "?"
        Log.d("EPISODE_COUNTER", "addFragment listIdx=$listIdx pid=$pid")
        // Notify at the fragment's current index, and only if it is still in the list.
        Handler(Looper.getMainLooper()).post {
            // The === check finds this exact instance, so a different fragment that happens to be
            // equal to it cannot match.
            val notifyPos = fragments.indexOfFirst { it === fragment }
            Log.d("EPISODE_COUNTER", "addFragment notify pid=$pid notifyPos=$notifyPos fragmentsSize=${fragments.size}")
            if (notifyPos >= 0) notifyItemInserted(notifyPos)
        }
    }

    fun addFragments(newFragments: List<Fragment>) {
        // The range starts at the first new page's current index, e.g. 3 when three pages existed,
        // and is not notified once the pages are gone again. An empty list notifies nothing.
        fragments.addAll(newFragments)
        Handler(Looper.getMainLooper()).post {
            val positionStart = fragments.indexOfFirst { it === newFragments.firstOrNull() }
            // The range size is always newFragments.size, even when some of those pages were
            // removed before this runs.
            if (positionStart >= 0) notifyItemRangeInserted(positionStart, newFragments.size)
        }
    }


    @androidx.annotation.OptIn(UnstableApi::class)
    fun getFragmentAt(position: Int): ReelsPlayerFragment {
        // If the page at this position is of another type, the cast throws ClassCastException.
        return fragments[position] as ReelsPlayerFragment
    }
    fun getMicroPromoFragment(position: Int): MicroPromoFragment {
        // The caller must already know this position holds a MicroPromoFragment, or the cast
        // throws.
        return fragments[position] as MicroPromoFragment
    }


    @androidx.annotation.OptIn(UnstableApi::class)
    fun getOfflineMicroFragment(position: Int): ReelsOfflineFragment {
        return fragments[position] as ReelsOfflineFragment
    }

    fun clearAll() {
        fragments.clear()
        // This notifies at once. Any insert notification still posted then finds index -1 and is
        // skipped.
        notifyDataSetChanged()
    }
    fun removeFragment(position: Int) {
        // A position at or past the end is ignored silently. A valid one is removed and notified
        // at once, at that same index.
        if (position < fragments.size) {
            fragments.removeAt(position)
            notifyItemRemoved(position)
        }
    }




}
