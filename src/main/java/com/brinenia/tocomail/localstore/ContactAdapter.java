/*
 * Backs a list view of contacts. takeData fills mContacts from a ContactStore or a plain list,
 * dropping the own account, and getView binds each row, highlighting the rows whose login is in
 * mChecked. Checked state is kept by login, not by position, in a set that reloading does not
 * clear. So a checked contact stays checked after the list is refreshed, and getCheckedSeparated
 * reports only logins that are still in the list.
 */
package com.brinenia.tocomail.localstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contact list of a contact store. With CheckType.Multi rows can be checked, and the checked
 * logins are read back comma separated. The contact of myAccount itself is left out.
 */
public class ContactAdapter extends BrineniaListAdapter {
    private final Context mContext;
    private final Login mMyAccount;
    private final CheckType mCheckType;
    private final GetContactDataCallback mGetDataCallback;
    /**
     * Rows shown, in source order, without the own account. The positions used by every other
     * method index into this list.
     */
    private final List<IContact> mContacts = new ArrayList<>();
    /**
     * Checked logins. takeData never clears this set, so entries for contacts no longer listed
     * stay here but are not reported.
     */
    private final Set<Login> mChecked = new HashSet<>();

    public ContactAdapter(Context context, Login myAccount, CheckType checkType,
                          GetContactDataCallback getDataCallback, LocalStore store) {
        super();
        mContext = context;
        mMyAccount = myAccount;
        mCheckType = checkType;
        mGetDataCallback = getDataCallback;
        // A null store leaves the list empty until takeData is called.
        if (store != null) {
            takeData(store);
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean takeData(LocalStore store) {
        // Any other store type is refused with false, and the current rows are kept.
        if (!(store instanceof ContactStore)) {
            return false;
        }
        // Copies the list, though not the contacts in it, before filtering.
        return takeData(new ArrayList<IContact>(((ContactStore) store).getContactList()));
    }

    public boolean takeData(List<IContact> list) {
        mContacts.clear();
        for (IContact contact : list) {
            // With no own account every contact is kept; otherwise a contact whose login equals
            // myAccount is skipped.
            if (mMyAccount == null || !mMyAccount.equals(contact.getLogin())) {
                mContacts.add(contact);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    /** Checks or unchecks the contact at this position (CheckType.Multi only). */
    public void toggleCheck(int position) {
        if (mCheckType != CheckType.Multi || position < 0 || position >= mContacts.size()) {
            return;
        }
        Login login = mContacts.get(position).getLogin();
        // Set.remove returns false when the login was absent, so one call either unchecks or
        // checks. Toggling the same row twice leaves it unchecked.
        if (!mChecked.remove(login)) {
            mChecked.add(login);
        }
        notifyDataSetChanged();
    }

    /** The logins of the checked contacts, comma separated, in list order. */
    public String getCheckedSeparated() {
        StringBuilder sb = new StringBuilder();
        // Walks the rows, not the set, so the result follows list order. With rows a, b, c,
        // checking c and then a gives "a,c".
        for (IContact contact : mContacts) {
            if (mChecked.contains(contact.getLogin())) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(contact.getLogin().getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public int getCount() {
        return mContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return position < 0 || position >= mContacts.size() ? null : mContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the rows are reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled views without a ViewHolder tag are inflated anew. Fonts are applied only at
        // inflation, and reused rows keep them.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_list_element_parent, parent, false);
            FontManager.fontToAllTextView(convertView);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.img = convertView.findViewById(R.id.img);
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtLogin = convertView.findViewById(R.id.txtLogin);
            holder.rootView = convertView.findViewById(R.id.rootview);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IContact contact = mContacts.get(position);
        holder.txtName.setText(contact.getName().getValue());
        // The callback may replace the login line with a preview. A null callback or a null
        // preview falls back to the login.
        String preview = mGetDataCallback != null ? mGetDataCallback.getPreview(contact) : null;
        holder.txtLogin.setText(preview != null ? preview : contact.getLogin().getValue());
        contact.getAvatar().showAvatar(holder.img, true);
        // The background is set on every bind; otherwise a recycled row would keep the highlight
        // of the contact it showed before.
        holder.rootView.setBackgroundResource(mChecked.contains(contact.getLogin())
                ? R.color.list_item_selected : android.R.color.transparent);
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView txtName;
        TextView txtLogin;
        View rootView;
    }
}
