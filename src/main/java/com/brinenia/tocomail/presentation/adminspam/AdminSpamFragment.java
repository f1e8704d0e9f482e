/*
 * Shows the admin's spam message list and lets the admin open, restore or delete messages from it.
 * The list is filled by a MessageAdminAdapter fed from the ParentViewModel's spam thread
 * observable. Pull-to-refresh and load-more ask the same view model for more data and stop their
 * spinners from completion callbacks. A tap opens the message either in the split-screen detail
 * pane or in EMailActivityRead with a shared-element transition. A swipe right restores a message
 * and a swipe left deletes it, both through an EmailActionInteractor. The injected fields must be
 * set before onCreateView runs, and the host activity must be an AdminActivity, because
 * getViewModel casts to it.
 */
package com.brinenia.tocomail.presentation.adminspam;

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
 * Spam tab of the admin screen, built on the split-screen container so a selected message can show
 * beside the list.
 */
public class AdminSpamFragment extends AdminSplitScreenContainerFragment {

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
     * Set in onCreateView; the click, swipe and reload callbacks all read it, so they assume the
     * view has been created.
     */
    private MessageAdminAdapter messageAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private SideSwipeListView mListSpam;
    /**
     * Hidden on configuration change only when non-null.
     */
    private HelpLayer help = null;
    private EmailActionInteractor emailActionInteractor;

    @Override
    protected long getUpdateTimeout() {
        // The refresh interval for this tab comes from the PushInteractor's admin timeout.
        return pushInteractor.getAdminUpdateTimeout();
    }

    public static AdminFragment create() {
        // Returned under the AdminFragment type so callers can treat every admin tab alike.
        return new AdminSpamFragment();
    }

    private ParentViewModel getViewModel() {
        // Casts without a check: a host that is not an AdminActivity throws ClassCastException,
        // and a detached fragment (null activity) throws NullPointerException.
        return ((AdminActivity) getActivity()).getParentViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(resourceManager.get_layout_admin_tab_spam(), container, false);
        FontManager.fontToAllTextView(rootView);

        // A new interactor is made on every view creation; it takes the store that the provider
        // returns at this moment.
        emailActionInteractor = new EmailActionInteractor((AdminActivity) getActivity(),
                null,
                getViewModel(),
                childsRepository,
                contactsRepository,
                soundManager,
                subscribeStoreProvider.get()
        );

        swipeRefreshLayout = rootView.findViewById(TheApp.getResourceManager().get_id_swipeRefreshLayout());

        mListSpam = rootView.findViewById(resourceManager.get_id_listSpam());
        // Header and toolbar are linked to the list only while an activity is attached.
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> mListSpam.setCategorizedViews(rootView.findViewById(resourceManager.get_id_listHeader()), ((IAdminActivity) activity).getToolbarView()));
        TextView emptyView = rootView.findViewById(TheApp.getResourceManager().get_id_empty());
        TextUtils.highlight(emptyView, "+");
        mListSpam.setEmptyView(emptyView);
        // If the fragment is detached or has no view model, the listener returns without calling
        // onLoadMoreComplete.
        mListSpam.setOnLoadMoreListener(() -> {
            if ((AdminActivity) getActivity() == null) return;
            ParentViewModel vm = getViewModel();
            if (vm == null) return;
            vm.loadMoreSpam(LifecycleOwnerKt.getLifecycleScope(this), () -> mListSpam.onLoadMoreComplete());
        });
        // The observable is tied to this fragment's lifecycle scope, so the subscription ends with
        // the fragment. Its callback stops the refresh spinner; the adapter's own callback runs on
        // each data change.
        messageAdapter = new MessageAdminAdapter((AdminActivity) getActivity(), contactsRepository,
                getViewModel().getSpamThreadListObservable(LifecycleOwnerKt.getLifecycleScope(this), () -> swipeRefreshLayout.setRefreshing(false)), authManager.getParentLogin(), getMessageListType(),
                () -> {
                    swipeRefreshLayout.setRefreshing(false);
                    mListSpam.onLoadMoreComplete();
                    // In split-screen mode, if the item shown in the detail pane changed in the
                    // new data, the selected item is reloaded with no row view, so no transition
                    // runs.
                    if (isFragmented() && messageAdapter.isNeedToReloadDetails(getOpenedInDetailsItemId())) {
                        LoadEmail(messageAdapter.getSelectedItem(), null);
                    }
                });
        mListSpam.setAdapter(messageAdapter);
        // i is the adapter position used to fetch the mail; l is the row id, only logged.
        mListSpam.setOnItemClickListener((adapterView, view, i, l) -> {
            soundManager.playSound();
            Logger.i("position = " + i + " id = " + l + " size = " + messageAdapter.getCount());
            LoadEmail(messageAdapter.getItem(i), view);
        });

