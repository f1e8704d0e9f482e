/*
 * Holds the state of an outgoing message being composed: sender, recipients, subject, body with a
 * derived preview, thread identity, attachments and an error code. Static factories build plain,
 * chat, reply and forward messages through private constructors that set a given or random message
 * id and then run the setters. Attachments are kept in a local list and also linked to the message
 * id in an AttachmentsRepository. Adding an attachment links it to the current id, and updateMsgId
 * re-links every attachment already held. getMessageMIME turns the current state into a
 * NewMessageMIME.
 */
package com.brinenia.tocomail.localstore;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Field;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.EmailUtils;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.MessageMIME;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.db.mail.MailInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

import javax.mail.MessagingException;

public class NewMessage {

    /**
     * Recipients; public but also written by setTo, and null after clearTo or when a factory
     * passes no recipients.
     */
    public NamesLogins toSrvIds; //To:
    /**
     * Defaults to true; createNewChatMessage sets it to false and createForwardMessage copies it
     * from the forwarded mail.
     */
    public boolean showAtList = true;

    private MsgId msgId;
    private String subject = "";
    private Date date;
    private RichText mBodyText;
    private List<Attachment> mAttachments = new ArrayList<>();
    private MsgId threadId;
    /**
     * Message count of the thread: a reply stores the given total plus one (3 becomes 4), while a
     * forward copies the original total unchanged.
     */
    private int threadTotal = 1;
    /**
     * 200 stands for no error; isErrorState reports true for any other value passed to
     * setErrorState.
     */
    private int mErrorCode = 200;
    /**
     * Cached from messageListType.isMessaging() inside setMessageListType, so it is only refreshed
     * through that setter.
     */
    private boolean isMessage;
    private ContactId userId;
    private NamesLogins from;
    /**
     * Stays empty until setBodyText receives a non-null body or setPreview is called.
     */
    private String preview = "";
    private MessageListType messageListType;

    /**
     * Both from and messageListType must be non-null, because the setters dereference them. A null
     * body leaves preview empty.
     */
    private NewMessage(MessageListType messageListType, MsgId msgId, Login from, NamesLogins to, String subject, RichText body) {
        this.msgId = msgId;

        // Each message is stamped with its construction time; createForwardMessage stamps it again
        // later.
        setDate(new Date());
        setSubject(subject);
        setBodyText(body);
        setTo(to);
        setFrom(from);
        setMessageListType(messageListType);
    }

    private NewMessage(MessageListType messageListType, Login from, NamesLogins to, String subject, RichText body) {
        // Gives every message built through this constructor a fresh random id.
        this(messageListType
                , MsgId.random()
                , from, to, subject, body
        );
    }

    /**
     * Leaves recipients, subject and body null; setSubject(null) replaces the empty default, so
     * getSubject returns null until it is set, and the preview stays empty.
     */
    public static NewMessage createNewMessage(MessageListType messageListType, ContactId userId, MsgId threadId, Login from) {
        NewMessage message = new NewMessage(
                messageListType
                , from
                , null
                , null
                , null);
        message.setUserId(userId);
        message.threadId = threadId;
        return message;
    }

    public static NewMessage createNewMessage(MessageListType messageListType, MsgId msgId, ContactId userId, MsgId threadId, Login from
            , NamesLogins to, String subject) {
        // Keeps the caller's message id instead of a random one, so attachments added later are
        // linked in the repository under that id.
        NewMessage message = new NewMessage(messageListType, msgId, from, to, subject, null);
        message.setUserId(userId);
        message.threadId = threadId;
        return message;
    }

    public static NewMessage createNewChatMessage(MessageListType messageListType, ContactId userId, MsgId threadId, Login from
            , NamesLogins to, String subject) {
        // Same as the plain factory but with a random id, and hidden from lists through
        // showAtList.
        NewMessage message = new NewMessage(messageListType, from, to, subject, null);
        message.setUserId(userId);
        message.threadId = threadId;
        message.showAtList = false;
        return message;
    }

    public static NewMessage createReplyMessage(MessageListType messageListType, ContactId userId, MsgId threadId
            , int threadTotal, Login from, NamesLogins to, String subject
            , RichText originText, Date originDate) {

        // The reply body is derived from the original text, the reply recipients and the original
        // date, and the subject is passed through replySubject.
        RichText replyText = NewMessageHelperKt.convertToReply(originText, to, originDate);
        NewMessage message = new NewMessage(
                messageListType
                , from
                , to
                , TextUtils.replySubject(subject)
                , replyText
        );

        // Counts this reply into the thread by adding one to the existing total.
        message.setThreadIdAndTotal(threadId, threadTotal + 1);
        message.setUserId(userId);
        return message;
    }

