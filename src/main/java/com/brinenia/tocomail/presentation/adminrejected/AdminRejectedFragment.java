/*
 * Shows the admin's list of rejected messages and lets the admin open, restore or delete each one.
 * onCreateView does all the wiring. It inflates the layout and builds an EmailActionInteractor. It
 * then connects the SideSwipeListView to a MessageAdminAdapter, which is fed by the host
 * ParentViewModel's rejected-thread observable. It also attaches load-more, pull-to-refresh, tap
 * and side-swipe handlers. A tap marks an unread message as seen, then opens it in the
 * split-screen pane or in EMailActivityRead. The views stored in fields are only set in
 * onCreateView, so the callbacks that use them rely on that method having run first.
 */
package com.brinenia.tocomail.presentation.adminrejected;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.extensions.JavaExtensionsKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.localstore.SeenStatus;
import com.brinenia.tocoboxcommon.ui.help.HelpLayer;
import com.brinenia.tocoboxcommon.ui.list.SideSwipeListView;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.EMailActivityRead;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.db.ParentViewModel;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.localstore.MessageAdminAdapter;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.AdminFragment;
import com.brinenia.tocomail.ui.EmailActionInteractor;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment;
import com.brinenia.tocomail.uiadmin.IAdminActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

/**
 * Rejected-messages tab of the admin screen; the split-screen and update-timer behaviour it
 * overrides lives in AdminSplitScreenContainerFragment.
 */
public class AdminRejectedFragment extends AdminSplitScreenContainerFragment {
    @Inject
    AuthManager authManager;
    @Inject
    IResourceManagerMain resourceManager;
    @Inject
    SoundManager soundManager;
    @Inject
    SubscribeStoreProvider subscribeStoreProvider;
    @Inject
    PushInteractor pushInteractor;
    @Inject
    AdminContactsRepository contactsRepository;
    @Inject
    ChildsRepository childsRepository;
    /**
     * Created in onCreateView; its own completion callback reads this field, which works because
     * that callback fires only after assignment.
     */
    private MessageAdminAdapter messageAdapter;
    private SideSwipeListView mListRejected;
    private HelpLayer help = null;

    private View rootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EmailActionInteractor emailActionInteractor;

    public AdminRejectedFragment() {
    }

    /**
     * Typed as AdminFragment so callers can hold any admin tab the same way.
     */
    public static AdminFragment create() {
        return new AdminRejectedFragment();
    }

    /**
     * Precondition: the fragment is attached to an AdminActivity; otherwise the cast fails or
     * getActivity() is null.
     */
    private ParentViewModel getViewModel() {
        return ((AdminActivity) getActivity()).getParentViewModel();
    }

    @Override
    public MessageListType getMessageListType() {
        return MessageListType.Rejected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(resourceManager.get_layout_admin_tab_rejected(), container, false);
        FontManager.fontToAllTextView(rootView);

        emailActionInteractor = new EmailActionInteractor((AdminActivity) getActivity(), null, getViewModel(), childsRepository, contactsRepository, soundManager, subscribeStoreProvider.get());

        swipeRefreshLayout = rootView.findViewById(TheApp.getResourceManager().get_id_swipeRefreshLayout());
        mListRejected = rootView.findViewById(resourceManager.get_id_listRejected());
        // The lambda casts the activity to IAdminActivity to hand its toolbar, together with the
        // list header, to the list.
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> {
            mListRejected.setCategorizedViews(rootView.findViewById(resourceManager.get_id_listHeader()), ((IAdminActivity) activity).getToolbarView());
        });
        TextView fragmentEmptySettings = rootView.findViewById(TheApp.getResourceManager().get_id_empty());
        // Highlights the "+" in the empty-list text.
        TextUtils.highlight(fragmentEmptySettings, "+");
        mListRejected.setEmptyView(fragmentEmptySettings);
        // Paging: an early return skips the request when the fragment is detached or has no view
        // model; the completion lambda re-arms the list's load-more state.
        mListRejected.setOnLoadMoreListener(() -> {
            // Checked before getViewModel(), which would throw on a null activity.
            if (((AdminActivity) AdminRejectedFragment.this.getActivity()) == null) return;
            ParentViewModel parentViewModel = getViewModel();
            if (parentViewModel == null) return;
            parentViewModel.loadMoreRejected(LifecycleOwnerKt.getLifecycleScope(AdminRejectedFragment.this), () -> mListRejected.onLoadMoreComplete());
        });
        Logger.d("onCreateView BrineniaApp.getLogin() = " + authManager.getParentLogin());
        // The observable is bound to this fragment's lifecycle scope, and its callback stops the
        // refresh spinner. The last lambda runs after each data update. It clears both loading
        // indicators. In split mode it reopens the selected item when the adapter reports that the
        // detail pane is out of date, passing a null view so no transition is attempted.
        messageAdapter = new MessageAdminAdapter((AdminActivity) getActivity(), contactsRepository, getViewModel().getRejectedThreadListObservable(LifecycleOwnerKt.getLifecycleScope(this), () -> swipeRefreshLayout.setRefreshing(false)), authManager.getParentLogin(), getMessageListType(), () -> {
            swipeRefreshLayout.setRefreshing(false);
            mListRejected.onLoadMoreComplete();
            if (isFragmented() && messageAdapter.isNeedToReloadDetails(getOpenedInDetailsItemId())) {
                LoadEmail(messageAdapter.getSelectedItem(), null);
            }
        });
        mListRejected.setAdapter(messageAdapter);
        // A tap passes the row view along so ShowMessage can animate its parts into the read
        // screen.
        mListRejected.setOnItemClickListener((adapterView, view, position, id) -> {
            soundManager.playSound();
            Logger.i("position = " + position + " id = " + id + " size = " + messageAdapter.getCount());

            BaseMail msg = messageAdapter.getItem(position);
            LoadEmail(msg, view);
        });
        swipeRefreshLayout.setOnRefreshListener(this::startWebUpdate);
        // A right swipe restores the message and a left swipe deletes it, each with its own sound;
        // any other swipe state does nothing.
        mListRejected.setOnSideSwipeListener((position, itemId, swipeState) -> {
            BaseMail msg = messageAdapter.getItem(position);
            if (swipeState == SideSwipeListView.SwipeState.SWIPED_RIGHT) {
                soundManager.playSoundSwipe();
                emailActionInteractor.restoreMessage(msg, getMessageListType());
            } else if (swipeState == SideSwipeListView.SwipeState.SWIPED_LEFT) {
                soundManager.playSoundDelete();
                emailActionInteractor.deleteMessage(msg, getMessageListType());
            }
        });

