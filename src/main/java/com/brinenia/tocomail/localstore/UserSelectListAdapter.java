/*
 * Adapter that shows the users of a UserStore as rows with an avatar, a name and an unread badge.
 * getCount reads the store's user count, and getItem and getView reduce the position modulo that
 * count, so positions past the end wrap: with 5 users, position 7 shows user 2. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

public class UserSelectListAdapter extends BrineniaListAdapter {
    private UserStore userStore;
    private LayoutInflater layoutInflater;

    public UserSelectListAdapter(final Context context, final UserStore us) {
        super();
        layoutInflater = LayoutInflater.from(context);
        userStore = us;
    }

    @Override
    public Object getItem(int position) {
        return userStore.getUserByIndex(position % getCount());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean takeData(LocalStore store) {
        // Reports success for any store without reading it, since rows are always read directly
        // from userStore.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no users, getCount is 0 and this modulo throws ArithmeticException.
        final int realPosition = position % getCount();
        ViewHolder holder;

        // A recycled view without a holder tag is inflated afresh, because its getTag would return
        // null instead of a ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = layoutInflater.inflate(R.layout.user_select_list_element, parent, false);
            FontManager.fontToAllTextView(convertView);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.imgUnread = (TextView) convertView.findViewById(R.id.imgUnread);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final User user = userStore.getUserByIndex(realPosition);

        // A null user leaves the row showing whatever a recycled view last held.
        if (user != null) {

            holder.txtName.setText(user.getName());

            user.getAvatar().showAvatar(holder.img, true);

            final int unreadCount = user.getUnread();

            // INVISIBLE rather than GONE keeps the badge's layout space when the count is 0.
            holder.imgUnread.setVisibility(unreadCount == 0 ? View.INVISIBLE : View.VISIBLE);

            holder.imgUnread.setText(String.valueOf(unreadCount));
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView img;
        TextView imgUnread;
        TextView txtName;
    }

    @Override
    public int getCount() {
        // A null store gives 0 rows.
        return userStore == null ? 0 : userStore.getUserCount();
    }
}
