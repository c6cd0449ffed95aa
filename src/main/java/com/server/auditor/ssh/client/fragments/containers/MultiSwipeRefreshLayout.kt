/*
 * Replaces the check SwipeRefreshLayout makes before starting a refresh pull. The pull is blocked
 * while any listed child that is shown can still scroll up. With no children listed, the default
 * check applies.
 */
package com.server.auditor.ssh.client.fragments.containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout whose pull starts only when none of the given child views can scroll up.
 */
class MultiSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var swipeableChildren: List<View> = emptyList()

    /**
     * Call after the children are inflated. Ids not found are dropped, and each call replaces the
     * earlier list.
     */
    fun setSwipeableChildren(vararg ids: Int) {
        swipeableChildren = ids.toList().mapNotNull { findViewById<View?>(it) }
    }

    override fun canChildScrollUp(): Boolean {
        if (swipeableChildren.isEmpty()) {
            return super.canChildScrollUp()
        }
        // A hidden child is ignored. canScrollVertically(-1) is true while a child has content
        // above its top.
        return swipeableChildren.any { it.isShown && it.canScrollVertically(-1) }
    }
}
