/*
 * Lists the members of a login set, each paired with its contact from the contact store when one
 * exists. Contacts are looked up once in the constructor and kept in a map keyed by login, so
 * getItem and the rows use that snapshot. A known contact's row shows name and avatar and is
 * clickable as a whole. An unknown login shows the placeholder avatar and an edit button instead.
 * Either click reaches the caller's OnClickListener with the login and its contact, which is null
 * for unknown logins.
 */
package com.brinenia.tocomail.presentation.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.ui.BrineniaButton;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomailmain.R;

import java.util.HashMap;

public class MessagingContactAdapter extends BaseAdapter {

    public interface OnClickListener {
        void OnClick(Login login, IContact contact);
    }

    private Context mContext;
    private OnClickListener mOnEditClick;
    private LoginSet mLoginSet;
    private HashMap<Login, IContact> mContacts;

    /**
     * Lookup results, including null for logins with no contact, are stored in the map; later
     * changes in the contact store are not reflected.
     */
    public MessagingContactAdapter(Context context, LoginSet loginSet, OnClickListener onEditClick) {
        mContext = context;
        mOnEditClick = onEditClick;
        ContactStore cs = MyStoreFactory.getContactStoreInstance();
        this.mLoginSet = loginSet;
        mContacts = new HashMap<Login, IContact>();
        for (Login login : mLoginSet.asList())
            mContacts.put(login, cs.findContactByLogin(login));

    }

    @Override
    public int getCount() {
        return mLoginSet.size();
    }

    /**
     * Returns the contact for the login at position, or null when none was found.
     */
    @Override
    public Object getItem(int position) {
        return mContacts.get(mLoginSet.asList().get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.messaging_contact_list_element, parent, false);
            FontManager.fontToAllTextView(convertView);

            // Creates a ViewHolder and stores references to the children views
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.img = convertView.findViewById(R.id.img);
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtLogin = convertView.findViewById(R.id.txtLogin);
            holder.editButton = convertView.findViewById(R.id.edit_button);
        } else {
            // Get the ViewHolder back to get fast access to the child views.
            holder = (ViewHolder) convertView.getTag();
        }

        Login login = mLoginSet.asList().get(position);
        IContact contact = mContacts.get(login);

        if (contact != null) {
            holder.txtName.setText(contact.getName());
            holder.txtName.setVisibility(View.VISIBLE);
            holder.txtLogin.setText(login);

            contact.getAvatar().showAvatar( holder.img,true);

            holder.editButton.setVisibility(View.GONE);
            // The login goes in a keyed tag, separate from the holder stored with setTag(Object),
            // and the shared click listener reads it back from the row.
            convertView.setTag(R.id.TAG_POSITION_ID, login);
            convertView.setOnClickListener(mInternalOnEditClick);
        } else {
            StaticDrawables.getAvatarEmpty().showAvatar( holder.img,true);

            holder.txtLogin.setText(login);
            holder.txtName.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.VISIBLE);
            holder.editButton.setTag(R.id.TAG_POSITION_ID, login);
            // The row's tag and listener are cleared so that a recycled view from a known
            // contact's row stops reacting to clicks; here only the edit button reaches the
            // listener.
            convertView.setTag(R.id.TAG_POSITION_ID, null);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
            holder.editButton.setOnClickListener(mInternalOnEditClick);
        }

        return convertView;
    }

    /**
     * Shared by whole rows and edit buttons: reads the login tagged on the clicked view and passes
     * it with its map entry; does nothing when no listener was given.
     */
    private View.OnClickListener mInternalOnEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnEditClick != null) {
                Login login = (Login) v.getTag(R.id.TAG_POSITION_ID);
                mOnEditClick.OnClick(login, mContacts.get(login));
            }
        }
    };

    /**
     * Ids are positions in the login list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holder for the list items.
     */
    static class ViewHolder {
        BrineniaAvatarImageView img;
        TextView txtName;
        TextView txtLogin;
        BrineniaButton editButton;
    }
}
