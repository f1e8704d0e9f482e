/*
 * Represents a contact as the JSON object inherited from StoreElement (mJsonObj). Its accessors
 * read and write fields there in place, and the login is kept in a "services" array entry whose
 * srvType is "T". The avatar is held apart from the JSON: saveToJSONObject wraps both as
 * {"contact": ..., "avatar": ...}. loadFromJSONObject reads that wrapper, or else treats the whole
 * object as a server-format contact. Getters catch JSON errors, log them and return defaults such
 * as an empty login or id, a default name, false, or an empty list. ContactData is a separate
 * holder that can build a one-entry services array from its email.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.model.IContactExtKt;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess") public class Contact extends StoreElement implements IContact {

    static public class ContactData {

        public ContactId contactId;
        public final Name contactName;
        public final Login contactEmail;
        public final File avatarFile;

        public ContactData(ContactId contactId_in, Name contactName_in, Login contactEmail_in, File avatarFile_in) {
            contactId = contactId_in;
            contactName = contactName_in;
            contactEmail = contactEmail_in;
            avatarFile = avatarFile_in;
        }

        /**
         * Returns a one-element array holding a "T" entry with the email as srvId. If a JSON error
         * occurs, it logs it and returns the array as built so far, possibly empty.
         */
        public JSONArray getJSONArrServices() {
            JSONArray arrService = new JSONArray();
            try {
                JSONObject jsonService = new JSONObject();
                jsonService.put("srvType", "T");
                jsonService.put("srvId", FieldKt.value(contactEmail));
                arrService.put(jsonService);
            } catch (JSONException e) {
                Logger.d(e);
            }
            return arrService;
        }
    }

    private Avatar mAvatar = null;

    /**
     * In this form "avatar" is a hash string. If the key is missing, getString throws, hash stays
     * null and mAvatar stays null.
     */
    public Contact(JSONObject jsonContact) {
        super(jsonContact);
        Logger.v(() -> "Creating FromJSONObject(" + jsonContact.toString() + ")");
        // Load avatar

        String hash = null;
        try {
            hash = jsonContact.getString("avatar");
        } catch (JSONException e) {
            Logger.v(() -> "contact " + toString() + " no value for avatar");
        }
        if (hash != null) {
            mAvatar = TheApp.getInstance()
                            .getStoreFactory()
                            .createAvatar(hash, getLogin());
        }
    }

    /**
     * Builds a contact from scratch by writing each field into a fresh JSON object through the
     * setters.
     */
    public Contact(ContactId id, Login email, Name name, String iconHash) {
        super(new JSONObject());
        setId(id);
        setLogin(email);
        setName(name);
        // setLogin has already run, so createAvatar receives the login just stored rather than an
        // empty one.
        if (iconHash != null) {
            setAvatar(TheApp.getInstance()
                            .getStoreFactory()
                            .createAvatar(iconHash, getLogin()));
        }
    }

    public static Contact loadFromJSONObject(JSONObject jsonContactOrPackaged)
            throws UnsupportedEncodingException, MessagingException, JSONException {
        Logger.v(() -> "loadFromJSONObject(" + jsonContactOrPackaged.toString() + ")");
        Contact contact;
        JSONObject jsonContact;
        try {
            // A missing "contact" key throws here and jumps to the outer catch, which parses the
            // whole object as a server-format contact.
            jsonContact = jsonContactOrPackaged.getJSONObject("contact");
            contact = TheApp.getInstance().getStoreFactory().createContact(jsonContact);
            try {
                // A missing stored "avatar" object is caught by the inner catch, so the contact is
                // still returned, just without this avatar being set.
                Avatar avatar = TheApp.getInstance().getStoreFactory().createAvatarJSON(
                        jsonContactOrPackaged.getJSONObject("avatar"), contact.getLogin());
                Logger.d("loadFromJSONObject " + contact.getLogin() + " avatar=" + avatar);
                contact.setAvatar(avatar);
            } catch (JSONException e) {
                Logger.v(() -> "loadFromJSONObject: No value for avatar in local store. json=" + jsonContactOrPackaged, e);
            }
        } catch (JSONException e) {
            Logger.v(() -> "loadFromJSONObject: This is not json from store. Load from server-json-format");
            contact = TheApp.getInstance().getStoreFactory().createContact(jsonContactOrPackaged);
        }

        return contact;
    }

    @Override
    public JSONObject saveToJSONObject() throws JSONException,
                                                IOException,
                                                MessagingException {
        JSONObject jsonRes = new JSONObject();
        // Produces the same wrapper shape loadFromJSONObject reads. The "avatar" key is written
        // only when an avatar is set.
        jsonRes.put("contact", mJsonObj);
        if (mAvatar != null) {
            jsonRes.put("avatar", mAvatar.saveToJSONObject());
        }
        return jsonRes;
    }

    // Implements interface IContact
    @Override
    public Avatar getAvatar() {
        // When no avatar is set, returns the avatar of IContactExtKt.emptyContact instead of the
        // null field.
        if (mAvatar != null) {
            return mAvatar;
        }

        return IContactExtKt.emptyContact.getAvatar();
    }

    @Override
    public void setAvatar(Avatar a) {
        mAvatar = a;
    }

    @Override
    public Login getLogin() {
        // Login of the "T" service; emptyLogin if there is none.
        Login defLogin = FieldKt.emptyLogin;
        // The first "T" entry wins. Any exception, such as a missing array, an entry without
        // srvType or a missing srvId, is logged and leads to emptyLogin.
        try {
            JSONArray arrService = mJsonObj.getJSONArray("services");
            for (int i = 0; i < arrService.length(); i++) {
                JSONObject jsonService = arrService.getJSONObject(i);
                if (jsonService.get("srvType")
                                .equals("T")) {
                    return new Login(jsonService.getString("srvId"));
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return defLogin;
    }

    public void setLogin(Login email) {
        try {
            // Three cases: overwrite srvId on the first "T" entry; append a new "T" entry if none
            // exists (for example, [{srvType:"X"}] gains a second element); or create the array
            // when "services" is absent.
            if (mJsonObj.has("services")) {
                JSONArray arrService = mJsonObj.getJSONArray("services");
                boolean bFound = false;
                for (int i = 0; i < arrService.length(); i++) {
                    JSONObject jsonService = arrService.getJSONObject(i);
                    if (jsonService.get("srvType")
                                   .equals("T")) {
                        jsonService.put("srvId", FieldKt.value(email));
                        bFound = true;
                        break;
                    }
                }
                if (!bFound) {
                    JSONObject jsonService = new JSONObject();
                    jsonService.put("srvType", "T");
                    jsonService.put("srvId", FieldKt.value(email));
                    arrService.put(jsonService);
                }
            } else {
                JSONArray arrService = new JSONArray();
                JSONObject jsonService = new JSONObject();
                jsonService.put("srvType", "T");
                jsonService.put("srvId", FieldKt.value(email));
                arrService.put(jsonService);
                mJsonObj.put("services", arrService);
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    @Override
    public Name getName() {
        try {
            String name = mJsonObj.getString("name");
            // An empty stored name is treated like a missing one and replaced by defaultName.
            if (name == null || name.length() == 0) {
                return IContact.Companion.defaultName(this);
            } else {
                return new Name(name);
            }
        } catch (JSONException e) {
            Logger.v(() -> "No value for name in JSON=" + mJsonObj.toString(), e);
        }
        return IContact.Companion.defaultName(this);
    }

    @Override
    public void setName(Name name) {
        // A null name is swapped for defaultName, so the "name" key is written in every case.
        if (name == null) {
            name = IContact.Companion.defaultName(this);
        }
        try {
            mJsonObj.put("name", FieldKt.value(name));
        } catch (JSONException e) {
            Logger.v(() -> "Can't save name to JSON=" + mJsonObj.toString(), e);
        }
    }

    @Override
    public ContactId getId() {
        try {
            // Any exception, such as a missing key, leads to FieldKt.emptyContactId.
            return new ContactId(mJsonObj.getString("id"));
        } catch (Exception e) {
            Logger.v(() -> "No value for id in JSON=" + mJsonObj.toString(), e);
        }
        return FieldKt.emptyContactId;
    }

    protected void setId(ContactId contactId) {
        try {
            mJsonObj.put("id", FieldKt.value(contactId));
        } catch (JSONException e) {
            Logger.v(() -> "Can't save id to JSON=" + mJsonObj.toString(), e);
        }
    }

    /**
     * A missing or non-boolean value is logged at debug level and read as false.
     */
    public boolean isWhitelisted() {
        try {
            return mJsonObj.getBoolean("whitelisted");
        } catch (JSONException e) {
            Logger.d("No value for whitelisted in JSON=" + mJsonObj.toString(), e);
        }
        return false;
    }

    public void setWhitelisted(boolean b) {
        try {
            mJsonObj.put("whitelisted", b);
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    /**
     * Fails silently, unlike isWhitelisted; toString calls this method on every contact.
     */
    public boolean isBlacklisted() {
        try {
            return mJsonObj.getBoolean("blacklisted");
        } catch (JSONException ignored) {
            // nothing to do
        }
        return false;
    }

    public void setBlacklisted(boolean bBlocked) {
        try {
            mJsonObj.put("blacklisted", bBlocked);
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    public ArrayList<ContactId> getVisibleToUsers() {
        ArrayList<ContactId> visibleTo = new ArrayList<>();
        try {
            // A missing array gives an empty list. An error partway through keeps the ids already
            // added.
            JSONArray arrVisibleTo = mJsonObj.getJSONArray("visibleTo");
            for (int i = 0; i < arrVisibleTo.length(); i++) {
                visibleTo.add(ContactId.createOrNull(arrVisibleTo.getString(i)));
            }
        } catch (JSONException e) {
            Logger.d("No value for visibleTo in JSON=" + mJsonObj.toString(), e);

        }
        return visibleTo;
    }

    public boolean isVisibleToAll() {
        try {
            return mJsonObj.getBoolean("visibleToAll");
        } catch (JSONException e) {
            Logger.v(() -> "No value for visibleToAll in JSON=" + mJsonObj.toString(), e);
        }
        return false;
    }

    /**
     * Two separate try blocks, so a failure writing visibleTo does not stop visibleToAll from
     * being written.
     */
    public void setVisibleTo(List<ContactId> visibleList, boolean bVisibleToAll) {
        JSONArray arrVisibleTo = new JSONArray();
        for (ContactId id : visibleList) arrVisibleTo.put(FieldKt.value(id));
        try {
            mJsonObj.put("visibleTo", arrVisibleTo);
        } catch (JSONException e) {
            Logger.d(e);
        }
        try {
            mJsonObj.put("visibleToAll", bVisibleToAll);
        } catch (JSONException e) {
            Logger.d(e);
        }
    }

    public JSONArray getJSONArrServices() {
        // An existing array is returned as stored. Otherwise one is built from getLogin and put
        // into mJsonObj, so later calls return that same array.
        if (mJsonObj.has("services")) {
            // Contains a services-Array
            try {
                return mJsonObj.getJSONArray("services");
            } catch (JSONException e) {
                Logger.v(() -> "No value for services in JSON=" + mJsonObj.toString(), e);
                // Reached when "services" exists but is not an array; the caller then gets null.
                return null;
            }
        }

        // create a services-array
        JSONArray arrService = new JSONArray();
        try {
            JSONObject jsonService = new JSONObject();
            jsonService.put("srvType", "T");
            jsonService.put("srvId", FieldKt.value(getLogin()));
            arrService.put(jsonService);
            mJsonObj.put("services", arrService);
        } catch (JSONException e) {
            Logger.d(e);
        }

        return arrService;
    }

    @Override public String toString() {
        // Every getter it calls catches its own errors, so missing keys only produce log output
        // here.
        return getClass().getSimpleName() + "{" +
                "login = " + getLogin() +
                " name = " + getName() +
                " black = " + isBlacklisted() +
                "}";
    }

    public static ContactId generateRandomId() {
        // Decimal milliseconds since the epoch, cut to at most 20 characters.
        String id = "" + System.currentTimeMillis();
        if (id.length() > 20) {
            id = id.substring(0, 20);
        }
        return new ContactId(id);
    }
}
