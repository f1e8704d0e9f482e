package com.brinenia.tocomail.localstore;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.data.model.IContact;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository;
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints;
import com.brinenia.tocoboxcommon.db.base.DisposableManager;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomailmain.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.Singles;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.mail.MessagingException;
import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton store of child users, kept in two maps: users by id and usersByLogin by login.
 * usersFixedPos is a cached array that gives the users stable positions; it is set to null
 * whenever the set of users changes and rebuilt on demand.
 */
public class UserStore extends LocalStore implements ChildsRepository, IContactsRepository {

    private static UserStore instance = null;

    private HashMap<ContactId, User> users = new HashMap<>();
    private HashMap<Login, User> usersByLogin = new HashMap<>();
    private User[] usersFixedPos = null;

    private UserStore(Login defaultAccount, final OnUpdateFinishListener listener, boolean local) {
        super(defaultAccount, listener, local);
    }

    public static UserStore getInstance() {
        return instance;
    }

    public static UserStore getInstance(Context context, Login defaultAccount) {
        return getInstance(context, defaultAccount, false, null, null);
    }

    public static UserStore getInstance(Context context, Login defaultAccount,
                                        OnUpdateFinishListener listener,
                                        IOnRefreshCompleteListener refreshThis) {
        return getInstance(context, defaultAccount, false, listener, refreshThis);
    }

    static UserStore getInstanceOffline(Context context, Login defaultAccount) {
        return getInstance(context, defaultAccount, true, null, null);
    }

    /**
     * Same account: the existing instance is reused and the listener is called at once, while
     * refreshThis is ignored. Different account: the current store is flushed, dropped and rebuilt
     * for the new account. Only the first branch loads local data.
     */
    private static UserStore getInstance(Context context, Login defaultAccount, boolean local,
                                         OnUpdateFinishListener listener, IOnRefreshCompleteListener refreshThis) {
        Logger.i("getInstance(" + defaultAccount + ")");
        if (instance == null) {
            instance = new UserStore(defaultAccount, listener, local);
            instance.LoadLocaly(context, defaultAccount, refreshThis);
            return instance;
        } else if (instance.mDefaultAccount != null && instance.mDefaultAccount.equals(defaultAccount)) {
            if (listener != null) {
                listener.OnUpdateFinish(instance);
            }
            return instance;
        } else {
            instance.flush(context);
            instance = null;
            // The recursion ends after one step, because instance is null here and the first
            // branch is taken.
            return getInstance(context, defaultAccount, local, listener, refreshThis);
        }
    }

    public static void reset() {
        instance = null;
    }


    /**
     * Writes both indexes so that lookups by id and by login stay in step. It leaves usersFixedPos
     * alone, so callers that change membership must reset it.
     */
    private void putUser(User user) {
        users.put(user.getUserId(), user);
        usersByLogin.put(user.getLogin(), user);
    }

    /**
     * Resets the position cache so the next index lookup includes the new user.
     */
    private void addUser(User user) {
        putUser(user);
        usersFixedPos = null;
    }

    /**
     * The keys "defaultAccount" and "Users" must match the ones read in loadFromJSONObject.
     */
    @Override
    public JSONObject saveToJSONObject() throws JSONException, IOException, MessagingException {
        JSONObject jsonRez = new JSONObject();
        jsonRez.put("defaultAccount", FieldKt.value(mDefaultAccount));
        JSONArray jusers = new JSONArray();
        for (User user : users.values()) {
            jusers.put(user.saveToJSONObject());
        }
        jsonRez.put("Users", jusers);
        return jsonRez;
    }

    @Override
    protected void loadFromJSONObject(Context context, JSONObject json)
            throws JSONException, UnsupportedEncodingException, MessagingException {
        // Loading replaces the current contents rather than merging with them.
        clear();
        mDefaultAccount = Login.createOrNull(json.getString("defaultAccount"));
        JSONArray jusers = json.getJSONArray("Users");
        for (int iu = 0; iu < jusers.length(); iu++) {
            putUser(User.loadFromJSONObject(jusers.getJSONObject(iu)));
        }
    }