    public static NewMessage createForwardMessage(
            AttachmentsRepository attachmentsRepository
            , ContactId userId
            , BaseMail mail
            , Login from
    ) {
        // The forward body embeds the original body, sender, date, subject and recipients;
        // recipients of the new message stay null.
        RichText newText = NewMessageHelperKt.convertToForward(mail.getBodyText()
                , mail.getFromFull()
                , mail.getDate()
                , mail.getSubject()
                , NamesLogins.createOrNull(mail.getToSrvIds())
                );
        NewMessage message = new NewMessage(
                mail.getMessageListType()
                , from
                , null
                , TextUtils.fwdSubject(mail.getSubject())
                , newText
        );
        // Uses isForward=true, which passes false as the repository's last argument while linking
        // the original attachments to the constructor's random id.
        message.addAttachments(attachmentsRepository, mail.getAttachments(), true);
        message.setUserId(userId);
        // Re-stamps the date after the attachments were dated with the construction time, then
        // switches to a second random id; updateMsgId re-links each attachment to it with true as
        // the last argument.
        message.setDate(new Date());
        message.updateMsgId(attachmentsRepository, MsgId.random());

        // Keeps the original thread id, parsed with createOrNull, and its total without adding
        // one.
        message.setThreadIdAndTotal(MsgId.createOrNull(mail.getThreadId()), mail.getThreadTotal());
        message.showAtList = mail.getShowAtList();

        return message;
    }

    public MsgId getThreadId() {
        return threadId;
    }

    public void setThreadId(MsgId threadId) {
        this.threadId = threadId;
    }

    public int getThreadTotal() {
        return threadTotal;
    }

    public void setThreadIdAndTotal(MsgId threadId, int total) {
        this.threadId = threadId;
        this.threadTotal = total;
    }

    public void setFrom(Login from) {
        // Stored as NamesLogins; a null login throws a NullPointerException here.
        this.from = from.toNamesLogins();
    }

    public NamesLogins getFromFull() {
        return from;
    }

    public Login getFromEmail() {
        return EmailUtils.parseEmail(from);
    }

    public void setMessageListType(MessageListType messageListType) {
        this.messageListType = messageListType;
        this.isMessage = messageListType.isMessaging();
    }

    public MessageListType getMessageListType() {
        return messageListType;
    }

    public Boolean isMessenger() {
        return isMessage;
    }

    public List<Login> getAllToEmail() {
        // Null or empty recipients give a new empty list rather than null.
        if (Field.isNullOrEmpty(toSrvIds)) return new ArrayList<>();
        // Builds a LoginSet from the recipients and returns its list form.
        LoginSet loginSet = new LoginSet(toSrvIds);
        return loginSet.asList();
    }

    public void clearTo() {
        toSrvIds = null;
    }

    public String getSrvType() {
        return "T";
    }

    public ContactId getUserId() {
        return userId;
    }

    public void setUserId(ContactId userId) {
        this.userId = userId;
    }

    public String getPreviewTextOnly() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public RichText getBodyText() {
        return mBodyText;
    }

    public void setBodyText(RichText bodyText) {
        mBodyText = bodyText;
        if (mBodyText != null) {
            // A body whose plain length exceeds the limit is cut, so a 150-character body with a
            // limit of 100 keeps characters 0 to 99; shorter bodies are copied whole.
            if (mBodyText.getPlaneLength() > DinamicDimensions.MAX_CHARS_IN_PREVIEW) {
                setPreview(mBodyText.getPlain().substring(0, DinamicDimensions.MAX_CHARS_IN_PREVIEW));
            } else setPreview(mBodyText.getPlain());
        }
    }

    public NewMessage addAttachment(AttachmentsRepository attachmentsRepository, Attachment attachment) {
        return addAttachment(attachmentsRepository, attachment, false);
    }

    /**
     * A null attachment only logs a warning and changes nothing.
     */
    private NewMessage addAttachment(AttachmentsRepository attachmentsRepository, Attachment attachment, boolean isForward) {
        if (attachment == null) {
            Logger.w("attachment is null");
            return this;
        }

        // Duplicates are detected by equals in a linear scan, so an equal attachment is not added
        // twice but is still dated and re-linked below.
        if (!hasAttachment(attachment))
            mAttachments.add(attachment);

        // always set the date, even for an attachment already present
        try {
            attachment.setDate(getDate());
            // The forward flag is inverted here, so normal adds pass true to the repository and
            // forward adds pass false.
            attachmentsRepository.updateMsgId(attachment, getMsgId(), !isForward);
        } catch (JSONException e) {
            // A JSON failure is only logged; the attachment stays in the list.
            Logger.w(e);
        }

        return this;
    }

    public NewMessage addAttachments(AttachmentsRepository attachmentsRepository, List<Attachment> attachments) {
        return addAttachments(attachmentsRepository, attachments, false);
    }

    private NewMessage addAttachments(AttachmentsRepository attachmentsRepository
            , List<Attachment> attachments
            , boolean isForward
    ) {

        // A null list is a no-op; null entries inside it are each logged and skipped by
        // addAttachment.
        if (attachments == null) return this;
        for (Attachment attachment : attachments)
            addAttachment(attachmentsRepository, attachment, isForward);

        return this;
    }

