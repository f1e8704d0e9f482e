/*
 * Feeds a ViewPager with one ChildPage view per child of a UserStore, built up front by takeData
 * and then shown by position. instantiateItem adds the prebuilt view to the container and returns
 * that same view as the page key, and destroyItem only detaches it. Because getItemPosition always
 * answers POSITION_NONE, every notifyDataSetChanged makes the pager drop and re-add all pages, and
 * then each registered observer is told. Names and avatars come from childsRepository by index,
 * and an index at or past the page count stands for the extra "add child" slot.
 */
package com.brinenia.tocomail.localstore

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.logging.LogUtils
import com.brinenia.tocoboxcommon.ui.list.BrineniaObserver
import com.brinenia.tocomail.data.UserProfileAvatarInteractor
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiadmin.ChildPage
import com.brinenia.tocomailmain.R

class UserPageAdapter (
    private val context: AdminActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val authManager: AuthManager,
    private val childsRepository: ChildsRepository,
    private val avatarInteractor: UserProfileAvatarInteractor,
    private val soundManager: SoundManager
) : PagerAdapter(), IUserPageAdapter {
    /**
     * One prebuilt ChildPage per non-null child id, in store order; pager positions index this
     * list directly and takeData replaces its contents.
     */
    private val fragments = ArrayList<ChildPage>()
    /**
     * Kept in registration order; duplicates are not filtered, so an observer added twice is
     * notified twice.
     */
    private val observers: MutableList<BrineniaObserver?> = ArrayList()

    /**
     * The page view is its own key object, which is why isViewFromObject compares by equality; a
     * position at or past fragments.size makes ArrayList throw.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        Logger.d("position = $position")
        val page = fragments[position]
        collection.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        Logger.d("position = $position")
        // This removes only the page at position from the container. instantiateItem
        // adds pages back as they are needed.
        container.removeView(view as View)
    }

    override fun getCount() = fragments.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun startUpdate(container: View) {}

    override fun finishUpdate(container: View) {}

    /**
     * POSITION_NONE marks every page as gone, so after notifyDataSetChanged all pages are
     * destroyed and instantiated again instead of kept in place.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * Nothing is saved or restored; the page list lives only in memory and comes back only through
     * takeData.
     */
    override fun saveState(): Parcelable? = null

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    /**
     * IUserPageAdapter implementation
     */
    override fun takeData(store: LocalStore): Boolean {
        // Cleared first so a repeated call replaces the pages rather than appending; the pager
        // sees the new count only after notifyDataSetChanged.
        fragments.clear()
        // A store of another type throws ClassCastException here, and a null store fails at the !!
        // on the next line.
        val userStore = store as UserStore?
        for (childId in userStore!!.childList) {
            // Null ids are skipped, so with nulls in childList a page position no longer matches
            // the child's index in that list.
            if (childId != null) {
                fragments.add(
                    ChildPage(
                        context as Context,
                        lifecycleOwner,
                        userStore,
                        childId,
                        authManager,
                        avatarInteractor,
                        soundManager
                    )
                )
            }
        }
        return true
    }

    override fun registerBrineniaObserver(observer: BrineniaObserver) {
        observers.add(observer)
    }

    override fun notifyDataSetChanged() {
        // The super call runs first so the pager refreshes its pages before observers react.
        super.notifyDataSetChanged()
        LogUtils.i(TAG, "notifyDataSetChanged count=" + count)
        for (observer in observers) {
            // A null observer passed to registerBrineniaObserver makes this throw.
            observer!!.onDataChange()
        }
    }

    /**
     * With 2 pages, index 2 yields the add_child string; lower indices are looked up in
     * childsRepository by position, not in fragments.
     */
    override fun getName(context: Context, index: Int): String =
        if (index >= count) {
            context!!.getString(R.string.add_child)
        } else {
            childsRepository.getName(index).value
        }

    override fun getAvatar(index: Int): Avatar? =
        if (index >= count) {
            null
        } else {
            childsRepository.getAvatar(childId = childsRepository.getChildId(index))
        }

    /**
     * Positions at or past count give null; negative positions are not checked and throw.
     */
    fun getChildPage(position: Int) = if (position >= count) {
        null
    } else {
        fragments[position]
    }

    /**
     * Linear scan returning the first page whose login matches; a null or unmatched login gives
     * -1.
     */
    fun getChildPageIndexByLogin(login: String?): Int {
        if (login != null) {
            for (i in fragments.indices) {
                if (login == fragments[i].login) {
                    return i
                }
            }
        }
        return -1
    }

    companion object {
        private const val TAG = "UserPageAdapter"
    }
}