    @Override
    protected void clear() {
        users.clear();
        setEdited();
    }

    /**
     * Adapts a Kotlin callback to the Java overload. A null callback passes through as null.
     */
    @Override
    public void updateFromNetwork(@Nullable Function0<Unit> doStaff) {
        UpdateFromNetwork(doStaff != null ? doStaff::invoke : null);
    }

    @Override
    public void UpdateFromNetwork(final DisposableManager disposableManager, final IOnRefreshCompleteListener refreshThis) {
        // Skips the request when isUpdatingNow reports one already running for this listener.
        if (isUpdatingNow(refreshThis)) return;
        Logger.linkUpTo("Activity|Fragment");
        Logger.i("UserStore.UpdateFromNetwork()");

        // Both queries must finish before map runs, because zip waits for both. One failing status
        // does not stop the other from being applied. observeOn sits before map, so the store is
        // changed on the main thread.
        final Disposable disposable =
                Singles.INSTANCE.zip(
                        new BrineniaQuery(null).getUserList().toObservable(),
                        new BrineniaQuery(null).LoadMsgSummary().toObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(pair -> {
                            boolean updateUserlist = true;
                            boolean updateUserSummary = true;

                            final BrineniaResponse response1 = pair.getFirst();
                            if (response1.getStatus() == HttpsURLConnection.HTTP_OK) {
                                Logger.i("UpdateFromNetwork() { getUserList() } ok");
                                try {
                                    // A parse error skips setUserList, flush and the refresh and
                                    // finish listeners. The summary below is still applied.
                                    final JSONArray rez = response1.getJSONArray();
                                    final ArrayList<User> userList = new ArrayList<>();
                                    for (int i = 0; i < rez.length(); i++) {
                                        final JSONObject j = rez.getJSONObject(i);
                                        Logger.v(() -> "UpdateFromNetwork user = " + j.toString());
                                        userList.add(User.loadFromJSONObject(j));
                                    }
                                    setUserList(userList);
                                    usersFixedPos = null;
                                    flush(BrineniaApp.getStaticApplicationContext());

                                    if (mRefreshThis != null) {
                                        for (IOnRefreshCompleteListener o : mRefreshThis) {
                                            o.onRefreshComplete();
                                        }
                                    }
                                    Logger.d("Load Users from server - success. mOnUpdateFinishListener = " + mOnUpdateFinishListener);
                                    runOnUpdateFinishListener();
                                } catch (JSONException e) {
                                    updateUserlist = false;
                                    Logger.w(e);
                                    Logger.notifyError(R.string.server_error, e);
                                } catch (UnsupportedEncodingException | MessagingException e) {
                                    updateUserlist = false;
                                    Logger.w(e);
                                }
                            } else {
                                updateUserlist = false;
                                Logger.e("ERROR! Request status = " + response1.getStatus());
                                Logger.notifyError(R.string.server_error, response1.toThrowable());
                            }

                            // This is handled after the user list, so its counts overwrite the
                            // ones setUserList carried over from the old users.
                            final BrineniaResponse response2 = pair.getSecond();
                            if (response2.getStatus() == HttpsURLConnection.HTTP_OK) {
                                Logger.i("UpdateFromNetwork() { LoadMsgSummary() } ok");
                                try {
                                    final JSONArray array = response2.getJSONArray();
                                    final HashMap<ContactId, Integer> unreadArray = new HashMap<>();

                                    for (int i = 0; i < array.length(); i++) {
                                        final JSONObject json = array.getJSONObject(i);
                                        unreadArray.put(ContactId.createOrNull(json.getString("userId")), json.getInt("unread"));
                                    }

                                    updateUserUnread(unreadArray);
                                    flush(BrineniaApp.getStaticApplicationContext());
                                    Logger.i("Load MsgSummary from server - success");
                                } catch (JSONException e) {
                                    updateUserSummary = false;
                                    Logger.w(e);
                                    Logger.notifyError(R.string.server_error, e);
                                }
                            } else {
                                updateUserSummary = false;
                                Logger.e("ERROR! Request status = " + response2.getStatus() + " getErrorMessage() = " + response2.getErrorMessage());
                                Logger.notifyError(R.string.server_error, response2.toThrowable());
                            }

                            // True only when both responses were applied. This equals
                            // updateUserlist && updateUserSummary.
                            return !(!updateUserlist || !updateUserSummary);
                        })
                        .subscribe(
                                isAllComplete -> {
                                    // Adapters are refreshed on every outcome. Only full success
                                    // passes updateAdapters()'s result on to UpdateComplite.
                                    if (isAllComplete) {
                                        UpdateComplite(updateAdapters());
                                    } else {
                                        updateAdapters();
                                        UpdateComplite(false);
                                    }
                                },
                                throwable -> {
                                    Logger.e("UserStore.UpdateFromNetwork", throwable);
                                    Logger.notifyError(R.string.server_error, throwable);
                                    updateAdapters();
                                    UpdateComplite(false);
                                });
        // With no manager, the subscription is not tracked and runs to completion.
        if (disposableManager != null) disposableManager.manage(disposable);
    }

    public interface OnPostUploadNewUserListener {
        void onPostUploadNewUser(boolean success, Login newLogin, ContactId id);
    }

    /**
     * The user is added locally before upload so that it appears in lists at once. UploadNewUser
     * removes it again if the server rejects it. The method always returns true, and the real
     * outcome reaches the listener.
     */
    public boolean addAndUploadNewChild(@NonNull Name name,
                                        @NonNull Login login,
                                        @NonNull String password,
                                        File avatarFile,
                                        User.uiLevel uiLevel,
                                        OnPostUploadNewUserListener listener) {

        User newUser = new User();
        newUser.setName(name);
        // "T" is passed as the caIv argument, the same value UploadUserService sends.
        newUser.setPassword("T", login, password);
        newUser.setUiLevel(uiLevel);
        newUser.setPControl(true);
        addUser(newUser);

        UploadNewUser(
                newUser,
                (isOk, newLogin, id) -> {
                    if (isOk) {
                        // The avatar can only be sent once the server has returned the new id. The
                        // listener is called after the avatar request finishes, whatever its
                        // status, and isOk still reflects only the user creation.
                        if (id != null && avatarFile != null) {
                            new BrineniaQuery(
                                    new AbstractBrineniaQuery.OnGetDataFinishListener() {
                                        @Override
                                        public void onGetDataFinish(BrineniaResponse response) {
                                            if (response.getStatus() == HttpsURLConnection.HTTP_OK) {
                                                UserStore.this.UpdateFromNetwork(null);
                                            } else {
                                                Logger.notifyError(StaticStringsKt.StaticStrings.getErrorNoInternet());
                                                Logger.i("ERROR! Request status = " + response.getStatus());
                                            }
                                            if (listener != null) {
                                                listener.onPostUploadNewUser(isOk, newLogin, id);
                                            }
                                        }
                                    }
                            ).AdminEditUserAvatar(id, avatarFile)
                                    .doConnectionSync();
                        } else {
                            UpdateFromNetwork(null);
                            if (listener != null) {
                                listener.onPostUploadNewUser(isOk, newLogin, id);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onPostUploadNewUser(isOk, newLogin, id);
                        }
                    }
                });
        return true;
    }

    /**
     * Users missing from the summary keep their previous unread count. Summary entries for unknown
     * ids are ignored.
     */
    private void updateUserUnread(HashMap<ContactId, Integer> unread) {
        for (User user : users.values()) {
            Logger.i("updateUserUnread user = " + user.getName() + " unread = " + unread.get(user.getUserId()));
            final Integer integer = unread.get(user.getUserId());
            if (integer != null) {
                user.setUnread(integer);
            }
        }
        setEdited();
    }

    /**
     * The server list replaces the map completely. Each user whose id was already known keeps the
     * old unread count, so counts do not reset between the list and summary refreshes. When the
     * map is empty there is nothing to carry over.
     */
    private UserStore setUserList(List<User> users) {
        if (this.users.size() != 0) {
            for (User user : users) {
                User moldUser = this.users.get(user.getUserId());
                if (moldUser != null) {
                    user.setUnread(moldUser.getUnread());
                }
            }
            this.users.clear();
        }
        for (User user : users) {
            this.putUser(user);
        }
        setEdited();
        return this;
    }


    /**
     * Sends the profile fields first and then, as a separate request, the password when it has
     * changed. The progress dialog is hidden only by the profile request's callbacks.
     */
    public void UploadUser(final @NonNull ContactId userId) {
        final User user = users.get(userId);
        TheApp.getStorredContext().showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
        if (user != null) {
            Logger.i("begin");

            new BrineniaQuery(
                    new AbstractBrineniaQuery.OnGetDataFinishListener() {

                        @Override
                        public void onError(BrineniaResponse response) {
                            TheApp.getStorredContext().hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);
                            if (response.isError()) {
                                Logger.e("ErrorType = " + response.getErrorType().name());
                                Logger.e("status = " + response.getStatus() + " msg = " + response.getErrorMessage());
                                Logger.notifyError(R.string.txtNoInternetCantUpload);
                            }
                        }

                        @Override
                        public void onGetDataFinish(BrineniaResponse response) {
                            TheApp.getStorredContext().hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG);

                            if (response.getStatus() == HttpsURLConnection.HTTP_OK) {
                                Logger.d("UploadUser - success");
                                PopupMessage.showMessageAdmin(TheApp.getStorredContext(), R.string.changes_were_successfully_saved);
                            } else {
                                Logger.w("ERROR! Request status = " + response.getStatus());
                                Logger.notifyError(R.string.txtNoInternetCantUpload);
                            }
                        }
                    })
                    .UploadUser(
                            user.getUserId(),
                            user.getName(),
                            user.getPControl(),
                            user.getUiLevel().name())
                    .doConnectionSync();

            UploadUserService(user);
        }
    }

