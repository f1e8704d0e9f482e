/*
 * Sends one HTTP request described by a BrineniaQueryData and turns the reply into a
 * BrineniaResponse. Subclasses set the method, the expected body kind and the content type through
 * protected fields, and fill queryData before any call. doConnection installs the cookie manager
 * and sets the headers. For POST and PUT it streams JSON params, a MIME message and a file as the
 * body. It then reads the reply, unwrapping gzip if needed, through BrineniaParser or MessageMIME,
 * and turns caught exceptions and OutOfMemoryError into error responses instead of throwing. The
 * doConnectionSync variants run doConnection in an AsyncBrineniaTask and pass the result to the
 * optional OnGetDataFinishListener.
 */
package com.brinenia.tocoboxcommon.network;

import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.debugtools.NetworkFrequencyChecker;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.EmailUtilsKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.MessageMIME;
import com.brinenia.tocoboxcommon.utils.AsyncBrineniaTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.json.JSONException;

public abstract class AbstractBrineniaQuery {
    /**
     * When true, a 401 reply makes doConnection call TheApp.relogin(). When false, a 401 is only
     * returned, and it is not logged either, because the error log in the other branch skips 401.
     */
    protected boolean mIsAutoHandleAuthErrorOn = true;

    private String getUserAgentString() {
        return TheApp.getInstance().getUserAgentString();
    }

    /**
     * Builds the "METHOD url" label used for logging, for the frequency check and in error
     * messages. Passwords in the URL are masked first, and queryData must already be set.
     */
    public String getUrlFull() {
        return connectType + " " + EmailUtilsKt.maskPassword(queryData.getURLWithParamForLogs());
    }

    public enum ConnectType {POST, GET, DELETE, PUT}

    public enum JSONType {NONE, OBJ, ARR, MIME}

    /**
     * Each query has its own CookieManager, but all of them share the app-wide cookieStore, so
     * cookies saved by one query are sent by later ones. ACCEPT_ALL stores cookies from any host.
     */
    private CookieManager cookieManager = new CookieManager(TheApp.getInstance().cookieStore, CookiePolicy.ACCEPT_ALL);

    public static void setOffline() {
    }

    // Поля для установки условия запроса.
    protected ConnectType connectType = ConnectType.POST;
    /**
     * Chooses how a 200 body is read: MIME goes to readMIME, and any other value is passed to
     * BrineniaParser.parse.
     */
    protected JSONType jsonType = JSONType.OBJ;
    /**
     * Sent as the Content-Type header on every request, including GET and DELETE, which carry no
     * body.
     */
    protected String ContentType = "application/json";

    // Поля с данными запроса
    protected BrineniaQueryData queryData;

    // Возвращаемое значение запроса
    private OnGetDataFinishListener getDataFinishListener;
    
    public AbstractBrineniaQuery() {
        super();
    }

    /**
     * The listener is used only by the doConnectionSync variants; doConnection returns its result
     * directly.
     */
    public AbstractBrineniaQuery(OnGetDataFinishListener getDataFinishListener) {
        this();
        this.getDataFinishListener = getDataFinishListener;
    }

    /**
     * Called with a null msgId for successful MIME replies; subclasses may override it to read the
     * message differently.
     */
    protected BrineniaResponse readMIME(MsgId msgId, InputStream stream) throws MessagingException {
        return new BrineniaResponse(MessageMIME.readFrom(msgId, stream));
    }

