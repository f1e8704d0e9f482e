/*
 * Shows the admin's quarantined messages in a swipeable list and lets the admin act on them.
 * Swiping right approves a message, swiping left rejects it, and tapping opens it, either in the
 * split-screen detail pane or in a separate reading activity. onCreateView finds the views and
 * wires the listeners, then calls onAuthSuccess to attach a MessageAdminAdapter. That adapter is
 * fed by the hosting AdminActivity's ParentViewModel. Refresh and paging also go through that view
 * model, and each callback stops the matching spinner or paging indicator. Most methods assume the
 * fragment is attached to an AdminActivity.
 */
package com.brinenia.tocomail.presentation.adminquarantine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;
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
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;
import com.brinenia.tocomail.ui.EmailActionInteractor;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment;
import com.brinenia.tocomail.uiadmin.IAdminActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class AdminQuarantineFragment extends AdminSplitScreenContainerFragment{
    /**
     * Kept after onCreateView because onAuthSuccess and the list-header lookup need the inflated
     * tree later.
     */
    private View rootView; // to be set and saved on View creation
    @Inject
    AuthManager authManager;
    @Inject
    SubscribeStoreProvider subscribeStoreProvider;
    @Inject
    TocoNotificationManager notificationManager;
    @Inject
    SoundManager soundManager;
    @Inject
    PushInteractor pushInteractor;
    @Inject
    AdminContactsRepository contactsRepository;
    @Inject
    ChildsRepository childsRepository;
    @Inject
    IResourceManagerMain resourceManager;

    /**
     * These view fields and the adapter stay null until onCreateView runs. The listeners wired
     * there read them only after that point.
     */
    private SideSwipeListView mListQuarantine;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MessageAdminAdapter messageAdapter;
    private EmailActionInteractor emailActionInteractor;

    /**
     * The refresh interval used by the superclass comes from the push settings rather than a fixed
     * value.
     */
    @Override
    protected long getUpdateTimeout() {
        return pushInteractor.getAdminUpdateTimeout();
    }

    /**
     * Casts the host to AdminActivity, so the fragment must be attached to one. While detached,
     * getActivity() is null and the call on it fails.
     */
    private ParentViewModel getViewModel() {
        return ((AdminActivity) getActivity()).getParentViewModel();
    }

    @Override
    public MessageListType getMessageListType() {
        return MessageListType.Quarantine;
    }

    /**
     * Declared to return AdminFragment, which compiles only because this class is a subtype of it.
     */
    public static AdminFragment create() {
        return new AdminQuarantineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Layout and view ids come from the injected resource manager, so the same fragment can
        // serve different resource sets.
        rootView = inflater.inflate(resourceManager.get_layout_admin_tab_quarantine(), container, false);
        FontManager.fontToAllTextView(rootView);
        // The interactor is built once per view, with the current view model and subscription
        // data. Passing null as its second argument is how this screen creates it.
        emailActionInteractor = new EmailActionInteractor((AdminActivity) getActivity(), null, getViewModel(), childsRepository, contactsRepository, soundManager, subscribeStoreProvider.get());

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(TheApp.getResourceManager().get_id_swipeRefreshLayout());
        mListQuarantine = (SideSwipeListView) rootView.findViewById(resourceManager.get_id_listQuarantine());

        // Runs the lambda only when the activity is non-null. The list header and the activity's
        // toolbar are then handed to the list, so they can react as the list scrolls.
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> {
            mListQuarantine.setCategorizedViews(rootView.findViewById(resourceManager.get_id_listHeader()), ((IAdminActivity) activity).getToolbarView());
        });

        // Paging exits quietly when the fragment is detached or the view model is missing.
        // Otherwise it loads more items in the fragment's lifecycle scope, and its completion
        // callback clears the list's loading state.
        mListQuarantine.setOnLoadMoreListener(() -> {
            if ((AdminActivity)getActivity() == null)
                return;

            ParentViewModel viewModel = getViewModel();
            if (viewModel == null)
                return;
            viewModel.loadMoreQuarantine(LifecycleOwnerKt.getLifecycleScope(this), () -> mListQuarantine.onLoadMoreComplete());
        });

        TextView emptyView = (TextView) rootView.findViewById(TheApp.getResourceManager().get_id_empty());
        // Marks the "+" character in the empty-list text.
        TextUtils.highlight(emptyView,"+");

        mListQuarantine.setEmptyView(emptyView);
        Logger.d("BrineniaApp.getLogin() = " + authManager.getParentLogin());

        // The position is resolved against the adapter, and LoadEmail ignores a null item. A click
        // therefore does nothing when the adapter has no item at that position.
        mListQuarantine.setOnItemClickListener((parent, view, position, id) -> {
            soundManager.playSound();
            Logger.d("position = " + position + " id = " + id + " size = " + messageAdapter.getCount());
            LoadEmail(messageAdapter.getItem(position), view);
        });

        swipeRefreshLayout.setOnRefreshListener(() -> startWebUpdate());

        // Only the two horizontal swipe states trigger an action; any other direction is ignored.
        // Approve and reject act on the item's BaseMail, and each plays its own sound first.
        mListQuarantine.setOnSideSwipeListener((position, id, direction) -> {
            final BaseMail mail = messageAdapter.getItem(position);

            if (direction == SideSwipeListView.SwipeState.SWIPED_RIGHT) {
                soundManager.playSoundSwipe();
                emailActionInteractor.approveMessage(mail, getMessageListType(), null);
            } else if (direction == SideSwipeListView.SwipeState.SWIPED_LEFT) {
                soundManager.playSoundDelete();
                emailActionInteractor.rejectMessage(mail, getMessageListType());
            }
        });
        // Called last, so that swipeRefreshLayout, mListQuarantine and rootView are already set.
        // The adapter's callbacks and initSplitScreen use all three.
        onAuthSuccess();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clears the quarantine notification whenever the list comes to the foreground, so the
        // user is not shown a notice for items already on screen.
        notificationManager.cancelQuarantineNotification();
        tryShowHelp();
    }

    /**
     * Runs the superclass update first, then asks the view model to refresh quarantine. When the
     * refresh ends, the pull-to-refresh spinner is stopped. It does nothing while the fragment is
     * detached.
     */
    @Override
    public void startWebUpdate() {
        super.startWebUpdate();
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity ->
                getViewModel().startWebUpdateQuarantine(LifecycleOwnerKt.getLifecycleScope(this), () ->
                swipeRefreshLayout.setRefreshing(false)));
    }

    @Override
    public int getNavId() { return R.id.nav_quarantine; }

    @Override
    public int getTitleResId() { return R.string.adminpage_quarantine; }

    @Override
    public void onConfigurationChanged() {

    }

    /**
     * The adapter observes the view model's quarantine thread list, with the parent login and the
     * list type. Its load callback clears both the refresh and the paging indicators. In
     * split-screen mode, if the detail pane's item needs reloading, it is reopened with no source
     * view, so no transition animation runs.
     */
    private void onAuthSuccess() {
        messageAdapter = new MessageAdminAdapter(
            (AdminActivity)getActivity(),
            contactsRepository,
            getViewModel().getQuarantineThreadListObservable(LifecycleOwnerKt.getLifecycleScope(this), () -> swipeRefreshLayout.setRefreshing(false)),
            authManager.getParentLogin(),
            getMessageListType(),
            () -> {
                Logger.d("quarantine list loaded");
                swipeRefreshLayout.setRefreshing(false);
                mListQuarantine.onLoadMoreComplete();
                if (isFragmented() && messageAdapter.isNeedToReloadDetails(getOpenedInDetailsItemId()))
                    LoadEmail(messageAdapter.getSelectedItem(), null);
            });
        mListQuarantine.setAdapter(messageAdapter);
        initSplitScreen(rootView, messageAdapter);
    }

    /**
     * Does nothing for a null message or a detached fragment. In split-screen mode the opened
     * message is also marked as selected in the list.
     */
    private void LoadEmail(BaseMail msg, View view) {
        if (msg == null)
            return;

        Logger.d("msg = " + msg + "; size = " + messageAdapter.getCount());
        if(getActivity() != null) {

            ShowMessage((BrineniaActivity) getActivity(), view, msg);

            if(isFragmented()){
                messageAdapter.setSelected(msg);
            }
        }
    }

    private void ShowMessage(BrineniaActivity activity, View view, BaseMail mail) {
        ActivityOptions activityOptions = null;

        // Marks the message seen by the admin before opening it, so the list updates even if the
        // detail view fails to show.
        if (mail.isUnreadByAdmin() == SeenStatus.UNREAD) {
            getViewModel().setSeen(new MsgId(mail.getMsgId()));
        }

        // Split screen takes priority. The separate activity, with its shared-element transition,
        // is used only when the split-screen open returns false.
        if(!tryOpenEMailAsSplitScreen(mail, getMessageListType())){
            // The transition needs both a source row view and API level 21 or higher. Otherwise
            // activityOptions stays null and the activity opens without animation.
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View imgLeft = view.findViewById(R.id.img_left);
                View imgRight = view.findViewById(R.id.img_right);
                View avatarView = view.findViewById(R.id.txtSubject);
                View fromLabelAnim = view.findViewById(R.id.labelFrom);
                View fromAnim = view.findViewById(R.id.txtFrom);
                View toLabelAnim = view.findViewById(R.id.labelTo);
                View toAnim = view.findViewById(R.id.txtTo);
                View dateAnim = view.findViewById(R.id.txtDate);
                // Use the right avatar when the left one is hidden, or when the sender is one of the children
                View avatarViewT = imgLeft.getVisibility() != View.VISIBLE
                        || imgRight != null && imgRight.getVisibility() == View.VISIBLE
                        && childsRepository.findChildByLogin(mail.getFromLogin()) != null ? imgRight : imgLeft;
                // Each row view is paired with a fixed transition name, and the reading activity
                // must use the same names for the animation to match.
                activityOptions = AnimationHelperKt.makeSceneTransitionAnimation(getActivity(), android.util.Pair.create(avatarViewT, "avatarAnim"),
                        android.util.Pair.create(avatarView, "subjectAnim"),
                        android.util.Pair.create(fromLabelAnim, "fromLabelAnim"),
                        android.util.Pair.create(fromAnim, "fromAnim"),
                        android.util.Pair.create(toLabelAnim, "toLabelAnim"),
                        android.util.Pair.create(toAnim, "toAnim"),
                        android.util.Pair.create(dateAnim, "dateAnim"));
            }
            EMailActivityRead.showMessage(activity, activityOptions, mail, getMessageListType());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the contact-creation screen or the reading screen returns RESULT_OK, the list is
        // refreshed and the superclass handler is skipped. Every other result goes to the
        // superclass.
        if((requestCode == AdminContactCreateActivity.REQUEST_ID) || (requestCode == EMailActivityRead.REQUEST_ID)) {
            if(resultCode == Activity.RESULT_OK) {
                startWebUpdate();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isToolbarElevationZero(){
        return true;
    }
}