    /**
     * Does nothing unless the password is marked changed and passes
     * ValueConstraints.isValidPassword. The changed flag stays set after a failure, so a later
     * upload retries it.
     */
    private void UploadUserService(final User user) {
        if (user == null) return;
        final ContactId userId = user.getUserId();

        if (!user.isPasswordChanged()) return;
        Logger.i("UploadUserService begin");

        if (!ValueConstraints.isValidPassword(user.getPassword())) return;

        new BrineniaQuery(
                new AbstractBrineniaQuery.OnGetDataFinishListener() {
                    @Override
                    public void onGetDataFinish(BrineniaResponse response) {
                        if (response.getStatus() == HttpsURLConnection.HTTP_OK) {
                            Logger.i("UploadUserService - success");
                            // The user is looked up again by id because a refresh may have
                            // replaced the User object in the meantime. If the user is gone,
                            // nothing is cleared.
                            JavaExtensionsKt.ifNotNull(users.get(userId), 5, (user) -> {
                                user.setPasswordChanged(false);
                                return Unit.INSTANCE;
                            });
                        } else {
                            Logger.notifyError(StaticStringsKt.StaticStrings.getErrorNoInternet());
                            Logger.i("ERROR! Request status = " + response.getStatus());
                        }
                    }

                    @Override
                    public void onError(BrineniaResponse response) {
                        if (response.isError()) {
                            Logger.e("ErrorType = " + response.getErrorType().name());
                            Logger.e("status = " + response.getStatus() + " msg = " + response.getErrorMessage());
                            Logger.notifyError(R.string.txtNoInternetCantUpload);
                        }
                    }
                })
                .UploadUserService(
                        user.getUserId(),
                        "T",
                        user.getLogin(),
                        user.getPassword())
                .doConnectionSync();
    }


