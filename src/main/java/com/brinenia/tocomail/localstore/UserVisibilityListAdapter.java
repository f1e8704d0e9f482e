/*
 * Shows the users of a UserStore as a list and keeps in visibleToUser the ids of the rows that are
 * marked. takeData rebuilds the rows from userStore, and setVisibleToUser loads the marks. Each
 * tap on a row flips that row's id in the list and redraws, and getVisibleToUser hands back a copy
 * of the current marks.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of the family (except excludeLogin) with a mark on those a contact is visible to;
 * tapping a child turns the mark on or off.
 */
public class UserVisibilityListAdapter extends BrineniaListAdapter {
    private final LayoutInflater layoutInflater;
    private final UserStore userStore;
    private final Login excludeLogin;
    private final List<User> users = new ArrayList<>();
    /**
     * Marked user ids. Because this is a list, contains and remove scan linearly, and remove drops
     * only the first equal id.
     */
    private final ArrayList<ContactId> visibleToUser = new ArrayList<>();

    public UserVisibilityListAdapter(final Context context, final UserStore us, final Login excludeLogin) {
        super();
        layoutInflater = LayoutInflater.from(context);
        userStore = us;
        this.excludeLogin = excludeLogin;
    }

    public void setVisibleToUser(ArrayList<ContactId> visible) {
        visibleToUser.clear();
        // A null argument clears every mark.
        if (visible != null) {
            visibleToUser.addAll(visible);
        }
        notifyDataSetChanged();
    }

    public ArrayList<ContactId> getVisibleToUser() {
        // Returns a copy, so the caller cannot change the marks behind the adapter's back.
        return new ArrayList<>(visibleToUser);
    }

    @Override
    public boolean takeData(LocalStore store) {
        // The store argument is ignored; rows always come from the UserStore given to the
        // constructor.
        users.clear();
        for (int i = 0; i < userStore.getUserCount(); i++) {
            User user = userStore.getUserByIndex(i);
            // Null entries and the user whose login equals excludeLogin are skipped. A null
            // excludeLogin keeps every non-null user.
            if (user != null && (excludeLogin == null || !excludeLogin.equals(user.getLogin()))) {
                users.add(user);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = layoutInflater.inflate(R.layout.user_select_list_element, parent, false);
            FontManager.fontToAllTextView(convertView);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.img = convertView.findViewById(R.id.img);
            holder.imgUnread = convertView.findViewById(R.id.imgUnread);
            holder.txtName = convertView.findViewById(R.id.txtName);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final User user = users.get(position);
        holder.txtName.setText(user.getName());
        user.getAvatar().showAvatar(holder.img, true);
        // The unread badge is hidden on every bind.
        holder.imgUnread.setVisibility(View.INVISIBLE);
        final ContactId id = user.getId();
        // Set on every bind so a recycled row does not keep the previous user's highlight.
        convertView.setBackgroundResource(visibleToUser.contains(id)
                ? R.color.list_item_selected : android.R.color.transparent);
        // A new listener replaces the old one on each bind, so a tap always flips the id of the
        // user this row shows now.
        convertView.setOnClickListener(v -> {
            // remove returns false if the id was not marked, and the tap then adds it instead, so
            // each tap toggles.
            if (!visibleToUser.remove(id)) {
                visibleToUser.add(id);
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView imgUnread;
        TextView txtName;
    }
}
