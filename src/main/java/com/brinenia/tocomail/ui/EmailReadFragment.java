/*
 * Displays a single message inside a fragment. ShowMessage resets the screen and asks the host's
 * view model for the stored message, then asks it to parse that message. Each stage calls
 * MessageToScreen, which fills the header, reply icon, subject and attachment rows, and calls
 * showBody to load the HTML into the WebView. Moderation buttons are looked up again on each
 * ShowMessage, and their visibility follows the list type; their clicks go to an
 * EmailActionInteractor that exists only after a successful parse. onCreateView must run before
 * ShowMessage because ShowMessage uses rootView and the attachment layout, and fields such as
 * mMessageThumb, mAttachments and mContent are shared by all the callbacks and cleared at each
 * ShowMessage.
 */
package com.brinenia.tocomail.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.extensions.ViewExtKt;
import com.brinenia.core.android.extensions.ViewsVisibler;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.localstore.ContactStore;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment;
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.FreeAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach;
import com.brinenia.tocoboxcommon.localstore.attachments.ThumbSize;
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach;
import com.brinenia.tocoboxcommon.model.RichText;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.DateUtils;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.db.base.BaseMailExtKt;
import com.brinenia.tocomail.db.base.BaseViewModel;
import com.brinenia.tocomail.db.base.BaseViewModelActivity;
import com.brinenia.tocomail.db.mail.MailInfo;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;
import com.brinenia.tocomail.emailinfo.EmailInfoActivityKt;
import com.brinenia.tocomail.localstore.MessageAdminAdapter;
import com.brinenia.tocomail.localstore.MessageAdminAdapterBinder;
import com.brinenia.tocomail.localstore.NewMessage;
import com.brinenia.tocomail.localstore.SubscribeStore;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.EmailSender;
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;
import com.brinenia.tocomailmain.R;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.anko.DimensionsKt;

/**
 * Shows one message: the header, the HTML body in a WebView, attachment views and the moderation
 * buttons for the current list type. Subclasses supply the contact store and the layout. The host
 * activity is cast unchecked to both BaseViewModelActivity and BrineniaActivity, so it must be
 * both.
 */
public abstract class EmailReadFragment extends SplitScreenFragment {

    /**
     * Supplies the contact store for the header binding and the action interactor; if it returns
     * null, ShowMessage shows the spinner but loads nothing.
     */
    protected abstract ContactStore getContactStore();

    /**
     * Layout inflated in onCreateView; the back button, details button, loading progress and
     * toolbar views are used without null checks, so the layout must contain them.
     */
    protected abstract int getLayoutResId();

    private View rootView;
    private View backButton;
    private View forwardButton;
    /**
     * Not assigned in this class; the reply icon code below runs only when it is non-null.
     */
    protected ImageView btnReply;
    ImageView imgAvatar;
    private ImageView avatarCircleImageView;
    private View detailsButton;
    private View loadingProgressBar;

    private LinearLayout imgAttachLayout;
    private TextView tvDate;

    private Animation mButtonAnimShow;
    private Animation mButtonAnimHide;

    private Animation mLayoutAnimShow;
    private Animation mLayoutAnimHide;
    /**
     * First holds the stored thumb from the view model, then is replaced by the parsed mail; null
     * between ShowMessage and the first callback.
     */
    private BaseMail mMessageThumb = null;
    /**
     * Filled only from the parsed mail's MailInfo; picture views store their position in this list
     * as their tag.
     */
    private List<Attachment> mAttachments = null;

    private Login mFromLogin;
    private List<Login> mToLogins;
    private String mSubject;
    private MsgId msgId = null;
    private TextView labelFrom;
    TextView emailFrom;
    private TextView labelTo;
    private TextView emailTo;
    private TextView twSubject;
    private LinearLayout webBodyHTMLLayout;
    private WebView webBodyHTML;
    private RichText mContent;
    private UserStore userStore;
    private boolean isFromMe = false;
    private boolean isFromMessenger = false;
    /**
     * No code in this class reads or writes this field after it is set to false.
     */
    private boolean isDetailsFromVisible = false;
    private boolean isDetailsToVisible = false;
    private boolean isSplitScreen = false;

    /**
     * The details button opens the info screen only when both are non-null; they are set from the
     * admin adapter result and then updated by the binder callbacks.
     */
    private NamesLogins strNameFrom, strNameTo;
    /**
     * Created only after a parse succeeds, so every moderation click before then is ignored.
     */
    private EmailActionInteractor emailActionInteractor;

    @Inject SubscribeStoreProvider subscribeStoreProvider;

