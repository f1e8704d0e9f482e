/*
 * Builds the HTTP requests this app sends to its server. They cover message lists per folder,
 * sending and drafts, contacts and the blacklist, user and admin settings, avatar uploads and
 * subscriptions. Each builder method logs its call, overwrites the inherited connectType,
 * queryData and, in most cases, jsonType on this same instance, and returns this. A caller can
 * therefore chain straight into toObservable or toFlowable, which run doConnection. All builders
 * share that one set of fields, so a second builder call replaces the first request instead of
 * adding to it. Paged loaders go through private helpers that take start and max, with sizes taken
 * from the constants.
 */
package com.brinenia.tocomail.network;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.remote.api.host.ApiConstants;
import com.brinenia.tocoboxcommon.localstore.MessageMIME;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaQueryData;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocomail.BrineniaApp;

import android.net.Uri;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked deprecated, so each use outside this class draws a compiler warning. The builders below
 * fill in request state held by AbstractBrineniaQuery and return the same instance.
 */
@Deprecated
public class BrineniaQuery extends AbstractBrineniaQuery {

    public BrineniaQuery() {
    }

    /**
     * Hands the listener to the base class; nothing in this class reads it afterwards.
     */
    public BrineniaQuery(OnGetDataFinishListener listener) {
        super(listener);
    }

    /**
     * Single.fromCallable defers doConnection until subscription and runs it again for each
     * subscriber. An exception thrown by doConnection reaches the subscriber as onError instead of
     * the caller.
     */
    public Single<BrineniaResponse> toObservable() {
        return Single.fromCallable(this::doConnection);
    }

    /**
     * Flowable.just takes an already computed value, so doConnection runs right here on the
     * calling thread as soon as toFlowable is called, not when someone subscribes. Any exception
     * it throws goes straight to the caller of toFlowable.
     */
    public Flowable<BrineniaResponse> toFlowable() {
        return Flowable.just(doConnection());
    }
    
    /**
     * Page sizes for the list loaders. The preview loaders ask for a single message, and
     * first-page loaders ask for 100.
     */
    private static final int MAX_PREVIEW_MESSAGES = 1;
    private static final int MAX_USER_MESSAGES = 100; 
    /**
     * Each LOADMORE constant is an alias of its first-page size, so changing MAX_USER_MESSAGES
     * also changes the page size used by every load-more call built on it.
     */
    private static final int MAX_USER_LOADMORE_MESSAGES = MAX_USER_MESSAGES;
    private static final int MAX_QUARANTINE_MESSAGES = 100;
    private static final int MAX_QUARANTINE_LOADMORE_MESSAGES = MAX_QUARANTINE_MESSAGES;
    private static final int MAX_REJECTED_MESSAGES = 100;
    private static final int MAX_REJECTED_LOADMORE_MESSAGES = MAX_REJECTED_MESSAGES;
    private static final int MAX_SPAM_MESSAGES = 100;
    private static final int MAX_SPAM_LOADMORE_MESSAGES = MAX_SPAM_MESSAGES;
    private static final int MAX_DELETED_MESSAGES = 100;
    private static final int MAX_DELETED_LOADMORE_MESSAGES = MAX_DELETED_MESSAGES;    
        
    /**
     * First page of quarantined family messages. It starts at 1 with the quarantine page size, and
     * its jsonType OBJ marks the reply as a single JSON object.
     */
    public BrineniaQuery LoadQuarantine ()
    {
        Logger.i("----------------------LoadQuarantine-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        // Quarantine has its own path, so unlike the trash, rejected and spam loaders it sends no
        // folder parameter. Like them, this first-page call also sends no seen parameter.
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/family/quarantine")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max",MAX_QUARANTINE_MESSAGES)
                .addParam("start",1);
        return this;
    }    
    
