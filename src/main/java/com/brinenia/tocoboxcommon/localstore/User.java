/*
 * Wraps a user's server JSON object (mJsonObj, passed to the base class) and exposes its keys as
 * typed getters and setters, while an avatar and an unread count are kept in fields outside it.
 * Instances come from loadFromJSONObject, which accepts either the local store envelope or the raw
 * server object, and saveToJSONObject writes that envelope back. Password edits write into the
 * "services" array and raise isPasswordChanged, which callers read and clear with setNoChange.
 * Missing or unreadable keys are logged and answered with defaults, null or empty values instead
 * of exceptions.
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
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.data.model.IContactExtKt;
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends StoreElement implements Child {
    /**
     * Null means no avatar of its own; getAvatar then falls back to the empty contact's avatar,
     * and saveToJSONObject omits the "avatar" key.
     */
    private Avatar mAvatar = null;
    /**
     * Lives outside mJsonObj, so it survives only through the "unread" key of the store envelope.
     */
    private int mUnread = 0;
    /**
     * Sticky flag: setPassword only ever sets it, except for the empty-new-user case and a JSON
     * failure; setNoChange or setPasswordChanged reset it.
     */
    private boolean isPasswordChanged = false;

//Construktoren ############################################################

    public User() {
            // A fresh user starts from an empty JSON object and gets a random id at once, so
            // getUserId does not fall back to emptyContactId.
            super(new JSONObject());
            setUserId(Contact.generateRandomId());
            Logger.v(() -> "new User tempUserId=" + getUserId());

    }

    /**
     * Server-format constructor: here the avatar is a plain string built against the login, unlike
     * the store format, where it is a nested object.
     */
    private User(JSONObject json) {
        super(json);
        Logger.v(() -> "Creating FromJSONObject()");
        try {
            String strAvatar = json.getString("avatar");
            mAvatar = TheApp.getInstance().getStoreFactory().createAvatar(strAvatar, getLogin());
        } catch (JSONException e) {
            Logger.d( "User " + getName() + " do not have an avatar." );
        }
        // A missing "unread" key leaves the count at 0 without logging.
        try {
            mUnread = json.getInt("unread");
        } catch (JSONException e) {
        }
    }

    public boolean isPasswordChanged() {
        return  isPasswordChanged;
    }

    public void setPasswordChanged(boolean passwordChanged) {
        this.isPasswordChanged = passwordChanged;
    }

    public void setNoChange() {
        isPasswordChanged = false;
    }

    public JSONObject getOrigJSON() {
        return mJsonObj;
    }

    @Override
    public void setAvatar(Avatar avatar) {
        mAvatar = avatar;
    }


    @Override
    public Avatar getAvatar() {
        if (mAvatar != null) {
            return mAvatar;
        }

        return IContactExtKt.emptyContact.getAvatar();
    }

    /**
     * Erzeuge ein JSONObject aus der Instanz, das als User (Kinder des anbietenden Mobiltelefon)
     * abgespeichert werden kann. Dieses enthält das UserJSONObject des Servers und den Avatar.
     */
    @Override
    public JSONObject saveToJSONObject() throws JSONException, IOException, MessagingException {
        JSONObject userJSONObject = new JSONObject();

        // The server object is nested unchanged under "user", which is the key loadFromJSONObject
        // tests to recognise store data.
        userJSONObject.put("user", mJsonObj);
        if (mAvatar != null) {
            userJSONObject.put("avatar", mAvatar.saveToJSONObject());
        }
        userJSONObject.put("unread", mUnread);

        return userJSONObject;
    }

    /**
     * Erzeuge aus einem JSONObject eine Instanz eines/r User/Kindes, entweder aus dem Server-Json
     * oder aus dem Store
     */
    public static User loadFromJSONObject(JSONObject json) throws UnsupportedEncodingException, MessagingException, JSONException {
    Logger.i("loadFromJSONObject()");

        User user;
        try {
            // Throws when "user" is absent or not an object, which sends control to the outer
            // catch; for example {"user":{...},"unread":3} takes this branch, while
            // {"id":"a","name":"b"} is treated as server data.
            JSONObject jsonUser = json.getJSONObject("user");
            user = new User(jsonUser);

            // Wenn nicht "user" in den json-Daten stecken, dann sind dies Daten vom Server
            try {
                // A store avatar, if present, replaces any avatar the constructor built from a
                // string "avatar" key inside the nested user object.
                JSONObject jsonAvatar = json.getJSONObject("avatar");
                Avatar avatar = TheApp.getInstance().getStoreFactory().createAvatarJSON(jsonAvatar, null);
                user.setAvatar(avatar);
            } catch (JSONException e) {
                Logger.v(() -> "loadFromJSONObject: No value for avatar in local store.");
            }
            try {
                user.mUnread = json.getInt("unread");
            } catch (JSONException e) {
                Logger.v(() -> "loadFromJSONObject: No value for mUnread in local store.");
            }
        } catch (JSONException e) {
            Logger.i("This is not json from store. Load from server-json-format");
            user = new User(json);
        }

        return user;
    }