        swipeRefreshLayout.setOnRefreshListener(this::startWebUpdate);

        // The mail is looked up by position before the state is checked; any swipe state other
        // than right or left does nothing.
        mListSpam.setOnSideSwipeListener((position, id, swipeState) -> {
            BaseMail mail = messageAdapter.getItem(position);
            if (swipeState == SideSwipeListView.SwipeState.SWIPED_RIGHT) {
                soundManager.playSoundSwipe();
                emailActionInteractor.restoreMessage(mail, getMessageListType());
            } else if (swipeState == SideSwipeListView.SwipeState.SWIPED_LEFT) {
                soundManager.playSoundDelete();
                emailActionInteractor.deleteMessage(mail, getMessageListType());
            }
        });
        // Needs the adapter, so it must come after the adapter is built.
        initSplitScreen(rootView, messageAdapter);
        return rootView;
    }

    @Override
    public int getNavId() {
        return R.id.nav_spam;
    }

    @Override
    public int getTitleResId() {
        return R.string.adminpage_spam;
    }

    @Override
    public MessageListType getMessageListType() {
        return MessageListType.Spam;
    }

    /**
     * A null message is ignored. A detached fragment opens nothing. The adapter marks the row as
     * selected only in split-screen mode, so it can highlight the row shown in the detail pane.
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

    private void ShowMessage(final BrineniaActivity activity, View view, BaseMail mail) {
        // An unread message is marked seen before it opens, whichever way it is shown.
        if (mail.isUnreadByAdmin() == SeenStatus.UNREAD) {
            getViewModel().setSeen(new MsgId(mail.getMsgId()));
        }
        // The split-screen attempt comes first; a new activity opens only when it returns false.
        if (!tryOpenEMailAsSplitScreen(mail, getMessageListType())) {
            ActivityOptions opts = null;
            // Shared-element views are gathered only for a tapped row on Lollipop or later;
            // otherwise opts stays null and the activity opens with no transition.
            if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final View imgLeft = view.findViewById(R.id.img_left);
                final View imgRight = view.findViewById(R.id.img_right);
                final View subject = view.findViewById(R.id.txtSubject);
                final View fromLabel = view.findViewById(R.id.labelFrom);
                final View from = view.findViewById(R.id.txtFrom);
                final View toLabel = view.findViewById(R.id.labelTo);
                final View to = view.findViewById(R.id.txtTo);
                final View date = view.findViewById(R.id.txtDate);
                // The left image is used when it is visible and the right image is absent, not
                // visible, or the sender is not a known child. For example, if both images are
                // visible and the sender login matches a child, the right image is used.
                View avatarSource =
                        imgLeft.getVisibility() == View.VISIBLE && (imgRight == null || imgRight.getVisibility() != View.VISIBLE || childsRepository.findChildByLogin(mail.getFromLogin()) == null) ?
                                imgLeft :
                                imgRight;
                opts = AnimationHelperKt.makeSceneTransitionAnimation(getActivity(),
                        Pair.create(avatarSource, "avatarAnim"),
                        Pair.create(subject, "subjectAnim"),
                        Pair.create(fromLabel, "fromLabelAnim"),
                        Pair.create(from, "fromAnim"),
                        Pair.create(toLabel, "toLabelAnim"),
                        Pair.create(to, "toAnim"),
                        Pair.create(date, "dateAnim"));
            }
            EMailActivityRead.showMessage(activity, opts, mail, getMessageListType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the help overlay a chance to appear each time the tab returns to the foreground.
        tryShowHelp();
    }

    @Override
    public void startWebUpdate() {
        // The base update runs first. The spam refresh is then skipped if the fragment is
        // detached; otherwise the spinner stops in the refresh callback.
        super.startWebUpdate();
        JavaExtensionsKt.ifNotNull(6, getActivity(), (adminActivity) -> {
            getViewModel().startWebUpdateSpam(LifecycleOwnerKt.getLifecycleScope(this), () -> swipeRefreshLayout.setRefreshing(false));
        });
    }

    @Override
    public void onConfigurationChanged() {
        // A visible help overlay is hidden because its layout may not fit the new configuration.
        if (help != null) help.hide();
    }

    @Override
    public boolean isToolbarElevationZero() {
        return true;
    }
}