    /**
     * setNoChange is called before upload so that the new user's fields are not seen as pending
     * edits.
     */
    private void UploadNewUser(final @NonNull User user, final OnPostUploadNewUserListener listener) {
        user.setNoChange();
        Logger.i("UploadNewUser begin");
        new BrineniaQuery(
                new AbstractBrineniaQuery.OnGetDataFinishListener() {

                    @Override
                    public void onError(BrineniaResponse response) {
                        if (response.isError()) {
                            Logger.e("ErrorType = " + response.getErrorType().name());
                            Logger.e("status = " + response.getStatus() + " msg = " + response.getErrorMessage());
                            Logger.notifyError(R.string.txtNoInternetCantUpload);
                        }
                    }

                    @Override
                    public void onGetDataFinish(BrineniaResponse response) {
                        if ((response.getStatus() == HttpsURLConnection.HTTP_OK) && (response.getJSONObject() != null)) {
                            Logger.i("UploadNewUser - success");
                            // Without a listener, a full refresh is the only way the
                            // server-assigned id reaches the store. A missing "id" in the reply
                            // falls back to the same refresh.
                            if (listener == null) {
                                UserStore.this.UpdateFromNetwork(null);
                            } else {
                                try {
                                    final ContactId id = new ContactId(response.getJSONObject().getString("id"));
                                    listener.onPostUploadNewUser(true, user.getLogin(), id);
                                } catch (JSONException e) {
                                    Logger.w(e);
                                    UserStore.this.UpdateFromNetwork(null);
                                }
                            }
                        } else {
                            if (response.getStatus() == HttpStatus.SC_FORBIDDEN) {
                                Logger.notifyError(StaticStringsKt.StaticStrings.getErrorUserAlreadyExists());
                            } else if (response.getStatus() == HttpStatus.SC_BAD_REQUEST) {
                                Logger.notifyError(R.string.errmes_incorrect_input);
                            } else {
                                Logger.notifyError(StaticStringsKt.StaticStrings.getErrorNoInternet());
                            }
                            // Undoes the optimistic addUser from addAndUploadNewChild and redraws
                            // the lists without the rejected user.
                            users.remove(user.getUserId());
                            usersFixedPos = null;
                            updateAdapters();
                            listener.onPostUploadNewUser(false, null, null);

                            Logger.i("ERROR! Request status = " + response.getStatus());
                        }
                    }
                })
                .UploadNewUser(user.getOrigJSON())
                .doConnectionSync();
        // Resets the cache once more after the request is issued, whatever the result.
        usersFixedPos = null;
    }


