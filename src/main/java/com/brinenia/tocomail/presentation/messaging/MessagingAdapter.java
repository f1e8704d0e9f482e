/*
 * Feeds a chat-style conversation list. A subscription on the messaging view model delivers the
 * mails for one contact set; they are sorted and then rebuilt off the main thread into a flat list
 * of date header rows and message rows. The rows are held in mMsg. Each message is drawn as a
 * bubble on the right when the sender is the current user, or on the left otherwise, with avatar,
 * time, preview text and attachment preview. Header rows are drawn by the categorized base class,
 * and until the first rebuild finishes mMsg is null and the list reports zero rows.
 */
package com.brinenia.tocomail.presentation.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.CancelableJob;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.StaticDrawables;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.db.ContactsHash;
import com.brinenia.tocoboxcommon.db.base.DisposableManager;
import com.brinenia.tocoboxcommon.extensions.CoroutineJava;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.recycler.category.CategorizedItem;
import com.brinenia.tocoboxcommon.utils.DateUtils;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.db.base.BaseMessagingViewModel;
import com.brinenia.tocomail.localstore.MyBrineniaCategorizedListAdapter;
import com.brinenia.tocomail.ui.AttachmentPreviewView;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepository;
import com.brinenia.tocomailmain.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public class MessagingAdapter extends MyBrineniaCategorizedListAdapter {

    private static final String LOG_TAG = "MessagingAdapter";
    private BaseMessagingViewModel viewModel;
    private BrineniaCommonActivity context;
    /**
     * Rows in display order, mixing date headers and messages; null until the first takeData
     * result is delivered, which getCount and getMsgInfo guard against.
     */
    private List<MessageLine> mMsg;
    private CoroutineScope scope;
    private UserProfileAvatarInteractor avatarInteractor;
    private Consumer<BaseMail> onBubbleClick;
    private Avatar mMyAvatar;
    private Login myUserLogin;
    private LoginSet mLoginSet;
    /**
     * The rebuild launched by the latest takeData call, kept so it can be cancelled when a newer
     * mail list arrives.
     */
    private CancelableJob takeDataJob = null;
    private AttachmentsRepository attachmentsRepository;
    private AttachmentPreviewRepository attachmentPreviewRepository;

    /**
     * Subscribes at once, so no rows exist until the first emission has been processed; the
     * subscription is handed to the manager. countConsumer, if given, receives the number of
     * sorted mails: that count includes mails takeData later skips for having no text and no
     * attachment, and never includes header rows.
     */
    MessagingAdapter(BrineniaActivity ctx, CoroutineScope scope, DisposableManager manager, BaseMessagingViewModel viewModel,
                     AttachmentsRepository attachmentsRepository, AttachmentPreviewRepository attachmentPreviewRepository,
                     UserProfileAvatarInteractor avatarInteractor, Login myUserLogin, Avatar mMyAvatar, LoginSet loginSet,
                     MessageListType listType, Consumer<Integer> countConsumer, Consumer<BaseMail> onBubbleClick) {
        super();
        context = ctx;
        this.scope = scope;
        this.viewModel = viewModel;
        this.attachmentsRepository = attachmentsRepository;
        this.attachmentPreviewRepository = attachmentPreviewRepository;
        this.avatarInteractor = avatarInteractor;
        this.onBubbleClick = onBubbleClick;
        mLoginSet = loginSet;
        this.mMyAvatar = mMyAvatar;
        this.myUserLogin = myUserLogin;
        // The query runs on the IO scheduler and results are observed on the main thread, so
        // takeData and the count callback are called from the main thread.
        manager.manage(viewModel.subscribeOnMessaging(new ContactsHash(listType, mLoginSet))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logins -> {
                    Logger.v(() -> String.format("receive messages(%s): %s", logins.size(), logins));
                    List<BaseMail> sort = BaseMail.Companion.sort(logins);
                    takeData(sort);
                    if (countConsumer != null) {
                        countConsumer.accept(sort.size());
                    }
                }));
    }

    /**
     * Tags the view with the login before any asynchronous lookup, so a late result can be matched
     * against the row the view shows by then.
     */
    private void showAvatarForLogin(ImageView imageView, Login login) {
        imageView.setTag(R.id.img_left, login);
        if (myUserLogin.equals(login)) {
            mMyAvatar.showAvatar(imageView, false);
        } else {
            // Other users' avatars arrive through a callback; when the lookup finds none, the
            // empty placeholder is shown instead.
            avatarInteractor.getAvatar(scope, login, viewModel.getContactStore(context), (fromLogin, avatar) -> {
                // Identity comparison on the tag: if the view was recycled for a different Login
                // object while the lookup ran, the result is dropped.
                if (imageView.getTag(R.id.img_left) != login) {
                    return Unit.INSTANCE;
                }
                if (avatar != null) {
                    avatar.showAvatar(imageView, true, AvatarType.From);
                } else {
                    StaticDrawables.getAvatarEmpty().showAvatar(imageView, true);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Header rows go to the base class's category view with the date layout and the row's
     * formatted day; message rows are bound by getItemView and then passed to the base class's
     * postProcessItemView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mMsg.get(position).isCategoryView()) {
            return super.getCategoryView(
                    context,
                    position,
                    convertView,
                    parent,
                    R.layout.email_list_date_element,
                    DateUtils.DateToString(mMsg.get(position).date));
        } else { //elemento normale
            convertView = getItemView(position, convertView, parent);
            return postProcessItemView(convertView, position);
        }
    }

    /**
     * Tells the base class whether this row ends its day group: true for the final row or when the
     * next row is a date header.
     */
    @Override
    public boolean isNextCategoryView(int position) {
        if (((position + 1) >= mMsg.size()) || (mMsg.get(position + 1).isCategoryView())) {
            return true;
        }
        return false;
    }

    /**
     * Must be called only for message rows, since header rows carry no mail and msg.msg is read
     * unconditionally.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.email_list_messaging_element, parent, false);
            FontManager.fontToAllTextView(convertView);

            // Creates a ViewHolder and stores references to the children views
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.rightContentContainer = convertView.findViewById(R.id.right_content_container);
            holder.leftContentContainer =  convertView.findViewById(R.id.left_content_container);

            holder.img_left = convertView.findViewById(R.id.img_left);
            holder.avatarLeftCircle = convertView.findViewById(R.id.avatar_circle_left);

            holder.img_right = convertView.findViewById(R.id.img_right);
            holder.avatarRightCircle = convertView.findViewById(R.id.avatar_circle_right);

            holder.txtDateLeft = convertView.findViewById(R.id.txtDateLeft);
            holder.txtDateRight = convertView.findViewById(R.id.txtDateRight);

            holder.txtTextLeft = convertView.findViewById(R.id.txtTextLeft);
            holder.txtTextRight = convertView.findViewById(R.id.txtTextRight);


            holder.layoutTextLeft = convertView.findViewById(R.id.layoutTextLeft);
            holder.layoutTextRight = convertView.findViewById(R.id.layoutTextRight);

            holder.imgAttachmentLeft = convertView.findViewById(R.id.imgAttachmentLeft);
            holder.progressAttachmentLeft = convertView.findViewById(R.id.progress_attachment_left);
            holder.imgAttachmentRight = convertView.findViewById(R.id.imgAttachmentRight);
            holder.progressAttachmentRight = convertView.findViewById(R.id.progress_attachment_right);
        } else {
            // Get the ViewHolder back to get fast access to the child views.
            holder = (ViewHolder) convertView.getTag();

        }

        MessageLine msg = mMsg.get(position);

        // Both bubbles get a listener for this row's mail, because which side is visible is
        // decided below and can differ when the view is recycled.
        holder.layoutTextLeft.setOnClickListener((v) -> onBubbleClick.accept(msg.msg));
        holder.layoutTextRight.setOnClickListener((v) -> onBubbleClick.accept(msg.msg));
        Login fromLogin = msg.msg.getFromLogin();
        msg.msg.getToLogins();

        if(msg.text.equals("er")){
            Logger.d();
        }

        // The side depends only on the sender: a mail from myUserLogin goes to the right
        // container, any other sender to the left. The attachment view and progress bar are taken
        // from the same side, so the later calls act on the widgets that will be shown.
        boolean isMyMessage = fromLogin.equals(myUserLogin);

        boolean hasAttachment = msg.msg.hasAttachment();
        AttachmentPreviewView imgAttachment;
        ProgressBar progressAttachment;
        if (isMyMessage) {
            holder.leftContentContainer.setVisibility(View.GONE);
            holder.rightContentContainer.setVisibility(View.VISIBLE);
            imgAttachment = holder.imgAttachmentRight;
            progressAttachment = holder.progressAttachmentRight;
            this.showAvatarForLogin(holder.img_right, fromLogin);
        } else {
            holder.rightContentContainer.setVisibility(View.GONE);
            holder.leftContentContainer.setVisibility(View.VISIBLE);
            imgAttachment = holder.imgAttachmentLeft;
            progressAttachment = holder.progressAttachmentLeft;
            this.showAvatarForLogin(holder.img_left, fromLogin);
        }
        // Hidden on every bind, so a recycled view does not keep a spinner from its previous mail.
        progressAttachment.setVisibility(View.GONE);
        String messageText = msg.text;
        // A preview exactly MAX_CHARS_IN_PREVIEW characters long is treated as cut off and gets an
        // ellipsis; a shorter one is shown as is.
        if (messageText.length() == DinamicDimensions.MAX_CHARS_IN_PREVIEW) {
            messageText += "...";
        }
        // The view subscribes to the preview repository before loadPreview requests this mail's
        // preview. This runs even for mails without attachments; the view is then hidden below.
        imgAttachment.subscribe(context, attachmentPreviewRepository);
        imgAttachment.startLoadingProgress(msg.msg, progressAttachment);
        attachmentPreviewRepository.loadPreview(context, viewModel, attachmentsRepository, msg.msg);

        holder.layoutTextLeft.setTag(position);
        holder.layoutTextRight.setTag(position);

        if (isMyMessage) {
            holder.txtDateRight.setText(DateUtils.TimeToString(msg.msg.getDate()));
            holder.txtDateRight.setVisibility(View.VISIBLE);
            holder.txtDateLeft.setVisibility(View.GONE);

            // Empty text, as for an attachment-only mail, hides the text view. Width is capped at
            // half the display, e.g. 540 px on a display 1080 px wide.
            if (messageText.length() != 0) {
                holder.txtTextRight.setText(messageText);
                holder.txtTextRight.setMaxWidth((int) ((float) DinamicDimensions.getDisplayWidth() * 0.50f));
                holder.txtTextRight.setVisibility(View.VISIBLE);
            } else
                holder.txtTextRight.setVisibility(View.GONE);

            // Every widget on both sides gets its visibility set on each bind, because a recycled
            // view may come from a row shown on the other side.
            holder.layoutTextLeft.setVisibility(View.GONE);
            holder.layoutTextRight.setVisibility(View.VISIBLE);

            holder.img_left.setVisibility(View.GONE);
            holder.avatarLeftCircle.setVisibility(View.GONE);

            holder.img_right.setVisibility(View.VISIBLE);
            holder.avatarRightCircle.setVisibility(View.VISIBLE);
            holder.imgAttachmentRight.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
            holder.imgAttachmentLeft.setVisibility(View.GONE);

        } else {
            // Mirrors the branch above for other senders: left widgets shown, right ones hidden.
            holder.txtDateLeft.setText(DateUtils.TimeToString(msg.msg.getDate()));
            holder.txtDateLeft.setVisibility(View.VISIBLE);
            holder.txtDateRight.setVisibility(View.GONE);

            if (messageText.length() != 0) {
                holder.txtTextLeft.setText(messageText);
                holder.txtTextLeft.setMaxWidth((int) ((float) DinamicDimensions.getDisplayWidth() * 0.50f));
                holder.txtTextLeft.setVisibility(View.VISIBLE);
            } else
                holder.txtTextLeft.setVisibility(View.GONE);

            holder.layoutTextRight.setVisibility(View.GONE);
            holder.layoutTextLeft.setVisibility(View.VISIBLE);


            holder.img_right.setVisibility(View.GONE);
            holder.avatarRightCircle.setVisibility(View.GONE);
            holder.img_left.setVisibility(View.VISIBLE);
            holder.avatarLeftCircle.setVisibility(View.VISIBLE);

            holder.imgAttachmentLeft.setVisibility(hasAttachment ? View.VISIBLE : View.GONE);
            holder.imgAttachmentRight.setVisibility(View.GONE);
        }

        // Returns the view with position of the list
        // that is requested to display
        return convertView;
    }


    @Override
    public int getCount() {
        if(mMsg == null) return 0;
        return mMsg.size();
    }


    /**
     * Returns null when no rows exist yet, when idx is out of range (logged as a warning), and for
     * a date header row, whose msg is null.
     */
    public BaseMail getMsgInfo(int idx) {
        Logger.i(LOG_TAG, "getMsgInfo(" + idx + ") size = " + (mMsg == null ? 0 : mMsg.size()));
        if(mMsg == null)
            return null;
        try {
            return mMsg.get(idx).msg;
        } catch (IndexOutOfBoundsException ex) {
            Logger.w(ex);
            return null;
        }
    }

    /**
     * Any earlier rebuild is cancelled first. The new row list is built on the default dispatcher,
     * and the result callback replaces mMsg and refreshes the list.
     */
    public void takeData(List<BaseMail> msgs) {
        CancelableJob.tryCancel(takeDataJob);
        takeDataJob = new CoroutineJava<ArrayList<MessageLine>>(context, Dispatchers.getDefault())
                .launch(() -> {

                    Logger.d("takedata mLoginSet = " + mLoginSet);
                    Logger.d("takeData myUser = " + myUserLogin);

                    ArrayList<MessageLine> msg = new ArrayList<>();


                    java.util.Date lastDate = null;
                    String lastHeader = null;

                    // Walks the sorted list from its last element to its first, so rows appear in
                    // the reverse of the given order. For example, kept mails dated day 1, day 1,
                    // day 2 in walk order give header 1, mail, mail, header 2, mail.
                    for (int i = msgs.size()-1; i >= 0; i--) {
                        BaseMail baseMail = msgs.get(i);
                        String text = baseMail.getPreview() == null ? null : baseMail.getPreviewTextOnly();
                        // Skip mails with neither preview text nor attachments
                        if((text == null || text.length() == 0) && !baseMail.hasAttachment()){
                            continue;
                        }
                        java.util.Date rawDate = baseMail.getDate();
                        String msgheader = DateUtils.DateToString(rawDate);
                        // lastDate only marks the first kept mail; grouping compares formatted day
                        // strings, so two mails on the same day at different times share one
                        // header.
                        if (lastDate == null || !msgheader.equals(lastHeader)) {
                            msg.add(new MessageLine(rawDate));
                            lastHeader = DateUtils.DateToString(rawDate);
                            lastDate = rawDate;

                        }
                        // Null text is stored as an empty string, so getItemView can call equals
                        // and length on it; non-null text is also what isMessageView tests.
                        msg.add(new MessageLine(baseMail, text == null ? "" : text));
                    }
                    return msg;
                }, result -> {
                    mMsg = result;
                    notifyDataSetChanged();
                    return Unit.INSTANCE;
                });
    }



    /**
     * Returns the mail behind the row, or null past the end and for header rows.
     */
    @Override
    public Object getItem(int position) {
        if(position >= getCount())
            return null;
        return mMsg.get(position).msg;
    }


    /**
     * Ids are row positions, so they shift whenever takeData rebuilds the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * False on an empty list; otherwise the row's own header flag.
     */
    @Override
    public boolean isCategoryView(int position) {
        if (mMsg.size() == 0)
            return false;
        else
            return mMsg.get(position).isCategoryView();
    }

    /**
     * Delegates to the base class's lookup over the current row list.
     */
    @Override
    public String getCategoryForThis(int position) {
        return getCategoryForThis(mMsg, position);
    }

    /**
     * Same background colour for every position, taken from the app's resource manager.
     */
    @Override
    public int getBgColorForThis(int position) {
        return TheApp.getResourceManager().getDefaultCategoryListItemBgColor();
    }


    /**
     * Holder for the list items.
     */
    static class ViewHolder {
        /**
         * Each side has its own container, avatar, bubble, date, text and attachment widgets;
         * getItemView shows one side and hides the other.
         */
        View leftContentContainer;
        View rightContentContainer;
        ImageView img_left;
        View avatarLeftCircle;
        ImageView img_right;
        View avatarRightCircle;
        LinearLayout layoutTextLeft;
        LinearLayout layoutTextRight;
        TextView txtDateLeft;
        TextView txtDateRight;
        TextView txtTextLeft;
        TextView txtTextRight;
        AttachmentPreviewView imgAttachmentLeft;
        ProgressBar progressAttachmentLeft;
        AttachmentPreviewView imgAttachmentRight;
        ProgressBar progressAttachmentRight;
    }

    /**
     * One list row. A header line carries only a date and a message line carries the mail and its
     * display text; which constructor is used decides the kind, and isCategoryView tests only the
     * date.
     */
    private static class MessageLine implements CategorizedItem  {
        public BaseMail msg;
        public String text;
        public Date date;

        public MessageLine(BaseMail msg, String text) {
            this.msg = msg;
            this.text = text;
        }

        public MessageLine(Date date) {
            this.date = date;
        }

        @Override
        public boolean isCategoryView() {
            return date != null;
        }

        /**
         * True for message lines, whose text takeData never leaves null.
         */
        public boolean isMessageView() { return text != null; }

        @Override
        public String getCategoryName() {
            return DateUtils.DateToString(date);
        }
    }

    /**
     * Kept for the base class contract; it does nothing and returns false, since rows arrive
     * through the view model subscription and takeData(List).
     */
    @Deprecated
    @Override
    public boolean takeData(LocalStore store) {
        return false;
    }
}
