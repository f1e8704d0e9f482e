/*
 * Holds the result of one request: the raw success and error bodies, the success body optionally
 * parsed as a JSON object or array, or a MIME message, plus a status and an optional error record.
 * Text becomes JSON only in the parsing constructor. The error side is derived on demand by
 * getAnswerAsString, which cleans both bodies through getServerMessage and the default server
 * error mapper and then joins them. The readable-message getters and toThrowable all build on that
 * text, and the status decides which Failure kind is produced.
 */
package com.brinenia.tocoboxcommon.network;

import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.exception.Failure;
import com.brinenia.core.android.exception.ServerErrorMapper;
import com.brinenia.core.android.extensions.ThrowableExtKt;
import com.brinenia.core.android.misc.StringOrResId;
import com.brinenia.core.extensions.StringExtensionsKt;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.tocoboxcommon.localstore.MessageMIME;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrineniaResponse {

    private String strAnswer = null;
    private String strErrAnswer = null;
    private JSONObject obj = null;
    private JSONArray arr = null;
    private MessageMIME msg = null;
    private BrineniaError error;

    /**
     * Zero unless set by a constructor or setStatus; toThrowable treats zero as having no server
     * status.
     */
    private int status;

    public BrineniaResponse(){

    }

    public BrineniaResponse(int status, JSONObject obj){
        this.status = status;
        this.obj = obj;
    }

    public BrineniaResponse(MessageMIME msg){
        this.msg = msg;
    }

    /**
     * Only the success body is parsed, as an object or an array depending on jtype; the error body
     * is kept as text. A malformed body throws JSONException, which BrineniaParser catches and
     * turns into an empty response.
     */
    public BrineniaResponse(String response, String err_response, AbstractBrineniaQuery.JSONType jtype) throws JSONException{
        strAnswer = response;
        strErrAnswer = err_response;
        if(response != null){ // Если ответ не равен  null
            if(jtype == AbstractBrineniaQuery.JSONType.OBJ)
                obj = new JSONObject(response);
            else if(jtype == AbstractBrineniaQuery.JSONType.ARR)
                arr = new JSONArray(response);
        }
    }

    public BrineniaResponse setError(BrineniaError error){
        this.error = error;
        return this;
    }

    /**
     * An error whose type is ITSOK counts as success. With no error set this returns false while
     * getErrorType reports Unknown, so the type alone does not show whether a request failed.
     */
    public boolean isError(){
        return error != null && error.ERROR_type != BrineniaError.ErrorType.ITSOK;
    }

    public String getErrorMessage(){
        return getReadableErrorMessageOrDefault();
    }

    public BrineniaError.ErrorType getErrorType(){
        return error != null ? error.ERROR_type : BrineniaError.ErrorType.Unknown;
    }

    public int getStatus(){
        return status;
    }

    public BrineniaResponse setStatus(int status){
        this.status = status;
        return this;
    }

    public Throwable toThrowable() {
        return toThrowable(null);
    }

    /**
     * A non-zero status yields a ServerApiError that carries it; otherwise a debug-message failure
     * is built. The message is null when neither body yields any text.
     */
    public Throwable toThrowable(Integer messageResId) {
        int status = getStatus();
        if (status != 0) {
            return new Failure.ServerApiError(getReadableErrorMessageOrNull(), messageResId, Integer.valueOf(status), null);
        }
        return new Failure.JustDebugMessage(new StringOrResId(messageResId, getReadableErrorMessageOrNull()), null);
    }

    public JSONObject getJSONObject(){
        return obj;
    }

    private String getReadableErrorMessageOrNull(){
        return getAnswerAsString(false);
    }

    public String getReadableErrorMessageOrDefault() {
        String message = getReadableErrorMessageOrNull();
        // Both null and empty fall back to the shared no-internet string.
        return (message == null || message.isEmpty()) ? StaticStringsKt.StaticStrings.getErrorNoInternet() : message;
    }

    /**
     * Each body goes through getServerMessage and then through the default mapper when one exists.
     * With trim, each part is cut by substringFirst to 150; while request-body logging is on, the
     * raw text is kept, followed by "; mapped = " and the mapped text.
     */
    public String getAnswerAsString(boolean trim){

        ServerErrorMapper mapper = Failure.Companion.getDefaultServerErrorMapper();

        String answr = null;

        if (strAnswer != null) {
            if (trim) {

                answr = ThrowableExtKt.getServerMessage(strAnswer);
                answr = StringExtensionsKt.substringFirst(answr, 150);

                if (answr != null && mapper != null) {
                    String mapped = mapper.map(answr).toString();
                    if (DebugUtils.isLoggingRequestBody()) {
                        answr = answr + "; mapped = " + mapped;
                    } else {
                        answr = mapped;
                    }
                }
            } else {
                answr = ThrowableExtKt.getServerMessage(strAnswer);
                if (answr != null && mapper != null) {
                    answr = mapper.map(answr).toString();
                }
            }
        }

        String errAnswer = null;
        if (strErrAnswer != null) {
            if (trim) {
               errAnswer = ThrowableExtKt.getServerMessage(strErrAnswer);
               errAnswer = StringExtensionsKt.substringFirst(errAnswer, 150);

                if (errAnswer != null && mapper != null) {
                    String mapped = mapper.map(errAnswer).toString();
                    if (DebugUtils.isLoggingRequestBody()) {
                        errAnswer = errAnswer + "; mapped = " + mapped;
                    } else {
                        errAnswer = mapped;
                    }
                }
            } else {
                errAnswer = ThrowableExtKt.getServerMessage(strErrAnswer);
                if (errAnswer != null && mapper != null) {
                    errAnswer = mapper.map(errAnswer).toString();
                }
            }
        }

        // A second part identical to the first is dropped, so "A" and "A" give "A", not "A :: A".
        boolean hasAnswer = (answr != null && !answr.isEmpty());
        boolean hasErrAnswer = (errAnswer != null && !errAnswer.isEmpty());
        if (hasAnswer && hasErrAnswer) {
            if (answr.equals(errAnswer)) {
                hasErrAnswer = false;
            }
        }

        StringBuilder errorMessage = new StringBuilder();
        if (hasAnswer) {
            errorMessage.append(answr);
        }
        // Parts "A" and "B" join as "A :: B" when trimmed and as "A", a newline, then "B"
        // otherwise.
        if (hasAnswer && hasErrAnswer) {
            if (trim) {
                errorMessage.append(" :: ");
            } else {
                errorMessage.append("\n");
            }
        }
        if (hasErrAnswer) {
            errorMessage.append(errAnswer);
        }

        String result = errorMessage.toString();
        // Only the untrimmed form turns an empty result into null; the trimmed form returns an
        // empty string.
        if (!trim && result.isEmpty()) {
            return null;
        }
        return result;
    }

    /**
     * Needs a body that was parsed as an object; org.json throws JSONException when the key is
     * missing or its value is not an object.
     */
    public JSONObject getJSONObject(String KEY_USER) throws JSONException {
        return obj.getJSONObject(KEY_USER);
    }

    public JSONArray getJSONArray(){
        return arr;
    }

    public MessageMIME getMessage(){
        return msg;
    }

    /**
     * Plain error record attached through setError; this class reads only ERROR_type, and errmes
     * is left for callers.
     */
    public static class BrineniaError{
        public ErrorType ERROR_type;
        public String errmes;

        public BrineniaError(ErrorType type, String errmes){
            ERROR_type = type;
            this.errmes = errmes;
        }

        public enum ErrorType{
            ITSOK,
            ClientProtocolException,
            IOException,
            OutOfMemoryError,
            Exception,
            MalformedURLException,
            XmlPullParserException,
            JSONException,
            UnsupportedEncodingException,
            NoInternetConnections,
            Unknown
        }
    }
}
