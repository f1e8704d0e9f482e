/*
 * Wraps a blacklist entry's JSON. It loads either a bare object or one wrapped as {"contactBlack":
 * ...}, and always saves in the wrapped form. getLogin accepts several shapes: a single service
 * object with srvType "T", a nested "contact" object's services, or a top-level services array. It
 * returns null when none of these yields a login. toContact turns the entry into a new Contact
 * marked as blacklisted.
 */
package com.brinenia.tocoboxcommon.localstore;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.logging.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactBlack extends StoreElement {

    private static final String LOG_TAG = "ContactBlack";

    public ContactBlack(JSONObject jsonContactBlack) {
        super(jsonContactBlack);
    }

    public static ContactBlack loadFromJSONObject(JSONObject jsonContactBlackOrPackaged)
            throws UnsupportedEncodingException, MessagingException, JSONException {
        LogUtils.d(LOG_TAG,
                "loadFromJSONObject(" + jsonContactBlackOrPackaged.toString() + ")");
        // Unwraps the form saveToJSONObject writes, so a saved entry loads back to the same inner
        // object.
        if (jsonContactBlackOrPackaged.has("contactBlack")) {
            return new ContactBlack(jsonContactBlackOrPackaged.getJSONObject("contactBlack"));
        } else {
            return new ContactBlack(jsonContactBlackOrPackaged);
        }
    }

    @Override
    public JSONObject saveToJSONObject() throws JSONException,
                                                IOException,
                                                MessagingException {
        JSONObject jsonRes = new JSONObject();
        jsonRes.put("contactBlack", mJsonObj);
        return jsonRes;
    }

    public Login getLogin() {
        try {
            JSONObject jsonContactBlackOrPackaged;
            // Checked first for an entry stored as one service object, e.g.
            // {"srvType":"T","srvId":...}. Any other srvType falls through to the services search.
            if (mJsonObj.has("srvType")) {
                if (mJsonObj.get("srvType")
                            .equals("T")) {
                    return new Login(mJsonObj.getString("srvId"));
                }
            }

            if (mJsonObj.has("contact")) {
                jsonContactBlackOrPackaged = mJsonObj.getJSONObject("contact");
            } else {
                jsonContactBlackOrPackaged = mJsonObj;
            }

            // A missing "services" array throws; the exception is logged as a warning and the
            // method returns null, unlike Contact.getLogin, which returns emptyLogin.
            JSONArray arrService = jsonContactBlackOrPackaged.getJSONArray("services");
            for (int i = 0; i < arrService.length(); i++) {
                JSONObject jsonService = arrService.getJSONObject(i);
                if (jsonService.get("srvType")
                               .equals("T")) {
                    return new Login(jsonService.getString("srvId"));
                }
            }
        } catch (JSONException e) {
            Logger.w(e);
        }
        return null;
    }

    public Contact toContact() {
        // Gets a fresh timestamp id. A null name becomes the default name through setName, and a
        // null icon hash leaves the contact without an avatar.
        Contact c = new Contact(Contact.generateRandomId(), getLogin(), null, null);
        c.setBlacklisted(true);
        return c;
    }

}
