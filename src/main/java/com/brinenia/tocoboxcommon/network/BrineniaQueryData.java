/*
 * Collects what one API request needs: the full address, made once by joining the host's base URL
 * with a path, a JSONObject of parameters filled through the chainable addParam overloads, and an
 * optional MIME message or file payload. Callers read these parts back through the getters. The
 * parameters can be rendered into a query string in two ways: an encoded form for sending and a
 * raw form for logging. A rejected put is only logged and the chain goes on, so one bad parameter
 * does not stop the later ones.
 */
package com.brinenia.tocoboxcommon.network;

import android.net.Uri;

import com.brinenia.core.android.data.fields.Field;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.remote.api.host.ApiHost;
import com.brinenia.tocoboxcommon.TheApp;

import java.io.File;

import javax.mail.internet.MimeMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrineniaQueryData {

    private String url;
    private JSONObject mParams;

    /**
     * Set only by the matching constructor; otherwise both stay null.
     */
    private MimeMessage msg = null;
    private File file = null;

    private ApiHost apiHost;

    public ApiHost getApiHost() {
        return apiHost;
    }

    public BrineniaQueryData(ApiHost apiHost, String url) {
        super();
        this.apiHost = apiHost;
        mParams = new JSONObject();
        // Plain concatenation with no separator added, so the slash between base and path has to
        // come from one of the two parts.
        this.url = apiHost.getBaseUrl(TheApp.getStaticApplicationContext()) + url;
    }

    public BrineniaQueryData(ApiHost apiHost, String url, MimeMessage msg) {
        this(apiHost, url);
        this.msg = msg;
    }

    public BrineniaQueryData(ApiHost apiHost, String url, File file) {
        this(apiHost, url);
        this.file = file;
    }

    public MimeMessage getMimeMessage() {
        return msg;
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Names and values are appended without URL encoding, with '?' before the first pair and '&'
     * before the rest, so params a=1 and b=x y give url?a=1&b=x y; a JSONException stops the loop
     * and the text built so far is returned.
     */
    public String getURLWithParamForLogs() {
        StringBuilder uri = new StringBuilder(url);
        if (mParams != null) {
            JSONArray names = mParams.names();
            if (names != null) {
                try {
                    for (int i = 0; i < names.length(); i++) {
                        if (i == 0) {
                            uri.append("?");
                        } else {
                            uri.append("&");
                        }
                        uri.append(names.getString(i));
                        uri.append("=");
                        // getString turns non-string values such as booleans or arrays into their
                        // text form.
                        uri.append(mParams.getString(names.getString(i)));
                    }
                } catch (JSONException e) {
                    Logger.w(e);
                }
            }
        }
        return uri.toString();
    }

    public String getURLWithParam() {
        // Uri.Builder encodes each name and value, so this is the form fit to send; as in the log
        // variant, a JSONException ends the loop and whatever was added so far is kept.
        Uri.Builder uri = Uri.parse(url).buildUpon();
        if (mParams != null) {
            JSONArray names = mParams.names();
            if (names != null) {
                try {
                    for (int i = 0; i < names.length(); i++) {
                        String name = names.getString(i);
                        uri.appendQueryParameter(name, mParams.getString(name));
                    }
                } catch (JSONException ex) {
                    Logger.w(ex);
                }
            }
        }
        return uri.build().toString();
    }

    public BrineniaQueryData addParam(String key, Field field){
        if(field != null){
            return addParam(key, field.getValue());
        }
        return this;
    }

    /**
     * Stored as text, so 5 becomes "5" and later reads see a string, not a number.
     */
    public BrineniaQueryData addParam(String key, int value){
        return addParam(key, "" + value);
    }

    public BrineniaQueryData addParam(String key, String value){
        try {
            // With Android's org.json, a null value removes the key instead of storing it.
            mParams.put(key, value);
        } catch (JSONException e) {
            Logger.w(e);
        }
        return this;
    }

    public BrineniaQueryData addParam(String key, JSONArray arr){
        try {
            mParams.put(key, arr);
        } catch (JSONException e) {
            Logger.w(e);
        }
        return this;
    }

    public BrineniaQueryData addParam(String key, Boolean value){
        try {
            mParams.put(key, value);
        } catch (JSONException e) {
            Logger.w(e);
        }
        return this;
    }

    /**
     * Returns the live object, so any change made through it shows up in both URL builders and in
     * the count.
     */
    public JSONObject getJSONObjectParams() throws JSONException{
        return mParams;
    }

    public int getParamsCount() {
        // names() gives null for an empty object, hence the explicit 0.
        JSONArray names = mParams.names();
        return names == null ? 0 : names.length();
    }
}