    /**
     * Trash, rejected and spam all use the same messages/family path and differ only in the folder
     * value.
     */
    public BrineniaQuery LoadDeleted ()
    {
        Logger.i("----------------------LoadDeleted -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_DELETED_MESSAGES)
                .addParam("start",1)
                .addParam("folder","trash");
        return this;
    }    
    
    public BrineniaQuery LoadRejected ()
    {
        Logger.i("----------------------LoadRejected -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_REJECTED_MESSAGES)
                .addParam("start",1)
                .addParam("folder","rejected");
        return this;
    }    

    public BrineniaQuery LoadSpam ()
    {
        Logger.i("----------------------LoadSpam -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_SPAM_MESSAGES)
                .addParam("start",1)
                .addParam("folder","spam");
        return this;
    }    
    
    /**
     * Thread list for the current user from the given start index. Unlike the login-set and
     * multi-chat loaders, it sends messenger=false.
     */
    public BrineniaQuery LoadMoreThreads(int start) 
    {
        Logger.i("----------------------LoadMoreThreads start="+start+" -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/me/list/threads")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_USER_LOADMORE_MESSAGES)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("messenger","false");
        return this;            
    }
    
    /**
     * First page of the user's messages for the given login set: start 1, up to MAX_USER_MESSAGES
     * items.
     */
    public BrineniaQuery LoadMailListByLoginSet(LoginSet loginSet) 
    {
        return LoadMailListByLoginSet(loginSet, 1, MAX_USER_MESSAGES);
    }

    /**
     * Next page for the same login set. For example, start=101 produces start=101 and max=100 in
     * the query, because the load-more size equals the first-page size.
     */
    public BrineniaQuery LoadMoreMsgsByLoginSet(LoginSet loginSet, int start) 
    {
        return LoadMailListByLoginSet(loginSet, start, MAX_USER_LOADMORE_MESSAGES);
    }

    /**
     * Preview variant: same query, but max is 1, so at most one message comes back.
     */
    public BrineniaQuery LoadPreviewByLoginSet(LoginSet loginSet) {
        return LoadMailListByLoginSet(loginSet, 1, MAX_PREVIEW_MESSAGES);
    }

    /**
     * Shared body of the three public login-set loaders. loginSet is dereferenced for toLogins(),
     * so it must not be null. The logins go out under the parameter name addresses.
     */
    private BrineniaQuery LoadMailListByLoginSet(LoginSet loginSet, int start, int max)
    {
        Logger.stackTraceFull();
        Logger.i("----------------------LoadMailListByLoginSet loginSet=" + "["+loginSet+"]"+" start="+start+"-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/me/list")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", max)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("addresses", loginSet.toLogins())
                .addParam("messenger","true");
        return this;
    }

    
    /**
     * Same three entry points as the login-set loaders, but aimed at the admin list path.
     */
    public BrineniaQuery LoadMailListByLoginSetForParentFamilyChat(LoginSet loginSet) 
    {
        return LoadMailListByLoginSetForParentFamilyChat(loginSet, 1, MAX_USER_MESSAGES);
    }

    public BrineniaQuery LoadMoreMsgsByLoginSetForParentFamilyChat(LoginSet loginSet, int start) 
    {
        return LoadMailListByLoginSetForParentFamilyChat(loginSet, start, MAX_USER_LOADMORE_MESSAGES);
    }

    public BrineniaQuery LoadPreviewByLoginSetForParentFamilyChat(LoginSet loginSet) {
        return LoadMailListByLoginSetForParentFamilyChat(loginSet, 1, MAX_PREVIEW_MESSAGES);
    }

    /**
     * Differs from LoadMailListByLoginSet in two ways: the path is messages/me/admin/list, and the
     * logins go out under userName instead of addresses. loginSet must not be null here either.
     */
    private BrineniaQuery LoadMailListByLoginSetForParentFamilyChat(LoginSet loginSet, int start, int max) {
        Logger.i("----------------------LoadMailListByLoginSetForParentFamilyChat loginSet=" + "[" + loginSet + "]" + " start=" + start + "-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/me/admin/list")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", max)
                .addParam("start", start)
                .addParam("seen", "true")
                .addParam("userName", loginSet.toLogins())
                .addParam("messenger", "true");

        return this;
    }

    /**
     * First page of the family chat list: start 1, up to MAX_USER_MESSAGES.
     */
    public BrineniaQuery loadMultiChat()
    {

        return loadMultiChat(1, MAX_USER_MESSAGES);
    }

    public BrineniaQuery loadMoreMultiChat(int start)
    {
        return loadMultiChat(start, MAX_USER_LOADMORE_MESSAGES);
    }
    /**
     * Preview form of the family chat list; max 1 limits the reply to a single message.
     */
    public BrineniaQuery loadMultiChatPreview() {
        return loadMultiChat(1, MAX_PREVIEW_MESSAGES);
    }

    /**
     * Shared body for the family chat loaders. It sends the same seen and messenger flags as the
     * login-set loaders, only on a different path.
     */
    private BrineniaQuery loadMultiChat(int start, int max)
    {
        Logger.i("----------------------loadMultiChat start="+start+" -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),"messages/me/family-chat/list")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", max)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("messenger","true");
        return this;
    }


    /**
     * Next page of the trash folder. Unlike LoadDeleted it adds seen=true, and it can filter by
     * service ids.
     */
    public BrineniaQuery LoadMoreMsgsDeleted(String srvIds, int start)
    {
        Logger.i("----------------------LoadMoreMsgsDeleted loginSet="+"["+srvIds+"]"+" start="+start+" -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),"messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_DELETED_LOADMORE_MESSAGES)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("folder","trash");
        // With srvIds null, the query is unfiltered. Otherwise the same string goes out as both
        // toSrvIds and fromSrvIds, so one value matches messages in either direction.
        if ( srvIds != null )
        {
            queryData.addParam("toSrvIds",srvIds)
                .addParam("fromSrvIds",srvIds);
        }
        return this;
    }
        
    /**
     * Rejected-folder counterpart of LoadMoreMsgsDeleted. It applies the same null rule for
     * srvIds.
     */
    public BrineniaQuery LoadMoreMsgsRejected  (String srvIds, int start)
    {
        Logger.i("----------------------LoadMoreMsgsRejected loginSet="+"["+srvIds+"]"+" start="+start+" -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),"messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_REJECTED_LOADMORE_MESSAGES)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("folder","rejected");
        if ( srvIds != null )
        {
            queryData.addParam("toSrvIds",srvIds)
                .addParam("fromSrvIds",srvIds);
        }
        return this;
    }    

    /**
     * Spam-folder counterpart of LoadMoreMsgsDeleted. It applies the same null rule for srvIds.
     */
    public BrineniaQuery LoadMoreMsgsSpam  (String srvIds, int start)
    {
        Logger.i("----------------------LoadMoreMsgsSpam loginSet="+"["+srvIds+"]"+" start="+start+" -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),"messages/family")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_SPAM_LOADMORE_MESSAGES)
                .addParam("start",start)
                .addParam("seen","true")
                .addParam("folder","spam");
        if ( srvIds != null )
        {
            queryData.addParam("toSrvIds",srvIds)
                .addParam("fromSrvIds",srvIds);
        }
        return this;
    }        
    
    /**
     * Load-more for quarantine. It uses the dedicated quarantine path with no folder parameter,
     * and srvIds filtering works as in the other load-more calls.
     */
    public BrineniaQuery LoadMoreMsgsQuarantine  (String srvIds, int start)
    {
        Logger.i("----------------------LoadMoreMsgsQuarantine loginSet="+"["+srvIds+"]"+" start="+start+"-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),"messages/family/quarantine")
                .addParam("previewChars", DinamicDimensions.MAX_CHARS_IN_PREVIEW)
                .addParam("max", MAX_QUARANTINE_LOADMORE_MESSAGES)
                .addParam("start",start)
                .addParam("seen","true");
        if ( srvIds != null )
        {
            queryData.addParam("toSrvIds",srvIds)
                .addParam("fromSrvIds",srvIds);
        }
        return this;
    }        
    
    /**
     * Summary request. jsonType ARR marks the reply as a JSON array rather than an object.
     */
    public BrineniaQuery LoadMsgSummary ()
    {
        Logger.i("----------------------LoadMsgSummary -----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.ARR;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/summary");
        return this;
    }

    /**
     * The id is written straight into the path string as a query, not added through addParam.
     * jsonType NONE marks this request as expecting no JSON body back.
     */
    public BrineniaQuery ResendConfirmation (Login login)
    {
        Logger.i("----------------------ResendConfirmation "+login+" -----------------------");
        Logger.d("login="+login);
        connectType = ConnectType.GET;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/admin/request-confirm?id"+ "=" + login);
        return this;
    }

    /**
     * Admin password-repair request. The login goes out as the id parameter.
     */
    public BrineniaQuery ForgotPassword (Login login)
    {
        Logger.i("----------------------ForgotPassword "+login+"-----------------------");
        Logger.d("login="+login);
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/admin/settings/password/request-repair")
                .addParam("id", login);
        return this;
    }

    /**
     * Password-repair request for a user account. Uri.encode escapes reserved characters in the
     * login text, so characters such as + or & stay part of the single srvId value.
     */
    public BrineniaQuery ForgotUserPassword (Login login)
    {
        Logger.i("----------------------ForgotUserPassword "+login+"-----------------------");
        Logger.d("login="+login);
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),
                        "users/family/user/me/settings/password/request-repair?srvType=T&srvId="+Uri.encode(String.valueOf(login)));
        return this;
    }

    /**
     * jsonType is not assigned here, so it keeps whatever value this instance already holds from
     * its base default or an earlier builder call.
     */
    public BrineniaQuery MigrateFamily (Login newFamilyId)
    {
        Logger.i("----------------------MigrateFamily "+newFamilyId+"-----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/migration?newFamilyId="+newFamilyId);
        return this;
    }

    /**
     * The sender id forms part of the path, and the message id goes in the query string.
     */
    public BrineniaQuery deleteMessageByAdmin(ContactId senderId, MsgId msgId)
    {
        Logger.i("---------------------- deleteMessageByAdmin(" + senderId + ", " + msgId + ") -----------------------");
        connectType = ConnectType.DELETE;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "messages/family/" + senderId + "/id?srvType=T&msgId=" + msgId);
        return this;        
    }
    
    /**
     * The new password is sent only as the new parameter. The log line leaves it out.
     */
    public BrineniaQuery ChangePassword (String newPassword)
    {
        Logger.i("----------------------ChangePassword-----------------------");
        connectType = ConnectType.POST;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/admin/settings/password")
                .addParam("new", newPassword);
        return this;
    }

    /**
     * Posts a feedback entry. feedbackId and the feedback text are sent as two separate
     * parameters.
     */
    public BrineniaQuery Feedback (String feedbackId, String feedback)
    {
        Logger.i("----------------------Feedback-----------------------");
        connectType = ConnectType.POST;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "server/feedback")
                .addParam("feedbackId", feedbackId)
                .addParam("feedback", feedback);
        return this;
    }