//Getter ############################################################
    // .......................................................................
    @Override
    public Login getLogin() {
        // Returns the srvId of the first service whose srvType is "T"; no "services" key, no match
        // or any exception yields emptyLogin.
        try {
            if (mJsonObj.has("services")) {
                JSONArray JSONServices = mJsonObj.getJSONArray("services");
                for (int icnt = 0; icnt < JSONServices.length(); icnt++) {
                    JSONObject userService = JSONServices.getJSONObject(icnt);
                    if (userService.get("srvType").equals("T")) { // which service?
                        return new Login(userService.getString("srvId"));
                    }
                }
            }
        } catch (Exception e) {
            Logger.w( "User " + getName() + " do not have an login." );
        }
        return FieldKt.emptyLogin;
    }

    // .......................................................................
    public String getPassword() {
        JSONArray JSONServices;
        String resultPassword = null;
        try {
            JSONServices = mJsonObj.getJSONArray("services");
            if (JSONServices != null) {
                for (int icnt = 0; icnt < JSONServices.length(); icnt++) {
                    JSONObject userService = JSONServices.getJSONObject(icnt);
                    if (userService.get("srvType").equals("T")) { // which service?
                        resultPassword = userService.getString("password");
                    }
                }
            }
        } catch (JSONException e) {
            Logger.w( "User " + getName() + " do not have an password." );
        }
        return resultPassword;
    }

    // .......................................................................
    public void setPassword(String srvType, Login login, String password) {
        // An invalid password is dropped silently: neither the flag nor the JSON changes.
        if ( !ValueConstraints.INSTANCE.isValidPassword(password)) return;
        // Example: stored "abc" and new "abc" leave the flag as it was; new "xyz" sets it to true.
        isPasswordChanged = (isPasswordChanged || (password != null && !password.equals( this.getPassword())));
       // The reset applies only when no password is stored yet and the new one is empty.
       if (isPasswordChanged && getPassword() == null && password.length() == 0) {
           isPasswordChanged = false; // this is the new user and we don't have to transmit a zero password
       }
        Logger.v(() -> "User.setPassword name=" + getName() + " isPasswordChanged=" + isPasswordChanged);
        JSONArray services = null;
        try {
            // A missing "services" key leaves services null, which selects the branch that builds
            // the array from scratch.
            services =  mJsonObj.getJSONArray("services");
        } catch ( JSONException e) {
        }

        JSONObject userService;
        boolean foundService = false;

        try {
            if (services == null) {
                services = new JSONArray();
                userService = new JSONObject();
                userService.put("srvType", srvType);
                userService.put("srvId", FieldKt.value(login));
                userService.put("password", password);
                services.put(userService);
                mJsonObj.put("services", services);
            } else {

                // Every entry with the given srvType gets the new password; its srvId stays as it
                // was, and login is used only when an entry has to be created.
                for (int icnt = 0; icnt < services.length(); icnt++) {
                    userService = services.getJSONObject(icnt);
                    if (userService.get("srvType").equals(srvType)) { // which service?
                        userService.put("password", password);
                        foundService = true;
                    }
                }
                if (!foundService) {
                    userService = new JSONObject();
                    userService.put("srvType", srvType);
                    userService.put("srvId", FieldKt.value(login));
                    userService.put("password", password);
                    services.put(userService);
                }
            }
        } catch ( JSONException e) {
            Logger.w("User " + getName() + " error saving password.", e);
            isPasswordChanged = false; // we can't change anything
        }
    }

    // .......................................................................
    /**
     * Gebe den Namen zurück
     */
    @Override
    public Name getName() {
        try {
            // Any failure, such as a missing key, falls back to the default name IContact derives
            // for this contact.
            return new Name(mJsonObj.getString("name"));
        } catch (Exception e) {
            Logger.w( "User do not have an name." );
            return IContact.Companion.defaultName(this);
        }
    }

    @Override
    public void setName(Name name) {
        try {
            mJsonObj.put("name", FieldKt.value(name));
        } catch (JSONException e) {
            Logger.w( "User " + getName() + " error saving name.", e);
        }
    }

    public enum Gender  { male, female }
    // .......................................................................
    public Gender getGender() {
        Gender gender;
        try {
            gender = Gender.valueOf( mJsonObj.getString("gender"));
        } catch (JSONException e) {
            Logger.v(() -> "User " + getName() + " do not have an gender.");
            return Gender.male;
        }
        return  gender;
    }

    // .......................................................................
    /**
     * Gebe die zugehörige Id des "brinenia"-Accounts zurück
     */
    @Override
    public ContactId getId() {
        return getUserId();
    }

    /**
     * Gebe die Id des Nutzers zurück.
     * Diese kennt nur der brinenia-Server.
     */
    public ContactId getUserId() {
        try {
            return new ContactId(mJsonObj.getString("id"));
        } catch (Exception e) {
            Logger.e( "User " + getName() + " do not have an id.");
            return FieldKt.emptyContactId;
        }
    }

    // .......................................................................
    private void setUserId(ContactId value) {
        try {
            mJsonObj.put("id", FieldKt.value(value));
        } catch (JSONException e) {
            Logger.w("User " + getName() + " error saving userId.", e);
        }
    }

    /**
     * Gebe den UI-Level-Namen zurück.
     */
    @Override
    public uiLevel getUiLevel() {
        try {
            String levelString = mJsonObj.getString("uiLevel");
            if (levelString.equals("full")) { // old "full" level is now "standard"
                levelString = "standard";
            }
            return uiLevel.valueOf(levelString);
        } catch (JSONException e) {
            Logger.w( "User " + getName() + " do not have an uiLevel.", e );
            return null;
        }

    }

    /**
     * Set the uiLevel
     */
    public void setUiLevel(uiLevel value) {
        try {
            mJsonObj.put("uiLevel", value.name());
        } catch (JSONException e) {
            Logger.w( "User " + getName() + " error saving uiLevel.", e );
        }
    }

    // .......................................................................

    public boolean getPControl() {
        boolean result;
        try {
            result = mJsonObj.getBoolean("pControl");
        } catch (JSONException e) {
            Logger.v(() -> "User " + getName() + " do not have an getPControl.");
            return false;
        }
        return  result;
    }

    /**
     * Set the pControl flag
     */
    public void setPControl(boolean value) {
        try {
            mJsonObj.put("pControl", value);
        } catch (JSONException e) {
            Logger.w( "User " + getName() + " error saving pControl.", e );
        }
    }

    /**
     * Returns the raw "bday" string unparsed, or null when the key is missing.
     */
    public String getBDay() {
        try {
            return mJsonObj.getString("bday");
        } catch (JSONException e) {
            Logger.v( () -> "User " + getName() + " do not have a bday." );
            return null;
        }
    }

    public int getUnread() {
        return mUnread;
    }

    public void setUnread(int unread) {
        mUnread = unread;
    }

    // -----------------------------------------------------------------------
    public enum uiLevel {
        simplified, standard;

        /**
         * Null or any name that is not a constant gives standard; for example "full" has no
         * constant here, so parse("full") returns standard.
         */
        public static uiLevel parse(String levelName) {
            if (levelName == null) {
                return standard;
            }
            try {
                return valueOf(levelName);
            } catch (IllegalArgumentException e) {
                // unknown level name, fall back to standard
            }

            return standard;
        }
    }
}