    /**
     * The local entry is removed right after the request is issued, whatever its outcome. A failed
     * delete is only reported.
     */
    public void DeleteUser(final @NonNull ContactId userId) {
        Logger.i("userId = " + userId);
        new BrineniaQuery(
                new AbstractBrineniaQuery.OnGetDataFinishListener() {
                    @Override
                    public void onError(BrineniaResponse response) {
                        if (response.isError()) {
                            Logger.notifyError(response.toThrowable(R.string.txtNoInternetCantUpload));
                        }
                    }

                    @Override
                    public void onGetDataFinish(BrineniaResponse response) {
                        if (response.getStatus() == HttpsURLConnection.HTTP_OK) {
                            Logger.i("DeleteUser - success");
                        } else {
                            Logger.notifyError(StaticStringsKt.StaticStrings.getErrorNoInternet());
                            Logger.i("ERROR! Request status = " + response.getStatus());
                        }
                    }
                })
                .DeleteUser(userId)
                .doConnectionSync();

        users.remove(userId);
        usersFixedPos = null;
        updateAdapters();
    }

    /**
     * Each adapter is filled from this store and registered, so that updateAdapters refreshes it
     * after later changes.
     */
    public UserPageAdapter getUserPageAdapter(AdminActivity act, LifecycleOwner lco,
                                              AuthManager authManager, UserProfileAvatarInteractor userProfileAvatarInteractor, SoundManager soundManager) {
        final UserPageAdapter ua = new UserPageAdapter(act, lco, authManager, this, userProfileAvatarInteractor, soundManager);
        ua.takeData(this);
        addAdapter(ua);
        return ua;
    }

    public UserSelectListAdapter getUserSelectListAdapter(Context context) {
        final UserSelectListAdapter ua = new UserSelectListAdapter(context, this);
        ua.takeData(this);
        addAdapter(ua);
        return ua;
    }