    /**
     * Uri.encode keeps the email a single query value even when it contains characters such as +
     * or @.
     */
    public BrineniaQuery InviteParent (String email)
    {
        Logger.i("----------------------InviteParent-----------------------");
        connectType = ConnectType.POST;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/invitation?email="+Uri.encode(email));
        return this;
    }

    /**
     * The admin id is part of the path. jsonType is left as it was, as in MigrateFamily.
     */
    public BrineniaQuery getAdminInfo(Login adminId)
    {
        Logger.i("----------------------getAdminInfo-----------------------");
        connectType = ConnectType.GET;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/admin/" + adminId);
        return this;
    }

    /**
     * Posts the admin's display name and the flag that controls whether quarantine is forwarded to
     * email.
     */
    public BrineniaQuery EditAdmin (Login adminId, Name name, boolean isForwardQuarantine)
    {
        Logger.i("----------------------EditAdmin-(Notifications)-(" +
                "adminId = " + adminId +
                ", name = " + name +
                ", isForwardQuarantine = " + isForwardQuarantine +
                ")-----------------------");
        connectType = ConnectType.POST;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/admin/"+adminId)
                .addParam("name", name)
                .addParam("forwardQrtnToEmail", isForwardQuarantine);
        return this;
    }

    /**
     * Sends the family's notification email list.
     */
    public BrineniaQuery EditFamilySettings (Login secondEmail, boolean forwardQrtnToSecondEmail) throws JSONException
    {
        // A null or empty second email forces forwarding off. For example, secondEmail="" with
        // forwardQrtnToSecondEmail=true still sends an empty notifyEmails array.
        if (secondEmail == null || secondEmail.length() == 0) {
            forwardQrtnToSecondEmail = false;
        }
        Logger.i("----------------------EditFamilySettings-(Notifications)" +
                " secondEmail=" + secondEmail +
                " forwardQrtnToSecondEmail=" + forwardQrtnToSecondEmail +
                "-----------------------");
        connectType = ConnectType.POST;
        jsonType = JSONType.NONE;

        // The array holds either no entries or exactly one. When the entry is present, enabled is
        // always true, because the entry is added only when the flag is true.
        JSONArray notifyEmails = new JSONArray();
        if (forwardQrtnToSecondEmail) {
            JSONObject notifyEmail = new JSONObject();
            notifyEmail.put("email", FieldKt.value(secondEmail));
            notifyEmail.put("enabled", forwardQrtnToSecondEmail);
            notifyEmails.put(notifyEmail);
        }

        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/settings")
                .addParam("notifyEmails", notifyEmails);

        return this;
    }