    public void setAttachments(AttachmentsRepository attachmentsRepository, List<Attachment> attachments) {
        // Replaces the whole list with no duplicate check; the attachments argument must be
        // non-null because its size is read.
        mAttachments.clear();
        List<Attachment> resyncNeeded = new ArrayList<>(attachments.size());
        for (int i = 0; i < attachments.size(); i++) {
            Attachment att = attachments.get(i);
            try {
                att.setDate(getDate());
                attachmentsRepository.updateMsgId(att, getMsgId(), true);
            } catch (JSONException e) {
                Logger.w(e);
            }
            // Each attachment is kept even when dating or re-linking it failed.
            resyncNeeded.add(att);
        }
        mAttachments.addAll(resyncNeeded);
    }


    public void clearAttachments(boolean removeFiles) {
        // Deletes each file from disk only when asked, before the list is emptied.
        if (removeFiles)
            for (Attachment att : mAttachments)
                att.deleteFromDisk();

        mAttachments.clear();
    }

    public void clearAttachment(int position) {
        // The position must be within 0 to getAttachsNum()-1, otherwise List.remove throws; the
        // removed attachment's file is deleted.
        Attachment att = mAttachments.remove(position);
        att.deleteFromDisk();
    }

    public void clearLastAttachment() {
        // Does nothing when there are no attachments.
        if (hasAttachments()) clearAttachment(getAttachsNum() - 1);
    }

    public List<Attachment> getAttachments() {
        // Returns the internal list itself, so changes by callers, including NewMessageMIME,
        // affect this message.
        return mAttachments;
    }

    public Attachment getSingleAttachment(AttachmentsRepository attachmentsRepository, Class<? extends Attachment> attachmentClass) {
        // Returns null when there are no attachments; with exactly one, that attachment is
        // returned unchanged.
        if (!hasAttachments()) return null;

        keepSingleAttachment(attachmentsRepository, attachmentClass);

        return mAttachments.get(0);
    }

    public boolean hasAttachments() {
        return getAttachsNum() > 0;
    }

    protected boolean hasAttachment(Attachment attachment) {
        for (Attachment att : mAttachments)
            if (att.equals(attachment)) return true;
        return false;
    }

    public int getAttachsNum() {
        // Guards against a null list even though the field starts as an empty list.
        if (mAttachments == null) return 0;
        return mAttachments.size();
    }

    public NewMessage keepSingleAttachment(AttachmentsRepository attachmentsRepository, Class<? extends Attachment> attachmentClass) {
        if (getAttachsNum() > 1) {
            // With two or more attachments the repository chooses the one to keep for this id and
            // class, and the local list is reduced to that result.
            Attachment att = attachmentsRepository.keepSingleAttachment(msgId, attachmentClass);
            mAttachments.clear();
            mAttachments.add(att);
        }
        return this;
    }

    public MessageMIME getMessageMIME() throws JSONException, MessagingException {
        // Builds a new MIME object from the current state on every call.
        return new NewMessageMIME(this);
    }

    public MsgId getMsgId() {
        return msgId;
    }

    public void updateMsgId(AttachmentsRepository attachmentsRepository) {
        // Re-sends the current id so the repository links every held attachment to it again.
        updateMsgId(attachmentsRepository, msgId);
    }

    public void updateMsgId(AttachmentsRepository attachmentsRepository, MsgId msgId) {
        this.msgId = msgId;
        if (mAttachments != null)
            for (Attachment att : mAttachments) {
                try {
                    // Each attachment is linked with true as the last argument; a JSON failure for
                    // one is logged and the loop goes on.
                    attachmentsRepository.updateMsgId(att, msgId, true);
                } catch (JSONException e) {
                    Logger.w(e);
                }
            }
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getDateAsLong() {
        // Relies on date being non-null, which holds unless setDate(null) was called.
        return date.getTime();
    }

    public void setTo(NamesLogins to) {
        this.toSrvIds = to;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public boolean isEmpty() {
        // Counts as empty only with no attachments and a null or empty body; subject and
        // recipients are not considered.
        if (hasAttachments()) return false;
        if (mBodyText != null && !mBodyText.isEmpty()) return false;
        return true;
    }

    public MailInfo getMailInfo() {
        return MailInfo.from(this);
    }

    public boolean isErrorState() {
        // Any code other than 200 counts as an error state.
        return mErrorCode != 200;
    }

    public void setErrorState(int error) {
        mErrorCode = error;
    }

    @Override
    public String toString() {
        return "NewMessage{" +
                "toSrvIds='" + toSrvIds + '\'' +
                ", showAtList=" + showAtList +
                ", msgId='" + msgId + '\'' +
                ", subject='" + subject + '\'' +
                ", userId='" + userId + '\'' +
                ", from='" + from + '\'' +
                ", preview='" + preview + '\'' +
                ", date=" + date +
                ", mBodyText='" + mBodyText + '\'' +
                ", getAttachsNum()=" + getAttachsNum() +
                ", threadId='" + threadId + '\'' +
                ", threadTotal=" + threadTotal +
                ", mErrorCode=" + mErrorCode +
                ", isMessage=" + isMessage +
                ", messageListType=" + messageListType +
                '}';
    }
}