    /**
     * Returns null once the fragment is detached; otherwise the host is cast unchecked, so a host
     * that is not a BaseViewModelActivity throws ClassCastException here.
     */
    private BaseViewModel getViewModel() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return ((BaseViewModelActivity) activity).getViewModel();
        } else {
            return null;
        }
    }

    @Inject SoundManager soundManager;
    @Inject DynamicDimensions dynamicDimensions;
    @Inject AuthManager authManager;
    private TextView btnApprove;
    private TextView btnReject;
    private ImageView btnToBlacklist;
    private TextView btnRestore;
    private View btnDelete;
    @Inject
    public AttachmentsRepository attachmentsRepository;

    /**
     * Unchecked cast; returns null when detached, and callers such as finish and onReply pass it
     * on without a check.
     */
    private BrineniaActivity getMyActivity() {
        return (BrineniaActivity) getActivity();
    }

    /**
     * Besides hiding the toolbar, the stored flag disables the shared element transition wait and
     * stops a simplified forward from closing the screen.
     */
    @Override
    public void setSplitScreenUI(boolean isSplitScreen) {
        this.isSplitScreen = isSplitScreen;
        if (isSplitScreen) {
            rootView.findViewById(R.id.toolbar).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set only by ShowMessage; setButtonsVisibility, setMainTitle and MessageToScreen dereference
     * it, so none of them may run before the first ShowMessage.
     */
    private MessageListType mMessageListType;

    protected Login getLogin() {
        return authManager.getAuthInfo().getLogin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showMessageLoading() {
        Logger.d();
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideMessageLoading() {
        Logger.d();
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root stays invisible until ShowMessage makes it visible, so an empty screen is never
        // shown.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        rootView.setVisibility(View.INVISIBLE);

        FontManager.fontToAllTextView(rootView);

        this.labelFrom = (TextView) rootView.findViewById(R.id.labelFrom);
        this.emailFrom = (TextView) rootView.findViewById(R.id.emailFrom);
        this.labelTo = (TextView) rootView.findViewById(R.id.labelTo);
        this.emailTo = (TextView) rootView.findViewById(R.id.emailTo);
        this.twSubject = (TextView) rootView.findViewById(R.id.twSubject);
        this.tvDate = (TextView) rootView.findViewById(R.id.tvDate);

        this.webBodyHTMLLayout = (LinearLayout) rootView.findViewById(R.id.webBodyHTMLLayout);
        this.webBodyHTML = (WebView) rootView.findViewById(R.id.webBodyHTML);

        this.imgAttachLayout = (LinearLayout) rootView.findViewById(R.id.imgAttachLayout);
        this.imgAvatar = (ImageView) rootView.findViewById(R.id.imgAvatar);
        this.avatarCircleImageView = (ImageView) rootView.findViewById(R.id.avatar_circle);

        this.forwardButton = rootView.findViewById(R.id.btnForward);
        // Tablets are treated as split screen, so they lose the toolbar and skip the enter
        // transition wait.
        setSplitScreenUI(dynamicDimensions.isTablet());
        // Forward stays hidden until showBody has started loading a body.
        if (forwardButton != null) {
            forwardButton.setVisibility(View.GONE);
        }

        this.backButton = this.rootView.findViewById(R.id.btnBack);

        this.detailsButton = this.rootView.findViewById(R.id.details);
        // Enabled by MessageToScreen once the names for the info screen are known.
        this.detailsButton.setEnabled(false);

        loadingProgressBar = rootView.findViewById(R.id.loading_progress);
        this.backButton.setOnClickListener(v -> {
            soundManager.playSound();
            finish();
        });
        this.detailsButton.setOnClickListener(v -> {
            // Taps before a message is bound do nothing, because the sender and recipient names
            // are still null.
            if (strNameFrom != null && strNameTo != null && mMessageThumb != null) {
                soundManager.playSound();
                NamesLogins fromNameLogin = strNameFrom;
                NamesLogins toNameLogin = strNameTo;
                EmailInfoActivityKt.showEmailInfo(requireContext(), fromNameLogin, toNameLogin, mMessageThumb.getDateAsLong(), mMessageThumb.getSubject());
            }
        });

        createAnimations();

        return rootView;
    }

    /**
     * Only messenger and parent lists change the title; for any other list type the layout's
     * default text stays.
     */
    private void setMainTitle() {
        TextView mailTitle = (TextView) rootView.findViewById(R.id.mail_title);
        if (isFromMessenger) {
            mailTitle.setText(R.string.message);
        } else if (mMessageListType.isParent()) {
            mailTitle.setText(R.string.email);
        }
    }

    /**
     * Looked up on every ShowMessage; any id missing from the layout leaves that field null.
     */
    private void inflateButtons() {
        btnApprove = (TextView) rootView.findViewById(R.id.btnApprove);
        btnRestore = (TextView) rootView.findViewById(R.id.btnRestore);
        btnReject = (TextView) rootView.findViewById(R.id.btnReject);
        btnToBlacklist = (ImageView) rootView.findViewById(R.id.btnToBlacklist);
        btnDelete = rootView.findViewById(R.id.btnDelete);
    }

    /**
     * Each listener is attached only if its button exists; a button missing from the layout is
     * simply skipped.
     */
    private void setButtonsListeners() {
        if (btnApprove != null) {
            btnApprove.setOnClickListener(v -> onApprove());
        }
        if (btnRestore != null) {
            btnRestore.setOnClickListener(v -> onRestore());
        }
        if (btnReject != null) {
            btnReject.setOnClickListener(v -> onReject());
        }
        if (btnToBlacklist != null) {
            btnToBlacklist.setOnClickListener(v -> onToBlacklist());
        }
        if (btnDelete != null) {
            btnDelete.setOnClickListener(v -> onDelete());
        }
    }

    /**
     * Unlike the listeners, this method has no null checks, so for these four list types the
     * layout must contain all five buttons; any other list type leaves their visibility as it was.
     */
    private void setButtonsVisibility() {
        if (mMessageListType.equals(MessageListType.Quarantine)) {
            btnRestore.setText(R.string.restore);
            btnRestore.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            btnApprove.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.VISIBLE);
            // userStore is null for child lists, which hides blacklisting; it is also hidden when
            // the sender is one of the user's children, since blocking them is not offered.
            if (userStore == null || userStore.getAllChildsLoginSet().contains(mFromLogin)) {
                btnToBlacklist.setVisibility(View.GONE);
            } else {
                btnToBlacklist.setVisibility(View.VISIBLE);
            }

        } else if (mMessageListType.equals(MessageListType.Deleted)) {
            btnRestore.setText(R.string.restore);
            btnApprove.setVisibility(View.GONE);
            btnRestore.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.GONE);
            btnToBlacklist.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);

        } else if (mMessageListType.equals(MessageListType.Rejected)) {
            // Rejected mail reuses the restore button with an approve label; its click still goes
            // to onRestore.
            btnRestore.setText(R.string.approve);
            btnApprove.setVisibility(View.GONE);
            btnRestore.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.GONE);
            btnToBlacklist.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);

        } else if (mMessageListType.equals(MessageListType.Spam)) {
            btnRestore.setText(R.string.restore);
            btnApprove.setVisibility(View.GONE);
            btnRestore.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.GONE);
            btnToBlacklist.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a full turn about the view's centre for the button animations and a vertical 0-to-1
     * scale about the centre for the layout animations, all 300 ms long.
     */
    private void createAnimations() {
        // Initialize the animations
        mButtonAnimShow = new RotateAnimation(0.0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mButtonAnimShow.setDuration(300);
        mButtonAnimShow.setInterpolator(new AccelerateDecelerateInterpolator());

        mButtonAnimHide = new RotateAnimation(360f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mButtonAnimHide.setDuration(300);
        mButtonAnimShow.setInterpolator(new AccelerateDecelerateInterpolator());

        mLayoutAnimShow = new ScaleAnimation(1.f, 1.f, 0.f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLayoutAnimShow.setDuration(300);
        mLayoutAnimShow.setInterpolator(new DecelerateInterpolator());

        mLayoutAnimHide = new ScaleAnimation(1.f, 1.f, 1.f, 0.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mLayoutAnimHide.setDuration(300);
        mLayoutAnimHide.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Loads the body asynchronously; does nothing until a message thumb is present.
     */
    private void showBody() {
        Logger.d("message: " + ((mMessageThumb != null) ? mMessageThumb.toString() : "null"));
        if (mMessageThumb != null) {

            // check to prevent crash
            if (getContext() == null) {
                return;
            }
            initWebView();

            // This null check only matters when the layout has neither a WebView nor a container
            // to add one to.
            if (this.webBodyHTML == null) {
                finish();//webView can still be null, finish the activity
                return;
            }

            //set default webview data
            this.webBodyHTML.getSettings().setDefaultFontSize((int) (getResources().getDimension(R.dimen.textsize_medium) / new AndroidInfo(getContext()).getDensity()));

            // Turned off again by MessageToScreen once the mail is parsed, or by the parse
            // callback.
            showMessageLoading();
            // The callback keeps the content for the plain text fallback in onReceivedError, then
            // loads the linkified HTML with no base URL, so relative links do not resolve.
            mMessageThumb.getHTMLForDisplay(LifecycleOwnerKt.getLifecycleScope(this), mAttachments,
                    mContent -> {
                        this.mContent = mContent;
                        this.webBodyHTML.loadDataWithBaseURL(null, this.mContent.linkify().getHtml(), null, "utf-8", null);
                        Logger.v(() -> "mContent = " + this.mContent);
                        return Unit.INSTANCE;
                    }
            );

            // The same date text is also passed to the header binding in MessageToScreen.
            this.tvDate.setText(DateUtils.TimeToString(mMessageThumb.getDate()));

            if (forwardButton != null) {
                forwardButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Fills the header and attachments and starts the body load. When a transition is requested
     * and decoding is not deferred, the body waits for the enter transition. Both callers in this
     * class pass true for bDecodeAfterTransition, so showBody runs at once.
     */
    private void MessageToScreen(boolean bDecodeAfterTransition, boolean bUseTransition) {
        Logger.d();

        // The fragment may already be gone when a callback arrives, and the code below needs
        // resources and the activity.
        if (!isAdded()) {
            return;
        }

        // Parent lists get the medium text size in pixels on all four header labels; other list
        // types keep the layout's sizes.
        if (mMessageListType.isParent()) {

            if (getActivity() == null) {
                return;
            }

            float mediumTextSize = getResources().getDimension(R.dimen.textsize_medium);
            this.labelFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
            this.labelTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
            this.emailFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
            this.emailTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
        }

        // Outside split screen on Lollipop and later, the body load is deferred until the shared
        // element enter transition ends or is cancelled; the listener removes itself so it fires
        // only once.
        if (bUseTransition && !bDecodeAfterTransition &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isSplitScreen) {
            try {
                getActivity().getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {

                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        showBody();
                        getActivity().getWindow().getSharedElementEnterTransition().removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        showBody();
                        getActivity().getWindow().getSharedElementEnterTransition().removeListener(this);
                    }
                });
            } catch (NullPointerException e) {
                showBody();
            }
        } else {
            showBody();
        }


        NamesLogins fromFull = null;
        List<NamesLogins> toFull = null;
        // Messenger items show no subject, so mSubject is set to the empty string, which hides the
        // subject row below.
        if (mMessageThumb != null) {
            mFromLogin = mMessageThumb.getFromLogin();
            fromFull = mMessageThumb.getFromFull();
            mToLogins = mMessageThumb.getToLogins();
            toFull = mMessageThumb.getToFull();
            mSubject = isFromMessenger ? "" : mMessageThumb.getSubject();
        }
        // Computed before the null check below; with no thumb, mFromLogin keeps its value from the
        // previous message.
        isFromMe = getLogin().equals(mFromLogin);
        ContactStore localStore = getContactStore();

        // A message missing from the store closes the screen instead of showing stale fields.
        if (mMessageThumb == null) {
            Logger.e("MessageThumbnail not found. msgId = " + msgId);
            finish();
            return;
        }
        String dateText = DateUtils.TimeToString(mMessageThumb.getDate());
        // Fills the from/to rows, date and reply button, and returns the names that the details
        // screen uses.
        MessageAdminAdapter.Info info = MessageAdminAdapter
                .setEmailInfoView(mMessageListType, userStore, localStore,
                        getLogin(), fromFull, mFromLogin,
                        new ViewsVisibler(rootView.findViewById(R.id.layoutFrom)),
                        toFull, mToLogins,
                        new ViewsVisibler(rootView.findViewById(R.id.layoutTo)),
                        emailFrom, emailTo, btnReply, tvDate, dateText);
        // The admin subclass hides the date after the adapter has set it.
        if (this instanceof EmailReadFragmentAdmin) {
            tvDate.setVisibility(View.GONE);
        }
        strNameFrom = info.fromName;
        strNameTo = info.toName;

        detailsButton.setEnabled(true);
        // The first callback overwrites both names; the second only fills names that are still
        // missing and sets the visible texts; the third tints the avatar ring orange for the
        // user's own mail and green otherwise, then draws the avatar; the fourth ignores its
        // input.
        MessageAdminAdapterBinder.bind(mMessageThumb,
                userStore,
                localStore,
                isFromMe,
                mMessageListType,
                (strNameFrom1, strNameTo1) -> {
                    strNameFrom = strNameFrom1;
                    strNameTo = strNameTo1;
                    return Unit.INSTANCE;
                },
                (bVisible, nameFrom, nameTo, emailFromShort, emailToShort) -> {
                    if (strNameFrom == null || strNameFrom.isEmpty()) {
                        strNameFrom = nameFrom;
                    }
                    if (strNameTo == null || strNameTo.isEmpty()) {
                        strNameTo = nameTo;
                    }
                    emailFrom.setText(nameFrom);
                    emailTo.setText(nameTo);
                    return Unit.INSTANCE;

                },
                (avatar, avatarType) -> {
                    int avatarBackground = isFromMe ? R.color.brinenia_orange : R.color.brinenia_green;
                    int tintColor = ContextCompat.getColor(getContext(), avatarBackground);
                    if (avatarCircleImageView != null)
                        ImageViewCompat.setImageTintList(avatarCircleImageView, ColorStateList.valueOf(tintColor));
                    avatar.showAvatar(imgAvatar, false, avatarType);
                    return Unit.INSTANCE;
                },
                (avatar, avatarType) -> {
                    return Unit.INSTANCE;
                }
        );

        // Zero or one recipient shows the plain reply icon on its shadow background; two or more
        // show the reply-all icon with no background. For example, three recipients give
        // reply-all.
        if (btnReply != null) {
            if (mToLogins.size() == 1) {
                btnReply.setImageResource(R.drawable.reply);
                btnReply.setBackgroundResource(R.drawable.reply_bgshadow);
            } else if (mToLogins.size() == 0) {
                btnReply.setImageResource(R.drawable.reply);
                btnReply.setBackgroundResource(R.drawable.reply_bgshadow);
            } else {
                btnReply.setImageResource(R.drawable.ic_reply_all_bitmap);
                btnReply.setBackgroundResource(0);
            }
        }

        if ((mSubject != null) && (mSubject.length() > 0)) {
            this.twSubject.setVisibility(View.VISIBLE);
            this.twSubject.setText(mSubject);
        } else {
            this.twSubject.setVisibility(View.GONE);
        }

        // MessageToScreen can run twice for one message, before and after parsing, so old rows are
        // removed first to avoid duplicates.
        this.imgAttachLayout.removeAllViews();


        // Null entries are skipped. The loop index is passed for pictures, so a tag always matches
        // the position in mAttachments even after skips. Any type other than picture, audio or
        // video is cast to FreeAttach.
        if ((mAttachments != null) && (mAttachments.size() > 0)) {
            for (int i = 0; i < mAttachments.size(); i++) {
                //TODO Code review. maybe we can show attachments after body??
                Attachment attach = mAttachments.get(i);

                if (attach == null) {
                    continue;
                }
                if (attach instanceof PictureAttach) {
                    ShowAttachment(i, (PictureAttach) attach);
                } else if (attach instanceof AudioAttach) {
                    ShowAttachment((AudioAttach) attach);
                } else if (attach instanceof VideoAttach) {
                    ShowAttachment((VideoAttach) attach);
                } else {
                    ShowAttachment((FreeAttach) attach);
                }
            }
        }

        updateUi(isFromMessenger);

        // An unparsed message keeps the spinner on; the parse callback in ShowMessage hides it
        // when parsing finishes.
        if (BaseMailExtKt.isParsed(mMessageThumb)) {
            hideMessageLoading();
        }
    }

    /**
     * The index becomes the view's tag, and onClickPict reads it back to find the file to preview.
     */
    private void ShowAttachment(int index, PictureAttach pictAttach) {
        Logger.d(pictAttach.toString());
        // ifNotNull adds the row only when the attachment produced a view; otherwise the
        // attachment is silently skipped.
        JavaExtensionsKt.ifNotNull(6, pictAttach.makeAttachmentView(requireContext(), ThumbSize.PREVIEW, new AttachmentView.Factory()),
                view -> {
                    imgAttachLayout.addView(view, createLayoutParamsForAttachment());
                    view.setTag(index);
                    view.setOnClickListener(onClickPict);
                }
        );

    }

    /**
     * Audio rows get no click listener here; any playback control must come from the view itself.
     */
    private void ShowAttachment(AudioAttach audioAttach) {
        Logger.d(audioAttach.toString());
        JavaExtensionsKt.ifNotNull(6, audioAttach.makeAttachmentView(requireContext(), ThumbSize.PREVIEW, new AttachmentView.Factory()),
                view -> {
                    imgAttachLayout.addView(view, createLayoutParamsForAttachment());
                }
        );
    }

    /**
     * Tapping a video row plays the click sound and starts the attachment's own player.
     */
    private void ShowAttachment(VideoAttach videoAttach) {
        Logger.d(videoAttach.toString());
        JavaExtensionsKt.ifNotNull(6, videoAttach.makeAttachmentView(requireContext(), ThumbSize.PREVIEW, new AttachmentView.Factory()),
                view -> {
                    imgAttachLayout.addView(view, createLayoutParamsForAttachment());
                    view.setOnClickListener(clickedView -> {
                        soundManager.playSound();
                        videoAttach.launchPlayer(getContext(), null);
                    });
                }
        );
    }

    /**
     * Generic attachments open the same way as video, through the attachment's launchPlayer.
     */
    private void ShowAttachment(FreeAttach attach) {
        Logger.d(attach.toString());
        JavaExtensionsKt.ifNotNull(6, attach.makeAttachmentView(requireContext(), ThumbSize.PREVIEW, new AttachmentView.Factory()),
                view -> {
                    imgAttachLayout.addView(view, createLayoutParamsForAttachment());
                    view.setOnClickListener(clickedView -> {
                        soundManager.playSound();
                        attach.launchPlayer(getContext(), null);
                    });
                }
        );
    }

    /**
     * Each row spans the full width with a 4 dp gap below it.
     */
    private LinearLayout.LayoutParams createLayoutParamsForAttachment() {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DimensionsKt.dip(requireContext(), 4);
        return layoutParams;
    }

    /**
     * Replies go to the sender; when the user wrote the message, they go to all of its recipients
     * instead. For example, a mail the user sent to A and B replies to both. Does nothing if no
     * sender has been bound yet.
     */
    void onReply() {
        soundManager.playSound();

        if (Logger.isNull(6, mFromLogin, "mMessageThumb=" + mMessageThumb)) {
            return;
        }

        NamesLogins from, to;
        from = mFromLogin.toNamesLogins();

        if (mFromLogin.equals(getLogin())) {
            from = NamesLogins.join(mToLogins);
        }
        to = from;

        // Simplified users get the drawer sender screen; all others get the full write screen,
        // which also receives the original date.
        if (authManager.getAuthInfo().getUiLevel() == User.uiLevel.simplified) {
            if (Logger.isNotNull(6, mMessageThumb)) {
                DrawerSenderActivity.ShowReplyMessage(getMyActivity(),
                        MsgId.createOrNull(mMessageThumb.getThreadId()),
                        mMessageThumb.getThreadTotal(),
                        to,
                        mSubject,
                        mMessageThumb.getBodyText().getHtmlValue()
                );
            }
        } else {
            if (Logger.isNotNull(6, mMessageThumb)) {
                EmailWriteActivity.ShowReplyMessage(getMyActivity(),
                        MsgId.createOrNull(mMessageThumb.getThreadId()),
                        mMessageThumb.getThreadTotal(),
                        to,
                        mSubject,
                        mMessageThumb.getDate(),
                        mMessageThumb.getBodyText().getHtmlValue());
            }
        }
    }

    /**
     * Kept while the simplified contact picker is open so onActivityResult can pass it the
     * picker's results; cleared after sending.
     */
    private EmailSender mSenderForForward = null;

    /**
     * Builds a forward copy of the current message. Simplified users pick a contact and the
     * message is sent at once through the view model. Other users get the write screen, with the
     * message stored on the view model.
     */
    void onForward() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb)) {

            NewMessage message = NewMessage.createForwardMessage(attachmentsRepository,
                    authManager.getAuthInfo().getUserId(),
                    mMessageThumb,
                    getLogin()
            );

            if (authManager.getAuthInfo().getUiLevel() == User.uiLevel.simplified) {
                mSenderForForward = new EmailSender(getMyActivity(), authManager.getAuthInfo().getUiLevel(), message);
                mSenderForForward.SelectContact(msg -> {

                    showProgress(BrineniaCommonActivity.SENDING_DIALOG);

                    getViewModel().send(msg);

                    hideProgress(BrineniaCommonActivity.SENDING_DIALOG);

                    mSenderForForward = null;
                    // In split screen the list stays beside the reader, so only a standalone
                    // screen reports RESULT_OK and closes.
                    if (!isSplitScreen) {
                        JavaExtensionsKt.takeIfNotNull(6, getActivity(), activity -> {
                            activity.setResult(Activity.RESULT_OK);
                            return Unit.INSTANCE;
                        });
                        finish();
                    }
                });
            } else {
                // The write screen gets only the subject, date and body as extras, so the full
                // message, attachments included, is stored on the view model first.
                getViewModel().setMessageForForward(message);

                EmailWriteActivity.ShowForwardMessage(getMyActivity(),
                        msgId,
                        null,
                        mSubject,
                        message.getDate(),
                        message.getBodyText().getHtmlValue(),
                        null
                );
            }
        }
    }

    /**
     * Each moderation handler plays the click sound first and acts only once a message is loaded
     * and the interactor exists, so taps made while loading have no effect.
     */
    private void onApprove() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb) && emailActionInteractor != null) {
            emailActionInteractor.approveMessage(mMessageThumb, mMessageListType, rootView);
        }
    }

    private void onRestore() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb) && emailActionInteractor != null) {
            emailActionInteractor.restoreMessage(mMessageThumb, mMessageListType);
        }
    }

    private void onReject() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb) && emailActionInteractor != null) {
            emailActionInteractor.rejectMessage(mMessageThumb, mMessageListType);
        }
    }

    private void onToBlacklist() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb) && emailActionInteractor != null) {
            // The sender login is passed so the interactor can block that address; this button is
            // offered only in quarantine.
            emailActionInteractor.addToBlockList(mMessageThumb, mMessageListType, mFromLogin, false);
        }
    }

    private void onDelete() {
        soundManager.playSound();

        if (Logger.isNotNull(6, mMessageThumb) && emailActionInteractor != null) {
            emailActionInteractor.deleteMessage(mMessageThumb, mMessageListType);
        }
    }

    /**
     * Reads the index tag set in ShowAttachment; ShowMessage clears the rows and the list
     * together, so a tag never refers to an older message's list.
     */
    private View.OnClickListener onClickPict = v -> {
        soundManager.playSound();
        int index = (int) v.getTag();
        BrineniaActivity myActivity = getMyActivity();
        PictureActivity.show(myActivity, mAttachments.get(index).getAbsolutePath());
    };

    /**
     * Clears the previous message, stores the new id, list type and source, resets the buttons,
     * then loads in two steps: the stored thumb first, then the parsed mail. Each step can redraw
     * the screen.
     */
    public void ShowMessage(MsgId msgId, MessageListType listType, boolean withTransition, boolean isFromMessenger) {
        Logger.d();

        this.rootView.setVisibility(View.VISIBLE);
        // A blank page hides the previous body while the new one loads.
        if (this.webBodyHTML != null) {
            this.webBodyHTML.loadUrl("about:blank");
            this.webBodyHTML.destroyDrawingCache();
        }

        this.imgAttachLayout.removeAllViews();
        this.mAttachments = null;
        this.mContent = null;
        this.mMessageThumb = null;

        this.msgId = msgId;
        this.mMessageListType = listType;
        this.isFromMessenger = isFromMessenger;

        // Child lists have no user store, which also hides blacklisting in quarantine.
        this.userStore = listType.isChild() ? null : UserStore.getInstance();

        inflateButtons();
        setButtonsListeners();
        // Runs before any message is known, so the buttons match the new list type at once.
        updateUi(isFromMessenger);
        showMessageLoading();

        BaseViewModel viewModel = getViewModel();
        ContactStore localStore = getContactStore();
        SubscribeStore subscribe = this.subscribeStoreProvider.get();
        // With no view model or contact store nothing is requested, and the spinner stays visible.
        if (viewModel != null && localStore != null) {
            try {
                viewModel.getMessageThumb(LifecycleOwnerKt.getLifecycleScope(this), msgId, mMessageListType, mMessageThumb -> {
                    // The lookup is async, and a detached fragment has no views or activity to
                    // update.
                    if (isDetached())
                        return Unit.INSTANCE;

                    this.mMessageThumb = mMessageThumb;
                    if (mMessageThumb != null) {
                        // Email with needed msgId has been found in db!
                        boolean isMessageDownloaded = viewModel.isMessageDownloaded(msgId);
                        boolean isParsed = BaseMailExtKt.isParsed(this.mMessageThumb);
                        Logger.d("isMessageDownloaded() = " + isMessageDownloaded + " BaseMailExtKt.isParsed(mMessageThumb)=" + isParsed + " mMessageThumb=" + mMessageThumb);
                        // A message not yet downloaded or parsed is shown early from the thumb, so
                        // the header appears during parsing; a message that is both waits for the
                        // parse result instead.
                        if (!isMessageDownloaded || !isParsed) {
                            MessageToScreen(true, withTransition);
                        }
                        viewModel.parseMail(LifecycleOwnerKt.getLifecycleScope(this), this.mMessageThumb, (baseMail, e) -> {
                            if (isDetached())
                                return Unit.INSTANCE;
                            if (baseMail != null) {
                                Logger.v(() -> "baseMail=" + baseMail);
                                this.mMessageThumb = baseMail;

                                try {
                                    // The interactor is rebuilt for each parsed message; if
                                    // construction throws IllegalStateException, the message is
                                    // never drawn and only the spinner is removed.
                                    emailActionInteractor = new EmailActionInteractor(getMyActivity(), this, viewModel, userStore, localStore, soundManager, subscribe);
                                } catch (IllegalStateException ie) {
                                    Logger.e("Can not receive e-mail!", ie);
                                    hideMessageLoading();
                                    return Unit.INSTANCE;
                                }

                                MailInfo mailinfo = baseMail.getMailInfo();

                                if (mailinfo != null) {
                                    mAttachments = mailinfo.getAttachments();
                                } else {
                                    mAttachments = null;
                                }

                                // Second pass with the parsed mail and its attachments, which
                                // replaces anything drawn from the thumb.
                                MessageToScreen(true, withTransition);
                                hideMessageLoading();

                            } else {
                                // On a parse failure the error is reported, and the screen closes
                                // from the notice's callback only if the fragment is not hidden.
                                Logger.e("Can not receive e-mail!!! msgId=" + msgId + " baseMail is null mMessageThumb=" + this.mMessageThumb);
                                if (!isHidden()) {
                                    hideMessageLoading();
                                }
                                Logger.notifyError(R.string.txtNoInternetCantReadEmail, e, () -> {
                                    if (!isHidden()) {
                                        finish();
                                    }
                                    return Unit.INSTANCE;
                                });
                            }
                            return Unit.INSTANCE;
                        });
                    } else {
                        Logger.e("Can not receive e-mail. msgId=" + msgId + " mMessageThumb=" + this.mMessageThumb);
                    }
                    return Unit.INSTANCE;
                });
            } catch (Exception fe) {
                Logger.e(fe);
                finish();
            }
        }
    }

    /**
     * Reply and forward are hidden for messenger items; button visibility and the title follow the
     * current list type.
     */
    private void updateUi(boolean isFromMessenger) {
        setButtonsVisibility();
        setMainTitle();
        ViewExtKt.setGone(this.btnReply, isFromMessenger);
        ViewExtKt.setGone(this.forwardButton, isFromMessenger);
    }

    /**
     * Creates a WebView only when the layout has none but does have the container. If the activity
     * context throws NotFoundException, it retries with the application context.
     */
    private void initWebView() {
        if (this.webBodyHTML == null && webBodyHTMLLayout != null) {

            try {
                // exception sometimes is thrown
                this.webBodyHTML = new WebView(getContext());

            } catch (Resources.NotFoundException exc) {
                Logger.w(exc);

                // try alternative resources
                this.webBodyHTML = new WebView(getContext().getApplicationContext());

            }
            this.webBodyHTMLLayout.addView(this.webBodyHTML);
        }

        if (this.webBodyHTML != null) {
            // Every link tap is sent to an external ACTION_VIEW activity. When no app can handle
            // it, returning false lets the WebView load the link itself.
            this.webBodyHTML.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException exc) {
                        Logger.w(exc);
                        return false;
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    webBodyHTML.loadDataWithBaseURL(null, mContent.getPlain(), null, "utf-8", null);
                }
            });
        }
    }

    /**
     * MsgId is returned as a CharSequence, so it must implement that interface.
     */
    public CharSequence getItemId() {
        return msgId;
    }

    /**
     * The reader holds nothing to save, so the callback runs at once.
     */
    @Override
    public void askForSaveAndFinish(Function0<Unit> onFinished) {
        if (onFinished != null) {
            onFinished.invoke();
        }
    }

    /**
     * Closing is delegated to the host's back handling; a host that is not a BackPressedHandler is
     * left open.
     */
    @Override
    public void finish() {
        BrineniaActivity myActivity = getMyActivity();
        if (myActivity instanceof BackPressedHandler) {
            ((BackPressedHandler) myActivity).OnBackPressed();
        }
    }

    /**
     * The forward sender gets the first chance at the result. If it does not consume it, result
     * code 5 switches an admin host to its subscription fragment, while any other host passes 5 on
     * to its caller and closes. Other codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mSenderForForward == null ||
                !mSenderForForward.onActivityResult(requestCode, resultCode, data)) {
            if (resultCode == 5) {
                JavaExtensionsKt.ifNotNull(6, getMyActivity(), activity -> {
                    if (activity instanceof AdminActivity) {
                        ((AdminActivity) activity).switchToAdminSubscriptionFragment();
                    } else {
                        activity.setResult(5);
                        finish();
                    }
                });
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