    /**
     * Blocks on network I/O, so on Android it must run off the main thread, as doConnectionSync
     * does. Exceptions and OutOfMemoryError come back as a response with an error set rather than
     * being thrown.
     */
    public BrineniaResponse doConnection() {
        // Installs the process-wide default handler that HttpURLConnection consults. Whichever
        // query ran last owns it, but the cookie store behind it is the same.
        CookieHandler.setDefault(cookieManager);

        // Counted before any connection work, so requests that fail early are still registered.
        NetworkFrequencyChecker.registerRequest(getUrlFull());

        // Only POST and PUT send a body; GET and DELETE carry their params in the URL.
        boolean writeEnabled = false;
        if ((connectType == ConnectType.POST) || (connectType == ConnectType.PUT)) {
            writeEnabled = true;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        InputStream errorStream = null;
        OutputStream os = null;
        BrineniaParser parser = null;
        BrineniaResponse response;
        int status = 0; // status - код состояния ответа сервера. 200 - это ОК, 400 - это "ошибка клиента", 500 - это "ошибка сервера"
        try {
            URL url;
            // GET and DELETE use the URL with params appended. POST and PUT use the bare URL, and
            // their params go into the body as JSON.
            if (!writeEnabled) {
                url = new URL(queryData.getURLWithParam());
            } else {
                url = new URL(queryData.getUrl());
            }

            conn = (HttpURLConnection)url.openConnection();
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(writeEnabled);


            conn.setRequestMethod(connectType.name());
            // Host, Origin and Referer all come from queryData's ApiHost, not from the URL being
            // opened.
            conn.setRequestProperty("Host", queryData.getApiHost().getHost());
            Logger.i(getUrlFull());
            MimeMessage mimeMessage = queryData.getMimeMessage();
            File file = queryData.getFile();
            // For example, a 2048-byte file with no MIME message and no params gives
            // "Content-Length: 2048". If params are also present, the body is JSON plus the file,
            // and the length is left to the connection.
            if (file != null && mimeMessage == null && queryData.getParamsCount() == 0) {
                // Content-Length is set only when the file is the whole body.
                conn.setRequestProperty("Content-Length", "" + file.length());
            }
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Origin", queryData.getApiHost().getOrigin());
            conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            conn.setRequestProperty("User-Agent", getUserAgentString());
            conn.setRequestProperty("Content-Type", ContentType);
            Logger.d(conn.getRequestMethod() + " Content-Type = " + ContentType);

            conn.setRequestProperty("Referer", queryData.getApiHost().getReferer());
            conn.setRequestProperty("Accept-Encoding",  "gzip,deflate,sdch");
            conn.setRequestProperty("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4");

            if (writeEnabled) {
                // The body is written as JSON params, then the MIME message, then the file bytes,
                // back to back with no separator. Any combination of the three may be present.
                if (queryData.getParamsCount() > 0 || mimeMessage != null || file != null) {

                    // The JSON bytes use the platform default charset and are written only when
                    // there is at least one param.
                    byte[] data = queryData.getJSONObjectParams().toString().getBytes();
                    os = conn.getOutputStream();
                    if (queryData.getParamsCount() > 0)
                        os.write(data);

                    if (mimeMessage != null) {
                        Logger.d(conn.getRequestMethod() + " mime != null");
                        mimeMessage.writeTo(os);
                    }
                    if (file != null) {
                        // Copies the file in fixed-size chunks so it is never held in memory
                        // whole. The finally block closes the file even if a write fails.
                        FileInputStream fis = new FileInputStream(file);
                        try {
                            byte[] buffer = new byte[0x1000];
                            int bytesRead;
                            while ((bytesRead = fis.read(buffer)) != -1)
                                os.write(buffer, 0, bytesRead);
                        } finally {
                            fis.close();
                        }
                    }
                    // Closing the stream ends the body before the status is requested.
                    os.close();
                }
            }
            conn.connect();
            // This blocks until the server answers. Status stays 0 if the request fails before
            // this point, and the catch blocks pass that 0 on.
            status = conn.getResponseCode();
            Logger.i(conn.getRequestMethod() + " ResponseCode = " + status + " Response: " + conn.getResponseMessage());
            try {
                is = conn.getInputStream();
            } catch (IOException e) { // Android answers an error status with FileNotFoundException, the JDK with IOException
                Logger.d(e);
            }
            // Non-null only when the server sent an error body, so on a 200 it is normally null.
            errorStream = conn.getErrorStream();
            String compression = conn.getHeaderField("Content-Encoding");
            // Both streams are wrapped, because error bodies can be gzip-compressed too.
            if (compression != null && compression.equalsIgnoreCase("gzip")) {
                if (is != null) is = new GZIPInputStream(is); // gzip
                if (errorStream != null) errorStream = new GZIPInputStream(errorStream); // gzip
            }
            // Only 200 counts as success; 201 or 204, for example, go through the error branch
            // below.
            if (status == HttpURLConnection.HTTP_OK) {
                if (jsonType == JSONType.MIME) {
                    response = readMIME(null, is);
                } else {
                    parser = new BrineniaParser(is);
                    response = parser.parse(jsonType);
                }
                response.setStatus(status);

                // Debug-only dump of the cookie headers found in the response header map.
                if (DebugUtils.isTestingCookie()) {
                    List<String> requestCookie = conn.getHeaderFields().get("Cookie");
                    if (requestCookie != null) {
                        for (String cookie : requestCookie) {
                            Logger.d(conn.getRequestMethod() + " Was send cookie: " + cookie);
                        }
                    } else {
                        Logger.i(conn.getRequestMethod() + " Cookie = null");
                    }
                    List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
                    if (cookies != null) {
                        for (String cookie : cookies) {
                            Logger.d(conn.getRequestMethod() + " saving cookie: " + cookie);
                        }
                    } else {
                        Logger.i(conn.getRequestMethod() + " Set-Cookie = null");
                    }
                }
            } else {
                // The parser gets both streams here, since a non-200 body may arrive on either
                // one.
                response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
                // For example, a 401 with the flag on is logged and triggers relogin, and the
                // response is still returned with status 401.
                if ((status == HttpURLConnection.HTTP_UNAUTHORIZED) && mIsAutoHandleAuthErrorOn) {
                    Logger.e(getUrlFull() + " RequestResult: status = " + status + " mIsAutoHandleAuthErrorOn = " + mIsAutoHandleAuthErrorOn + " answer = " + response.getAnswerAsString(true));
                    TheApp.getInstance().relogin();
                } else {
                    if ((response != null) && (response.getStatus() != HttpURLConnection.HTTP_OK) && (response.getStatus() != HttpURLConnection.HTTP_UNAUTHORIZED)) {
                        Logger.e(getUrlFull() + " RequestResult: status = " + status + " answer = " + response.getAnswerAsString(true));
                    }
                }
            }

        } catch (MalformedURLException e) {
            // Each handler builds a response from whatever streams were opened before the failure
            // (both may be null if it happened before the reply) and keeps the status read so far.
            // It adds an error type and message, and appends parser.response only if a 200 body
            // parse had already begun.
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.MalformedURLException, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
        } catch (UnsupportedEncodingException e) {
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.UnsupportedEncodingException, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
        } catch (IOException e) {
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.IOException, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
        } catch (OutOfMemoryError e) {
            // Catching OutOfMemoryError turns an oversized body into an error response instead of
            // an app crash.
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.OutOfMemoryError, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));

        } catch (JSONException e) {
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.JSONException, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
            response.setStatus(status);
        } catch (Exception e) {
            Logger.w(getUrlFull(), e);
            response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
            response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.Exception, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
        } catch (Throwable e) {
            // Any other Throwable, such as a different Error, propagates after the finally block
            // has run.
            throw e;
        } finally {
            try{
                // An IOException while closing replaces the response with an IOException error
                // response, even after a successful read.
                if (is != null) is.close();
                if (conn != null) {
                    conn.disconnect();
                    Logger.d(conn.getRequestMethod() + " disconnect");
                }
            }catch (IOException e) {
                response = new BrineniaParser(is, errorStream).parse(jsonType).setStatus(status);
                response.setError(new BrineniaResponse.BrineniaError(BrineniaResponse.BrineniaError.ErrorType.IOException, e.getMessage() + "\nresponse = " + ((parser != null) ? parser.response : "")));
            }
        }
        // Reached on every path that does not throw.
        Logger.d("response url: " + getUrlFull());
        Logger.d("response status: " + response.getStatus());
        Logger.d("response: " + response.getAnswerAsString(true));
        return response;
    }

    /**
     * Selects which AsyncBrineniaTask execute method doConnectionSync uses.
     */
    private enum ThreadName {
        NORMAL,
        BACKGROUNG_LONG,
        BACKGROUNG_QUICK
    };

    /**
     * Returns at once; the result goes only to the listener.
     */
    public void doConnectionSyncBackgroundLong() {
        doConnectionSync(ThreadName.BACKGROUNG_LONG);
    }

    public void doConnectionSyncBackgroundQuick() {
        doConnectionSync(ThreadName.BACKGROUNG_QUICK);
    }

    public void doConnectionSync() {
        doConnectionSync(ThreadName.NORMAL);
    }

    private void doConnectionSync(ThreadName threadName) {
        AsyncBrineniaTask<Void, Void, BrineniaResponse> task = new AsyncBrineniaTask<Void, Void, BrineniaResponse>() {
            @Override
            protected BrineniaResponse doInBackground(Void... arg0) {
                // The request runs in the task's background step, off the thread that called
                // doConnectionSync.
                return doConnection();
            }

            @Override
            protected void onPostExecute(BrineniaResponse response) {
                // Without a listener, the response is discarded.
                if (getDataFinishListener != null) {
                    // Routing follows response.isError(), not the HTTP status.
                    if (response.isError()) {
                        getDataFinishListener.onError(response);
                    } else {
                        getDataFinishListener.onGetDataFinish(response);
                    }
                }
            }
        };

        if (threadName == ThreadName.BACKGROUNG_LONG) {
            task.BackgroundLongExecute();
        } else if (threadName == ThreadName.BACKGROUNG_QUICK) {
            task.BackgroundQuickExecute();
        } else {
            // NORMAL and any unrecognized value fall through to NetworkQueryExecute.
            task.NetworkQueryExecute();
        }
    }

    /**
     * Subclasses must implement onGetDataFinish. The default onError logs the failure and reports
     * it through Logger.notifyError with the server_error string.
     */
    public static abstract class OnGetDataFinishListener {
        public abstract void onGetDataFinish(BrineniaResponse response);

        public void onError(BrineniaResponse response) {
            Logger.e("onError");
            // This guard means a response without an error only logs "onError".
            if (response.isError()) {
                Logger.e("ErrorType = " + response.getErrorType().name()
                        + " status = " + response.getStatus()
                        + " msg = " + response.getErrorMessage());

                Logger.notifyError(R.string.server_error, response.toThrowable());
            }
        };
    }
}
