/*
 * Keeps one process-wide WebSocket client per user that receives STOMP frames. Binary messages go
 * to STOMPParser, and both text and binary messages play the new-mail sound. getInstance with
 * credentials creates or replaces the singleton, connect opens the socket with the stored cookies,
 * and close or destroy shut it down. The sync lock guards creation, connect and close, and
 * mIsConnected, which the client callbacks also clear, decides whether connect and close do
 * anything.
 */
package com.brinenia.tocomail.network.websockets;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.IdleConnector;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.network.stomp.STOMPParser;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

@SuppressWarnings("deprecation")
public class WebSocketConnector implements IdleConnector {
	private static final String LOG_TAG = "WebSocket";
    private static Object sync = new Object();
    private static WebSocketConnector instance=null;
    private final String mUserId;
    private final PersistentCookieStore cookieStore;
    private final String WSURI = "wss://api.mailhost.example/websockets";
	private org.java_websocket.client.WebSocketClient client;
    /**
     * The flag is set to true before the handshake starts, so it means connecting or connected,
     * and a second connect during the handshake returns early. onClose and onError reset it, so a
     * later connect builds a new client.
     */
    private volatile boolean mIsConnected = false;

    private WebSocketConnector(PersistentCookieStore cookieStore, String userId) {
        super();
        this.cookieStore = cookieStore;
        this.mUserId = userId;
    }

    public static IdleConnector getInstance(PersistentCookieStore cookieStore, String userId) {
        synchronized (sync) {
            // A different user id replaces the instance, and this method does not close the old
            // instance's client. The same id reuses the existing instance even if a different
            // cookieStore is passed.
            if (instance == null || !instance.mUserId.equals(userId)) {
                instance = new WebSocketConnector(cookieStore, userId);
            }
            return instance;
        }
    }

    /**
     * Reads the singleton without taking the lock. It returns null before the first getInstance
     * call with credentials and after destroy.
     */
    public static IdleConnector getInstance() {
        return instance;
    }

    @Override
    public void destroy() {
		LogUtils.i(LOG_TAG, "destroy");
        // close runs first so the socket is shut before the singleton reference is dropped. After
        // this, the no-argument getInstance returns null.
        this.close();
        instance=null;
    }

    @Override
    public void connect() {
        synchronized (sync) {
			// With web sockets disabled nothing is opened, and mIsConnected keeps its current
			// value.
			if(!BrineniaApp.isWebSocketsEnabled()){
                LogUtils.i(LOG_TAG, "Connection not need. mIsConnected=" + mIsConnected);
				return;
			}
            LogUtils.i(LOG_TAG, "connect mIsConnected=" + mIsConnected);
            if (mIsConnected) {
                return;
            }
            mIsConnected = true;
            HashMap<String, String> httpHeaders = new HashMap<>();
            final String cookies = this.cookieStore.getCookiesString();
            httpHeaders.put("Cookie", cookies);
            LogUtils.i(LOG_TAG, "WSURI=" + WSURI + " userId=" + mUserId);
            // The Cookie header carries the session cookies from cookieStore. The trailing 0 is
            // the connect timeout argument passed to the library.
            client = new org.java_websocket.client.WebSocketClient(URI.create(WSURI), new Draft_17(), httpHeaders, 0) {
				@Override
				public void onOpen(ServerHandshake handshakedata) {
					LogUtils.i(LOG_TAG, "Connected! " + handshakedata.getHttpStatusMessage());
				}

				@Override
				public void onMessage(String message) {
					LogUtils.i(LOG_TAG, String.format("Got string message! %s", message));
					TheApp.getInstance().playSoundNewEmail();
				}

				@Override
				public void onClose(int code, String reason, boolean remote) {
					LogUtils.i(LOG_TAG, String.format("Disconnected! Code: %d Reason: %s", code, reason));
                    mIsConnected = false;
				}

				@Override
				public void onError(Exception ex) {
					LogUtils.e(LOG_TAG, "Error!", ex);
                    mIsConnected = false;
				}

				@Override
				public void onMessage(ByteBuffer bytes) {
					LogUtils.i(LOG_TAG, String.format("Got BINARY message! %s", new String(bytes.array())));
					// The sound plays for every binary frame, whether or not the frame was an
					// inbox message.
					STOMPParser.parse(bytes.array());
					TheApp.getInstance().playSoundNewEmail();
				}
			};
			// connect starts the handshake without waiting for it; the outcome arrives later
			// through onOpen or onError.
			client.connect();
        }
    }

    @Override
    public void close() {
        synchronized (sync) {
            if (!mIsConnected) {
                return;
            }
            // The flag is cleared before the disabled check, so with web sockets disabled close
            // only resets the flag and leaves client untouched.
            mIsConnected = false;
			if(!BrineniaApp.isWebSocketsEnabled()){
				return;
			}
            try {
                // closeBlocking waits for the close handshake while holding sync, so connect
                // cannot start a new client in the meantime. An interrupt is only logged, and
                // client is still set to null.
                client.closeBlocking();
            } catch (InterruptedException e) {
                Logger.w(e);
            }
            client = null;
        }
    }

    @Override
    public boolean isConnected() {
        return mIsConnected;
    }
}