    /**
     * Subscription status for the current account. The reply is read as a JSON object.
     */
    public BrineniaQuery getSubscriptionStatus()
    {
        Logger.i("----------------------getSubscriptionStatus-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "subscription/"+"status");
        return this;
    }

    /**
     * List of family users. The reply is read as a JSON array.
     */
    public BrineniaQuery getUserList()
    {
        Logger.i("----------------------getUserList-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.ARR;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/list/user");
        return this;
    }

    /**
     * Identity of the signed-in account. The reply is read as a JSON object.
     */
    public BrineniaQuery getMyIdentity()
    {
        Logger.i("----------------------getMyIdentity-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.OBJ;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/me");
        return this;
    }

    /**
     * Posts a MIME message. dataToServer becomes the request body through the three-argument
     * BrineniaQueryData constructor.
     */
    public BrineniaQuery SendMessage(MessageMIME dataToServer, MsgId oldDraftMessageId)
    {
        Logger.i("----------------------SendMessage-----------------------");
        connectType = ConnectType.POST;
        String apiType;
        // A null id, or one starting with outgoing_, sends no draftId. Any other id is appended as
        // draftId. For example, outgoing_7 gives the plain path, while abc gives ...&draftId=abc.
        if (oldDraftMessageId == null || FieldKt.startsWith(oldDraftMessageId, "outgoing_")) {
            apiType = "messages/me/outgoing/mime?srvType=T";
        } else {
            apiType = "messages/me/outgoing/mime?srvType=T&draftId=" + oldDraftMessageId;
        }
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), apiType, dataToServer);
        return this;
    }

    /**
     * Same draft rule as SendMessage, but posts to the child outgoing path.
     */
    public BrineniaQuery SendMessageByAdminFamilyChat(MessageMIME dataToServer, MsgId oldDraftMessageId)
    {
        Logger.i("----------------------SendMessageByAdminFamilyChat-----------------------");
        connectType = ConnectType.POST;
        String apiType;
        if (oldDraftMessageId == null || FieldKt.startsWith(oldDraftMessageId, "outgoing_")) {
            apiType = "messages/me/outgoing/child/mime?srvType=T";
        } else {
            apiType = "messages/me/outgoing/child/mime?srvType=T&draftId=" + oldDraftMessageId;
        }
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), apiType, dataToServer);
        return this;
    }

    /**
     * Same draft rule as SendMessage, but posts to the family-chat outgoing path.
     */
    public BrineniaQuery sendMessageMultiChat(MessageMIME dataToServer, MsgId oldDraftMessageId)
    {
        Logger.i("----------------------sendMessageMultiChat-----------------------");
        connectType = ConnectType.POST;
        String apiType;
        if (oldDraftMessageId == null || FieldKt.startsWith(oldDraftMessageId, "outgoing_")) {
            apiType = "messages/me/outgoing/family-chat/mime?srvType=T";
        } else {
            apiType = "messages/me/outgoing/family-chat/mime?srvType=T&draftId=" + oldDraftMessageId;
        }
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), apiType, dataToServer);
        return this;
    }

    /**
     * Saves a MimeMessage draft. Under the same null-or-outgoing_ rule, an existing draft id is
     * passed as msgId instead of draftId.
     */
    public BrineniaQuery SaveDraft(MimeMessage draftMsg, MsgId oldDraftMessageId)
    {
        Logger.i("----------------------SaveDraft-----------------------");
        connectType = ConnectType.POST;
        String apiType;
        if (oldDraftMessageId == null || FieldKt.startsWith(oldDraftMessageId, "outgoing_")) {
            apiType = "messages/me/drafts";
        } else {
            apiType = "messages/me/drafts?msgId=" + oldDraftMessageId;
        }
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), apiType, draftMsg);
        return this;
    }
    
    /**
     * Family contact list. The reply is read as a JSON array.
     */
    public BrineniaQuery getContactFamilyList()
    {
        Logger.i("----------------------getContactFamilyList-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.ARR;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/family");
        return this;
    }
    
    /**
     * Contacts of the current user. The reply is read as a JSON array.
     */
    public BrineniaQuery getContactUserList()
    {
        Logger.i("----------------------getContactUserList-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.ARR;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/me");
        return this;
    }

    /**
     * Family blacklist. The reply is read as a JSON array.
     */
    public BrineniaQuery getContactFamilyBlackList()
    {
        Logger.i("----------------------getContactFamilyBlackList-----------------------");
        connectType = ConnectType.GET;
        jsonType = JSONType.ARR;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/blacklist");
        return this;
    }

    /**
     * srvType and srvId go into the URL query and are also added again as request parameters, so
     * the server receives them both ways.
     */
    public BrineniaQuery addContactFamilyToBlackList(String serviceType, Login serviceId)
    {
        Logger.i("----------------------addContactFamilyToBlackList" +
                " srvType=" + serviceType +
                " srvId=" + serviceId +
                "-----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/blacklist?srvType=" + serviceType + "&srvId=" + serviceId)
                .addParam("srvType", serviceType)
                .addParam("srvId", serviceId);
        return this;
    }

    /**
     * Removal carries srvType and srvId only in the URL query and adds no parameters. jsonType is
     * left as it was.
     */
    public BrineniaQuery removeContactFamilyFromBlackList(String serviceType, Login serviceId)
    {
        Logger.i("----------------------removeContactFamilyFromBlackList" +
                " srvType=" + serviceType +
                " srvId=" + serviceId + 
                "-----------------------");
        connectType = ConnectType.DELETE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/blacklist?srvType=" + serviceType + "&srvId=" + serviceId);

        return this;
    }

    /**
     * Updates a user contact with POST. Creation in CreateContactUser uses PUT on the same path.
     */
    public BrineniaQuery EditContactUser (ContactId contactId, Name contactName)
    {   
        Logger.i("----------------------EditContactUser" +
                " contactId=" + contactId +
                " contactName=" + contactName  + 
                "-----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/me")
                .addParam("id", contactId)
                .addParam("name", contactName);
        return this;
    }

    /**
     * Builds a services array with exactly one entry: srvType T and the contact's email as srvId.
     * FieldKt.value turns the Login into a raw value for the JSON.
     */
    public BrineniaQuery CreateContactUser (ContactId contactId, Name contactName, Login contactEmail) throws JSONException
    {
        Logger.i("----------------------CreateContactUser" +
                " contactId=" + contactId +
                " contactName=" + contactName  + 
                " contactEmail=" + contactEmail +
                "-----------------------");
        connectType = ConnectType.PUT;

        JSONArray services = new JSONArray();
        JSONObject service = new JSONObject();
        service.put("srvType", "T");
        service.put("srvId", FieldKt.value(contactEmail));
        services.put(service);

        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/me")
                .addParam("id", contactId)
                .addParam("name", contactName)
                .addParam("services", services);
        return this;
    }

    /**
     * Deletes from the user's own contacts, with the id in the path. Compare DeleteContactAdmin,
     * which uses the family-level contacts/id path.
     */
    public BrineniaQuery DeleteContactUser(ContactId contactId)
    {    
        Logger.i("----------------------DeleteContactUserDelete" +
                " contactId=" + contactId +
                "-----------------------");
        connectType = ConnectType.DELETE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/me/id/"+contactId);
        return this;
    }

    /**
     * Family-level contact deletion with the id in the path. jsonType is not assigned, as in the
     * other contact writes.
     */
    public BrineniaQuery DeleteContactAdmin(ContactId contactId)
    {
        Logger.i("----------------------DeleteContactAdmin" +
                " contactId=" + contactId + 
                "-----------------------");
        connectType = ConnectType.DELETE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts/id/"+contactId);
        return this;
    }
    
    /**
     * One POST to contacts both edits and creates. contactServices is passed through as built by
     * the caller.
     */
    public BrineniaQuery EditOrCreateContactAdmin(ContactId contactId,
                                                 Name contactName,
                                                 boolean whiteListed,
                                                 List<ContactId> visibleToUser,
                                                 boolean visibleToAll,
                                                 JSONArray contactServices
    )
    {   
        Logger.i("----------------------EditOrCreateContactAdmin" +
                " contactId = " + contactId +   
                "\ncontactName = " + contactName +
                "\nwhitelisted = " + whiteListed +
                "\nvisibleToUser.size() = " + (visibleToUser == null ? "NULL" : visibleToUser.size()) +
                "-----------------------");
        connectType = ConnectType.POST;

        JSONArray visibleTo = new JSONArray();
        // Copies each id into a JSONArray in list order. The loop reads visibleToUser whichever
        // way visibleToAll is set.
        for (ContactId user : visibleToUser) {
            visibleTo.put(user);
        }

        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "contacts")
                .addParam("id", contactId)
                .addParam("name", contactName)
                .addParam("whitelisted", whiteListed)
                .addParam("services", contactServices);
        
        // Exactly one visibility parameter is sent. When visibleToAll is false, the id list goes
        // out as visibleTo. When it is true, the only visibility parameter sent is
        // visibleToAll=true.
        if (!visibleToAll) {
            queryData.addParam("visibleTo", visibleTo);
        } else {
            queryData.addParam("visibleToAll", visibleToAll);
        }
        
        return this;
    }

    /**
     * Public profile lookup by service type and id, sent as parameters. jsonType is left as it
     * was.
     */
    public BrineniaQuery getUserProfile(String srvType, String srvId)
    {
        Logger.i("----------------------getUserProfile "+srvId+"-----------------------");
        connectType = ConnectType.GET;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/public/profile")
                .addParam("srvType", srvType)
                .addParam("srvId", srvId);
        return this;
    }


    /**
     * The user id appears both in the path and as the id parameter. pControl and uiLevel are
     * passed through unchanged.
     */
    public BrineniaQuery UploadUser(ContactId userId,
                                   Name userName,
                                   boolean pControl,
                                   String uiLevel
    )
    {   
        Logger.i("----------------------UploadUser "+userName+"-----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/user/" + userId)
                .addParam("id", userId)
                .addParam("name", userName)
                .addParam("pControl", pControl)
                .addParam("uiLevel", uiLevel);
        return this;
    }

    /**
     * The newService argument is sent under the parameter name password, while srvType and the
     * service email go into the URL query.
     */
    public BrineniaQuery UploadUserService(ContactId userId, String srvType, Login serviceEmail, String newService)
    {
        Logger.i("----------------------UploadUserService srvId=" + serviceEmail + "-----------------------");


        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/services/family/" + userId + "/settings?" +
                "srvType=" + srvType + "&srvId=" + serviceEmail)
                .addParam("password", newService);
        return this;
    }

    /**
     * Creates a family user from a JSON object. The object must contain name, pControl, uiLevel
     * and services.
     */
    public BrineniaQuery UploadNewUser(JSONObject newUser) 
    {
        // This try only builds the log line. If name or services is missing, it logs a fallback
        // line and the raw JSON, then carries on.
        try {
            Logger.i("----------------------UploadNewUser " + newUser.getString("name") + " --- " + newUser.getString("services") + "-----------------------");
        }
        catch (JSONException e) {
            Logger.i("----------------------UploadNewUser [unknown]-----------------------");
            Logger.d("json = " + newUser.toString());
        }
        connectType = ConnectType.POST;
        // Any missing or wrongly typed key throws here, before queryData is assigned.
        try {
            queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/user")
                    .addParam("name", newUser.getString("name"))
                    .addParam("pControl", newUser.getBoolean("pControl"))
                    .addParam("uiLevel", newUser.getString("uiLevel"))
                    .addParam("services", newUser.getJSONArray("services"));
        }
        catch (JSONException ex) {
            Logger.w(ex);
            // On failure the method returns null instead of this, so a chained call such as
            // UploadNewUser(json).toObservable() would throw. connectType has already been set to
            // POST, and queryData keeps its earlier value.
            return null;
        }
        return this;
    }

    /**
     * Deletes the family user whose id forms part of the path. The request expects no JSON reply.
     */
    public BrineniaQuery DeleteUser(ContactId userId)
    {
        Logger.i("----------------------DeleteUser "+userId+"-----------------------");
        connectType = ConnectType.DELETE;
        jsonType = JSONType.NONE;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "users/family/user/" + userId);
        return this;
    }

    /**
     * Avatar uploads use the storage host instead of the current host, and pass the file as the
     * request body.
     */
    public BrineniaQuery UserEditOwnAvatar(File file) 
    {
        Logger.i("---------------------- UserEditOwnAvatar file=" + file + " -----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getStorageHost(), "users/me", file);
        // Sets the inherited ContentType. No other builder resets it, so it stays image/png if
        // this instance is reused.
        ContentType = "image/png";
        return this;
    }

    /**
     * Uploads an avatar for a contact, with the contact id in the query. It uses the same storage
     * host and PNG content type as the other avatar uploads.
     */
    public BrineniaQuery UserOrAdminEditContactAvatar(ContactId contactId, File file) 
    {
        Logger.i("---------------------- UserOrAdminEditContactAvatar contactId=" + contactId + " file=" + file + " -----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getStorageHost(), "contacts/family?contactId=" + contactId , file);
        ContentType = "image/png";
        return this;
    }

    /**
     * Uploads an avatar for a user, with the user id in the path. It uses the same storage host
     * and PNG content type.
     */
    public BrineniaQuery AdminEditUserAvatar(ContactId userId, File file) 
    {
        Logger.i("---------------------- AdminEditUserAvatar file=" + file + " userId=" + userId + " -----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getStorageHost(), "users/family/" + userId, file);
        ContentType = "image/png";
        return this;
    }
    
    /**
     * Reports a store purchase. The package name comes from the application context, so this needs
     * BrineniaApp's context to be available when called.
     */
    public BrineniaQuery SubscriptionToServer(String subscriptionId, String token) 
    {
        String packageName = BrineniaApp.getContext().getPackageName();
        // the purchase token is a credential and is not written to the log
        Logger.i("----------------------SubscriptionToServer" +
                " packageName=" + packageName + 
                " subscriptionId=" + subscriptionId +
                "-----------------------");
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(), "subscription/google/purchase")
                .addParam("packageName", packageName)
                .addParam("subscriptionId", subscriptionId)
                .addParam("token", token);
        return this;
    }

    /**
     * Second store's purchase report. It carries the user id and receipt id as parameters instead
     * of a package name and token.
     */
    public BrineniaQuery SubscriptionToServer_Amazon(ContactId userId, String receiptId)
    {
        Logger.i("----------------------SubscriptionToServer_Amazon"+
                " userId=" + userId + 
                " receiptId=" + receiptId + 
                "-----------------------");
        
        connectType = ConnectType.POST;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),  "subscription/amazon/purchase")
                .addParam("userId", userId)
                .addParam("receiptId", receiptId);

        return this;
    }

    /**
     * The feature name is used twice, as both fid and title, and is concatenated into the URL
     * without Uri.encode.
     */
    public BrineniaQuery getMoreRequest (String featureName)
    {
        Logger.i("----------------------getMoreRequest " + featureName + "-----------------------");
        connectType = ConnectType.GET;
        queryData = new BrineniaQueryData(ApiConstants.getCurrentHost(),
                "subscription/ask-premium-features?fid="+featureName+"&title="+featureName);
        return this;
    }
    
}
