/*
 * Builds a sectioned contact list for a list view, with header rows for three contact categories.
 * takeData sorts the contacts and inserts header rows on a background coroutine, then swaps the
 * result into mContacts on the main thread and calls onTakeDataListener. Rows are drawn through
 * getView: header rows use the category layout, and contact rows are bound by getItemView.
 * Selection is tracked by login in lastClickedLogin rather than by position, so it survives
 * reloads, and takeData moves it forward when the selected contact disappears.
 */
package com.brinenia.tocomail.localstore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.Field
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.data.fields.emptyName
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.getColorResId
import com.brinenia.core.collections.SafeList
import com.brinenia.core.collections.safeListOf
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.model.emptyContact
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.ui.recycler.category.CategorizedItem
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomailmain.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactCategorizedAdapter(
    private val context: Context,
    private val isSelectedEnable: Boolean,
    private val onTakeDataListener: () -> Unit
) : MyBrineniaCategorizedListAdapter() {

    /**
     * The declaration order sets the sort order in takeData, because ordinals are compared: WHITE
     * (0) comes before GREY (1), which comes before BLACK (2).
     */
    enum class ContactCategory {
        WHITE,
        GREY,
        BLACK
    }

    /**
     * One row of the list: a header row when category is set, or a contact row when contact is
     * set.
     */
    class Line : CategorizedItem {
        var contact: Contact? = null
        var category: String? = null
        var bgColor: Int = 0

        constructor(contact: Contact) {
            this.contact = contact
        }

        /**
         * A null category produces a Line with neither contact nor category, so it is treated as a
         * contact row with no contact.
         */
        constructor(category: ContactCategory?) {
            if (category != null) {
                when (category) {
                    ContactCategory.WHITE -> {
                        this.category = BrineniaApp.getStaticApplicationContext().getString(R.string.safe_list)
                        bgColor = getColorResId(R.color.brinenia_green)
                    }
                    ContactCategory.GREY -> {
                        this.category = BrineniaApp.getStaticApplicationContext().getString(R.string.gray_list)
                        bgColor = getColorResId(R.color.brinenia_orange)
                    }
                    ContactCategory.BLACK -> {
                        this.category = BrineniaApp.getStaticApplicationContext().getString(R.string.black_list)
                        bgColor = getColorResId(R.color.brinenia_red)
                    }
                }
            }
        }

        /**
         * Header status depends only on category, so a Line built from a Contact is never a
         * header.
         */
        override val isCategoryView: Boolean
            get() = category != null

        override val categoryName: String
            get() = category ?: ""

        /**
         * Blacklisting wins over whitelisting, so a contact flagged as both is filed under BLACK.
         * Anything else, including a header row with a null contact, counts as GREY.
         */
        val contactCategory: ContactCategory
            get() = if (contact?.isBlacklisted == true)
                ContactCategory.BLACK
            else if (contact?.isWhitelisted == true)
                ContactCategory.WHITE
            else
                ContactCategory.GREY
    }

    /**
     * Cached child views stored in the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        var img: ImageView? = null
        var txtName: TextView? = null
        var txtLogin: TextView? = null
        var rootView: View? = null
    }

    /**
     * Replaced as a whole in takeData, and only inside the main-thread block, so the adapter never
     * sees a list that is half built.
     */
    private var mContacts = safeListOf<Line>()

    var lastClickedLogin: Login? = null
        private set


    /**
     * This is true for the last row or when the following row is a header, which marks the end of
     * a section.
     */
    override fun isNextCategoryView(position: Int): Boolean {
        return position + 1 >= mContacts.size || mContacts[position + 1].isCategoryView
    }

    override fun getItem(position: Int): Contact? {
        return if (position < 0 || position >= mContacts.size)
            null
        else
            mContacts[position].contact
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return if (mContacts[position].isCategoryView)
            getCategoryView(context, position, convertView, parent, R.layout.email_list_date_element_parent, mContacts[position].categoryName,
                mContacts[position].bgColor)
        else
            postProcessItemView(getItemView(position, convertView, parent), position)!!
    }

    /**
     * Reuses convertView only when it carries a tag, because that tag holds the ViewHolder read
     * below.
     */
    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var vh: ViewHolder?
        var v: View
        val l = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (convertView == null || convertView.tag == null) {

            v = l.inflate(R.layout.contact_list_element_parent, parent, false)
            FontManager.fontToAllTextView(v)

            vh = ViewHolder()
            v.tag = vh

            vh.img = v.findViewById(R.id.img)
            vh.img?.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Admin.ordinal)
            vh.txtName = v.findViewById(R.id.txtName)
            vh.txtLogin = v.findViewById(R.id.txtLogin)
            vh.rootView = v.findViewById(R.id.rootview)

        } else {
            v = convertView
            vh = v.tag as ViewHolder
        }

        val contact = mContacts[position].contact
        // A row without a contact is bound with emptyContact, so the text and avatar calls always
        // have a value to use.
        val contactActual = contact ?: emptyContact

        vh.txtName?.text = contactActual.name
        val login = contactActual.login
        vh.txtLogin?.text = login
        contactActual.avatar.showAvatar(vh.img, true)

        // Highlighting compares logins, so the highlight follows the contact to its new position
        // after a re-sort.
        if (isSelectedEnable && contactActual.login == lastClickedLogin) {
            vh.rootView?.setBackgroundResource(R.color.list_item_selected)
        } else {
            vh.rootView?.setBackgroundResource(android.R.color.transparent)
        }

        return v
    }

    @Deprecated("Use takeData(List<>) instead.")
    override fun takeData(store: LocalStore): Boolean {
        throw RuntimeException("ContactCategorizedAdapter.takeData(LocalStore) called. Use takeData(List<>) instead.")
    }

    /**
     * Sorting and grouping run on Dispatchers.Default, and only the list swap and the
     * notifications run on Main.
     */
    fun takeData(scope: CoroutineScope, contactList: List<IContact>) {

        scope.launch(Dispatchers.Default + DefaultExceptionHandler()) {

            // Rows are sorted by category first. Within a category they sort by name, and when a's
            // name is null they fall back to login, with 0 as the result if both are null.
            val lines = contactList.map { Line(it as Contact) }.sortedWith { a, b ->
                val catA = a.contactCategory.ordinal
                val catB = b.contactCategory.ordinal
                if (catA == catB)
                    a.contact?.name?.compareTo(b.contact?.name ?: emptyName)
                        ?: a.contact?.login?.compareTo(b.contact?.login ?: emptyLogin)
                        ?: 0
                else
                    catA.compareTo(catB)
            }

            var newValues = safeListOf<Line>()
            var category: ContactCategory? = null
            for (line in lines) {
                // A header is added each time the category changes. For example, W1, W2, G1
                // becomes [WHITE header, W1, W2, GREY header, G1]. Once BLACK is reached, no
                // further headers are added.
                if (line.contactCategory != category && category != ContactCategory.BLACK) {
                    category = line.contactCategory
                    newValues.add(Line(category))
                }
                newValues.add(line)
            }

            // is the last opened/selected contact still in the list? If not, select another one
            val isLastClickedLoginInList = lastClickedLogin != null && null != contactList.findLast {
                it.login == lastClickedLogin
            }

            // The replacement is chosen from the old mContacts, one row past the old selection. If
            // the old list was [WHITE header, A, B] with A at index 1 and A is now gone, index 2
            // gives B.
            if (!isLastClickedLoginInList) {
                // set the new selection (based on the last one in old list)
                val selItem = getSelectedItem(mContacts, getSelectedIndex(mContacts) + 1)
                lastClickedLogin = selItem?.login
            }

            // mContacts is assigned on the main thread before notifyDataSetChanged, and the
            // listener runs after that, so it sees the new data.
            withContext(Dispatchers.Main) {

                mContacts = newValues
                notifyDataSetChanged()

                onTakeDataListener()
            }
        }
    }

    /**
     * Returns 0 when nothing is selected and -1 when the selected login is not in the list.
     * Callers add 1, so with no selection the search starts at index 1.
     */
    fun getSelectedIndex(list: SafeList<Line>): Int {
        var index = 0
        // no selection?
        if (lastClickedLogin != null) {
            for (l in list) {
                if (l.contact?.login == lastClickedLogin) return index
                ++index
            }
            return -1
        }
        return index
    }

    /**
     * Walks forward from index until it reaches a row with a contact, so header rows are skipped.
     * It returns null once index passes the end.
     */
    fun getSelectedItem(list: SafeList<Line> = mContacts, index: Int = getSelectedIndex(list)): Contact? {
        if (index >= list.size) {
            return null
        } else {
            val l = list[index]
            return l.contact ?: getSelectedItem(list, index + 1)
        }
    }

    fun setSelected(item: Contact) {
        Logger.d("item: $item")
        // Selection is cleared instead of set when selection is disabled or the list is empty.
        lastClickedLogin = if (isSelectedEnable && !mContacts.isEmpty()) item.login else null
        notifyDataSetChanged()
    }

    /**
     * Returns true when nothing is selected or when the selected login differs from the one shown
     * in the details view.
     */
    fun isNeedToReloadDetails(openedInDetails: Field?): Boolean {
        return lastClickedLogin == null || lastClickedLogin != openedInDetails
    }

    override fun getCount(): Int {
        return mContacts.size
    }

    override fun isCategoryView(position: Int): Boolean {
        return if (mContacts.isEmpty())
            false
        else
            mContacts[position].isCategoryView
    }

    override fun getCategoryForThis(position: Int): String? {
        return getCategoryForThis(mContacts, position)
    }

    /**
     * The colour comes from the nearest header above the row. For example, in [GREY header, C, D]
     * position 2 scans indexes 1 and 0 and finds the GREY header's orange.
     */
    override fun getBgColorForThis(position: Int): Int {

        if (mContacts.isEmpty())
            return TheApp.getResourceManager().defaultCategoryListItemBgColor

        for (c in position - 1 downTo 0)
            if (mContacts[c].isCategoryView)
                return mContacts[c].bgColor

        return TheApp.getResourceManager().defaultCategoryListItemBgColor
    }

    /**
     * The position is used as the row id, so ids change whenever the list is re-sorted.
     */
    override fun getItemId(arg0: Int): Long {
        return arg0.toLong()
    }

}
