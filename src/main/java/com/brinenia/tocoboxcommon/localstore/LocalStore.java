/*
 * Base for stores that keep data in memory, save it to a per-account JSON file and refresh it from
 * the network. LoadLocaly clears the store, parses the file through the subclass's
 * loadFromJSONObject and then may start a network update. flush writes the output of
 * saveToJSONObject only when setEdited was called since the last load or save. Registered list
 * adapters pull fresh data on request, and isUpdatingNow with UpdateComplite lets concurrent
 * refresh requests share one running update and its completion callbacks.
 */
package com.brinenia.tocoboxcommon.localstore;

import android.content.Context;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.db.base.DisposableManager;
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.mail.MessagingException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LocalStore {
    /**
     * Two minutes in milliseconds (1000 * 60 * 2 = 120000); as a static constant it is also the
     * lock every store shares for the update bookkeeping.
     */
    private final static Long UPDATE_TIMEOUT = 1000L * 60 * 2;

    /**
     * Static, so one switch turns network loading on or off for all stores at once.
     */
    protected static boolean isEnableNetwork = true;
    protected Login mDefaultAccount = null;

    public static void setEnabledNetwork(boolean isEnable) {
        isEnableNetwork = isEnable;
    }

    abstract protected void loadFromJSONObject(Context mCtx, JSONObject json) throws JSONException, UnsupportedEncodingException, MessagingException;

    abstract protected JSONObject saveToJSONObject() throws JSONException, IOException, MessagingException;

    /**
     * Appends a newline after each line, including the last, so line endings come back as single
     * newlines; the reader uses the default charset, as getBytes does when saving.
     */
    protected static String readStreamToString(final InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        return sb.toString();
    }

    protected void ShowMessage(String message) {
    }

    /**
     * Only raises the flag; the write happens later in flush, and LoadLocaly and SaveLocaly lower
     * it again.
     */
    public void setEdited() {
        isEdited = true;
        Logger.d(this.getClass().getSimpleName() + " isEdited = " + isEdited);
    }

    public final Login getDefaultAccount() {
        return mDefaultAccount;
    }

    protected LocalStore(Login defaultAccount, OnUpdateFinishListener onFinishUpdateListener, boolean isOffline) {
        mDefaultAccount = defaultAccount;
        mOnUpdateFinishListener = onFinishUpdateListener;
        mIsOffline = isOffline;
    }

    protected LocalStore(Login defaultAccount, boolean isOffline) {
        this(defaultAccount, null, isOffline);
    }

    private ArrayList<IListAdapter> mAdapters = new ArrayList<IListAdapter>();

    public void addAdapter(final IListAdapter adapter) {
        mAdapters.add(adapter);
    }

    public void removeAdapter(final IListAdapter adapter) {
        Logger.d("removeAdapter mAdapters.size() before = " + mAdapters.size());
        if (adapter == null) {
            return;
        }
        mAdapters.remove(adapter);
    }

    public void setOnFinishUpdateListener(OnUpdateFinishListener listener) {
        mOnUpdateFinishListener = listener;
    }

    /**
     * The listener fires at most once because it is cleared after the call, so a new one must be
     * set for the next update.
     */
    public void runOnUpdateFinishListener() {
        if (mOnUpdateFinishListener != null) {
            mOnUpdateFinishListener.OnUpdateFinish(this);
            mOnUpdateFinishListener = null;
        }
    }

    private String getFileName(final CharSequence storeId) {
        Logger.v(() -> "getClass().getSimpleName() = " + getClass().getSimpleName());
        // Example: ContactUserStore with store id "ab.cd" gives "ContactUserStore_ab_cd.json"; '@'
        // also becomes '_', and the class name keeps each store type in its own file.
        return getClass().getSimpleName() + "_" + String.valueOf(storeId).replace('@', '_').replace('.', '_') + ".json";
    }

    private String getAbsoluteFileName(Context ctx, CharSequence storeId) {
        return StoreUtils.getDir(ctx, StoreUtils.SubDirs.store.name()) + getFileName(storeId);
    }

    public void flush(final Context mCtx) {
        Logger.d(getClass().getSimpleName() + " flush defaultAccount = " + mDefaultAccount);
        // The default account doubles as the store id, so a store without one is never written.
        if (mDefaultAccount != null) {
            SaveLocaly(mCtx, mDefaultAccount);
        }
    }

    public LocalStore LoadLocaly(final Context mCtx, final String storeId) {
        return LoadLocaly(mCtx, storeId, null);
    }

    public LocalStore LoadLocaly(final Context mCtx, final CharSequence storeId, IOnRefreshCompleteListener RefreshThis) {
        if (storeId == null) {
            return this;
        }
        Logger.v(() -> getClass().getSimpleName() + " LoadLocalybegin");
        // Cleared before reading, so a missing or unreadable file leaves an empty store; a failure
        // partway through parsing keeps whatever was loaded up to that point.
        clear();
        if (new File(getAbsoluteFileName(mCtx, storeId)).exists()) {
            try {
                JSONObject json;
                try (FileInputStream is = new FileInputStream(getAbsoluteFileName(mCtx, storeId))) {
                    json = new JSONObject(readStreamToString(is));
                }
                loadFromJSONObject(mCtx, json);
            } catch (FileNotFoundException e) {
                Logger.w(e);
            } catch (IllegalArgumentException e){
                Logger.w(e);
            } catch (JSONException e) {
                Logger.w(e);
            } catch (IOException e) {
                Logger.w(e);
            } catch (MessagingException e) {
                Logger.w(e);
            }
        } else {
            Logger.w(getClass().getSimpleName() + " StoreFile " + getAbsoluteFileName(mCtx, storeId) + " not exists");
        }
        // Reset because clear and loading mark the store edited, and data just read from disk does
        // not need rewriting.
        isEdited = false;
        Logger.v(() -> getClass().getSimpleName() + " LoadLocalybegin end");

        // The refresh starts only for stores built as online whose isWebUpdateOnCreate is true,
        // and only while the static network switch is on; otherwise the listener is not called
        // here.
        if (mIsOffline == false) {
            if (isWebUpdateOnCreate()) {
                if (LocalStore.isEnableNetwork) {
                    UpdateFromNetwork(RefreshThis);
                } else {
                    Logger.e(getClass().getSimpleName() + " LoadLocalybegin Network not avalible");
                }
            }
        }
        return this;
    }

    protected boolean isWebUpdateOnCreate() {
        return true;
    }

    abstract protected void clear();

    private void SaveLocaly(final Context mCtx, final CharSequence storeId) {
        Logger.d("LocalStore " + getClass().getSimpleName() + " SaveLocaly begin isEdited = " + isEdited);
        // Nothing is written unless the store is edited and a context is given, yet the flag is
        // cleared below in every case, including after a failed write.
        if (isEdited) {
            if (mCtx != null) {
                try {
                    try (FileOutputStream fos = new FileOutputStream(getAbsoluteFileName(mCtx, storeId))) {
                        fos.write(saveToJSONObject().toString().getBytes());
                    }
                } catch (FileNotFoundException e) {
                    Logger.w(e);
                } catch (IOException e) {
                    Logger.w(e);
                } catch (JSONException e) {
                    Logger.w(e);
                } catch (MessagingException e) {
                    Logger.w(e);
                }
            }
        }
        isEdited = false;
        Logger.d("LocalStore " + getClass().getSimpleName() + " SaveLocaly end");
    }

    public boolean updateAdapters() {
        Logger.d("updateAdapters mAdapters.size() = " + mAdapters.size());
        boolean isUpdated = false;
        for (IListAdapter adapter : mAdapters) {
            Logger.d("adapter.notifyDataSetChanged() class = " + adapter.getClass().getSimpleName());
            // takeData reports whether the adapter accepted new data; only those adapters are
            // notified, and the return value says whether any were.
            if (adapter.takeData(this)) {
                Logger.d("adapter.notifyDataSetChanged() class = " + adapter.getClass().getSimpleName() + " RUN notifyDataSetChanged()");
                isUpdated = true;
                adapter.notifyDataSetChanged();
            }
        }
        return isUpdated;
    }

    public void postUpdateAdapters() {
        // Runs updateAdapters on the UI thread, so code on other threads can ask for a refresh.
        TheApp.getInstance().runOnUiThread(this::updateAdapters);
    }

    private boolean isEdited = false;

    private boolean mIsOffline = false;

    public void close() {
    }

    /**
     * Null while no update is running; otherwise it holds the listeners waiting for the running
     * update to finish.
     */
    protected ArrayList<IOnRefreshCompleteListener> mRefreshThis = null;

    public void UpdateFromNetwork(IOnRefreshCompleteListener RefreshThis) {
        // Delegates to the overload below with a null DisposableManager; that overload does
        // nothing in this class.
        UpdateFromNetwork(null, RefreshThis);
    }

    public void UpdateFromNetwork(final DisposableManager disposableManager, final IOnRefreshCompleteListener RefreshThis) {
        //do nothing
    }

    private long mTimeStartUpdate = 0;

    /**
     * Returns false to the caller that should start an update, after recording its listener and
     * the start time. Later callers get true, and their listeners are queued without duplicates
     * until UpdateComplite. Example: with an update started at 0 ms, a call at 150000 ms finds
     * 150000 > 120000, so the waiting listeners are completed and this caller starts a new update.
     */
    public boolean isUpdatingNow(IOnRefreshCompleteListener RefreshThis) {
        Logger.d("isUpdatingNow begin");
        synchronized (UPDATE_TIMEOUT) {
            if (System.currentTimeMillis() - mTimeStartUpdate > UPDATE_TIMEOUT) {
                UpdateComplite(false);
            }

            if (mRefreshThis == null) {
                Logger.d("isUpdatingNow 1 start");
                mRefreshThis = new ArrayList<>();
                mTimeStartUpdate = System.currentTimeMillis();
                if (RefreshThis != null) {
                    if (!mRefreshThis.contains(RefreshThis)) {
                        mRefreshThis.add(RefreshThis);
                    }
                }
                return false;
            }

            Logger.d("isUpdatingNow 2 wait mRefreshThis.size() = " + mRefreshThis.size());
            if (RefreshThis != null) {
                if (!mRefreshThis.contains(RefreshThis)) {
                    mRefreshThis.add(RefreshThis);
                }
            }
            return true;
        }
    }

    public void UpdateComplite(boolean isTimeout) {
        synchronized (UPDATE_TIMEOUT) {
            if (mRefreshThis != null) {
                // Each listener runs in its own try, so one that throws is logged and the rest
                // still run; the list is then dropped so the next isUpdatingNow starts a fresh
                // update.
                for (IOnRefreshCompleteListener listener : mRefreshThis) {
                    try{
                        listener.onRefreshComplete();
                    } catch (Exception e){
                        Logger.w(e);
                    }
                }
                mRefreshThis.clear();
                mRefreshThis = null;
            }
        }
    }

    protected OnUpdateFinishListener mOnUpdateFinishListener = null;

    public interface OnUpdateFinishListener {
        void OnUpdateFinish(LocalStore store);
    }

    public interface OnDataChangedListener {
        void OnDataChanged(LocalStore store);
    }

    protected OnDataChangedListener mOnDataChangedListener = null;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void callOnDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.OnDataChanged(this);
        }
    }
}
