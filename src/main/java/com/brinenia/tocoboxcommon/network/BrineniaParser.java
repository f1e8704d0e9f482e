package com.brinenia.tocoboxcommon.network;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.utils.TextUtils;

import java.io.InputStream;

import org.json.JSONException;

/**
 * Both streams are read fully into strings when the parser is built, so parse can be called more
 * than once.
 */
public class BrineniaParser {

    public String response, err_response;

    public BrineniaParser(InputStream response) {
        this(response, null);
    }

    public BrineniaParser(InputStream response, InputStream err_response) {
        if (response != null)
            this.response = TextUtils.InputStreamToString(response); // объект класс ответ конвертируем response в строковый (string)
        if (err_response != null)
            this.err_response = TextUtils.InputStreamToString(err_response); // Так же конвертируем err_responce
    }

    public BrineniaResponse parse(AbstractBrineniaQuery.JSONType jtype){
        // When both bodies are absent or empty, the result is a blank response rather than an
        // exception.
        if ((response == null || response.length() == 0)
                && (err_response == null || err_response.length() == 0))
            return new BrineniaResponse();    // Если response и err_response пустое значение тогда мы создаем новый объект класс BrineniaResponse()
        try {
            return new BrineniaResponse(response, err_response, jtype);
        } catch (JSONException e) {
            // Malformed JSON also gives a blank response, so callers cannot tell it apart from an
            // empty body.
            Logger.w(e);
            return new BrineniaResponse();
        }
    }
}