        // Runs last because split-screen setup receives the adapter created above.
        initSplitScreen(rootView, messageAdapter);

        return rootView;
    }

    @Override
    public int getNavId() {
        return R.id.nav_rejected;
    }

    @Override
    public int getTitleResId() {
        return R.string.adminpage_rejected;
    }

    /**
     * Null messages and a detached fragment are ignored. In split mode the adapter's selection is
     * updated so the list highlights the message shown in the pane.
     */
    private void LoadEmail(BaseMail msg, View view) {
        if (msg == null) return;

        Logger.d("msg = " + msg + "; size = " + messageAdapter.getCount());

        if (getActivity() != null) {
            ShowMessage((BrineniaActivity) getActivity(), view, msg);
            if (isFragmented()) {
                messageAdapter.setSelected(msg);
            }
        }
    }

    private void ShowMessage(BrineniaActivity activity, View view, BaseMail msg) {
        // Marks the message seen before any opening path, so the split-screen branch also clears
        // the unread state.
        if (msg.isUnreadByAdmin() == SeenStatus.UNREAD) {
            getViewModel().setSeen(new MsgId(msg.getMsgId()));
        }

        // When the split-screen pane takes the message, no activity is launched.
        if (tryOpenEMailAsSplitScreen(msg, getMessageListType())) {
            return;
        }

        ActivityOptions transitionAnimation;
        // No row view (as on the reload from the adapter callback) or an API level below Lollipop
        // means the activity opens without a shared-element transition.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            transitionAnimation = null;
        } else {
            View avatar = view.findViewById(R.id.img_left);
            View avatarRight = view.findViewById(R.id.img_right);
            View subject = view.findViewById(R.id.txtSubject);
            View labelFrom = view.findViewById(R.id.labelFrom);
            View from = view.findViewById(R.id.txtFrom);
            View labelTo = view.findViewById(R.id.labelTo);
            View to = view.findViewById(R.id.txtTo);
            View date = view.findViewById(R.id.txtDate);

            // The left avatar is the default. The right one is used when the left is not visible,
            // or when the right is visible and the sender's login matches a known child. For
            // example, a visible left and right avatar with a child sender animates the right one.
            View animAvatar = avatar;
            if (avatar.getVisibility() != View.VISIBLE || (avatarRight != null && avatarRight.getVisibility() == View.VISIBLE && childsRepository.findChildByLogin(msg.getFromLogin()) != null)) {
                animAvatar = avatarRight;
            }
            // Each pair links one row view to the transition name used for the scene animation.
            transitionAnimation = AnimationHelperKt.makeSceneTransitionAnimation(getActivity(), Pair.create(animAvatar, "avatarAnim"), Pair.create(subject, "subjectAnim"), Pair.create(labelFrom, "fromLabelAnim"), Pair.create(from, "fromAnim"), Pair.create(labelTo, "toLabelAnim"), Pair.create(to, "toAnim"), Pair.create(date, "dateAnim"));
        }

        EMailActivityRead.showMessage(activity, transitionAnimation, msg, getMessageListType());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This tab's override is empty, so no help layer is shown on resume.
        tryShowHelp();
    }

    @Override
    protected void tryShowHelp() {
    }

    /**
     * The interval between automatic updates comes from the push interactor's admin setting.
     */
    @Override
    protected long getUpdateTimeout() {
        return pushInteractor.getAdminUpdateTimeout();
    }

    @Override
    public void startWebUpdate() {
        // The base update runs first, then the rejected-list fetch. Its callback stops the
        // pull-to-refresh spinner whether the update came from a swipe or elsewhere.
        super.startWebUpdate();
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> getViewModel().startWebUpdateRejected(LifecycleOwnerKt.getLifecycleScope(this), () -> swipeRefreshLayout.setRefreshing(false)));
    }

    @Override
    public void onConfigurationChanged() {
        if (help != null) {
            help.hide();
        }
    }

    @Override
    public boolean isToolbarElevationZero() {
        // Returning true asks the host to draw the toolbar with no elevation for this tab.
        return true;
    }
}