    public UserVisibilityListAdapter getUserVisibilityListAdapter(Context context, Login excludeLogin) {
        final UserVisibilityListAdapter ua = new UserVisibilityListAdapter(context, this, excludeLogin);
        ua.takeData(this);
        addAdapter(ua);
        return ua;
    }

    public Login getLogin(@NonNull ContactId contactId) {
        final User user = users.get(contactId);
        if (user != null) {
            return user.getLogin();
        }
        return null;
    }

    /**
     * contactId must be in the store; an unknown id makes users.get return null, and getAvatar is
     * then called on it.
     */
    @Override
    public Avatar getAvatar(@NonNull ContactId contactId) {
        return users.get(contactId).getAvatar();
    }

    /**
     * This and the setters below ignore unknown ids. They change only local data; UploadUser sends
     * the changes.
     */
    public void setName(@NonNull ContactId contactId, Name name) {
        if (users.containsKey(contactId))
            users.get(contactId).setName(name);
    }

    public void setPassword(@NonNull ContactId contactId, String caIv, Login login, String password) {
        if (users.containsKey(contactId))
            users.get(contactId).setPassword(caIv, login, password);
    }

    public void setUiLevel(@NonNull ContactId contactId, User.uiLevel uiLevel) {
        if (users.containsKey(contactId))
            users.get(contactId).setUiLevel(uiLevel);
    }

    public void setPControl(@NonNull ContactId contactId, boolean pControl) {
        if (users.containsKey(contactId))
            users.get(contactId).setPControl(pControl);
    }

    @Override
    public int getUserCount() {
        return users.size();
    }

    /**
     * The returned list is a fixed-size view over the cached array. Its order matches
     * getUserByIndex, getChildId and getName until membership changes.
     */
    @Override
    public List<Child> getChildList() {
        if (usersFixedPos == null) {
            GenerateUsersFixedPos();
        }
        return Arrays.asList(usersFixedPos);
    }

    /**
     * The order follows HashMap iteration, so positions are only stable while this array is kept.
     */
    private void GenerateUsersFixedPos() {
        usersFixedPos = new User[users.size()];
        users.values().toArray(usersFixedPos);
    }

    @Override
    public User getUserByIndex(int i) {
        if (usersFixedPos == null) {
            GenerateUsersFixedPos();
        }
        // Out-of-range indexes give null here, while getChildId and getName throw
        // ArrayIndexOutOfBoundsException.
        if ((i >= 0) && (i < usersFixedPos.length)) {
            return usersFixedPos[i];
        } else {
            return null;
        }
    }

    @Override
    public ContactId getChildId(int i) {
        if (usersFixedPos == null) {
            GenerateUsersFixedPos();
        }
        return usersFixedPos[i].getUserId();
    }

    @Override
    @NonNull
    public Name getName(int i) {
        if (usersFixedPos == null) {
            GenerateUsersFixedPos();
        }
        return usersFixedPos[i].getName();
    }

    public User findUserByLogin(Login login) {
        if (login == null) {
            return null;
        }
        return usersByLogin.get(login);
    }

    @Override
    public Child findChildByLogin(Login login) {
        if (login == null) {
            return null;
        }
        return usersByLogin.get(login);
    }

    @Override
    public IContact findContactByLogin(Login login) {
        if (login == null) {
            return null;
        }
        return usersByLogin.get(login);
    }

    @Override
    public Child findChildById(@NonNull ContactId id) {
        // Null is handled even though the parameter is marked @NonNull, so Java callers get null
        // instead of an exception.
        if (id == null) {
            return null;
        }
        return users.get(id);
    }

    @Override
    @NonNull
    public LoginSet getAllChildsLoginSet() {
        return new LoginSet(usersByLogin.keySet());
    }

    @Override
    @NonNull
    public ArrayList<ContactId> getAllChildsIdArrayList() {
        // This is a copy, so later store changes do not affect it.
        return new ArrayList<>(users.keySet());
    }

    /**
     * This is the live key view of the map. It reflects later changes, and removing from it
     * removes users from the store.
     */
    @NonNull
    public Set<ContactId> getUserIdSet() {
        return users.keySet();
    }

}
