/*
 * Holds the bar and FAB found by attach and routes their clicks to listeners set later; before
 * attach every call does nothing. Clicks pass only while the resumed provider answers true. FAB
 * visibility is recomputed from the hidden provider on show, hide and when that provider is set.
 * Menu and icon calls go straight to the views.
 */
package common

import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.server.auditor.ssh.client.R

/**
 * Drives the host's bottom app bar (`R.id.bottom_app_bar`) and its FAB (`R.id.fab`) for one
 * screen: the bar's menu, the FAB icon and clicks, and when the FAB is hidden.
 */
class BottomAppBarController {

    private var bar: BottomAppBar? = null
    private var fab: FloatingActionButton? = null
    private var menuClickListener: Toolbar.OnMenuItemClickListener? = null
    /**
     * Defaults to true, so clicks pass until a screen sets a provider.
     */
    private var resumedProvider: () -> Boolean = { true }
    private var fabClickListener: View.OnClickListener? = null
    /**
     * Defaults to false, so the FAB stays visible until a provider says otherwise.
     */
    private var fabHiddenProvider: () -> Boolean = { false }

    /** Takes the host's bar and FAB; calling it again replaces the listeners. */
    fun attach(activity: FragmentActivity) {
        bar = activity.findViewById(R.id.bottom_app_bar)
        fab = activity.findViewById(R.id.fab)
        // Returns true only when resumed and the listener handled the item; with no listener it
        // returns false.
        bar?.setOnMenuItemClickListener { item ->
            resumedProvider() && menuClickListener?.onMenuItemClick(item) == true
        }
        fab?.setOnClickListener { view -> if (resumedProvider()) fabClickListener?.onClick(view) }
    }

    fun setMenu(@MenuRes menuRes: Int) {
        bar?.replaceMenu(menuRes)
    }

    fun getMenu(): Menu? = bar?.menu

    /**
     * Null when the bar is missing or has no item with this id.
     */
    fun findMenuItem(@IdRes id: Int): MenuItemImpl? = bar?.menu?.findItem(id) as MenuItemImpl?

    /** Shows the bar, and the FAB unless the hidden provider says otherwise. */
    fun show() {
        // Slides the bar back in if scrolling had hidden it.
        bar?.performShow()
        updateFab()
    }

    /** Hides the FAB while the hidden provider asks for it; the bar and its menu stay. */
    fun hide() {
        updateFab()
    }

    fun setFabIcon(@DrawableRes iconRes: Int) {
        fab?.setImageResource(iconRes)
    }

    fun setOnMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
        menuClickListener = listener
    }

    /** Clicks reach the listeners only while this provider answers true. */
    fun setResumedProvider(provider: () -> Boolean) {
        resumedProvider = provider
    }

    fun setOnFabClickListener(listener: View.OnClickListener) {
        fabClickListener = listener
    }

    fun setFabHiddenProvider(provider: () -> Boolean) {
        fabHiddenProvider = provider
        // Applies the new provider at once rather than waiting for show or hide.
        updateFab()
    }

    /** Asked once whether scrolling down hides the bar with its FAB. */
    fun setFabHiddenOnScrollProvider(provider: (Boolean) -> Boolean) {
        // The argument is always true; later answers of the provider are never read.
        bar?.hideOnScroll = provider(true)
    }

    private fun updateFab() {
        fab?.visibility = if (fabHiddenProvider()) View.GONE else View.VISIBLE
    }
}
