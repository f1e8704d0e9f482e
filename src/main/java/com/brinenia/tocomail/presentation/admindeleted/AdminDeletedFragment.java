/*
 * Shows the admin's deleted messages in a side-swipe list inside the split-screen admin container.
 * onCreateView inflates the tab and wires an adapter to the hosting AdminActivity's
 * ParentViewModel deleted-thread stream. It also sets listeners: pull-to-refresh runs
 * startWebUpdate, reaching the list end loads more, and a tap opens the message. A right swipe
 * restores the message and a left swipe deletes it. All injected fields must be set before
 * onCreateView, and the fragment must be attached to an AdminActivity, since the view model comes
 * from that activity.
 */
package com.brinenia.tocomail.presentation.admindeleted;

import android.app.ActivityOptions;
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

public class AdminDeletedFragment extends AdminSplitScreenContainerFragment {

    /**
     * Field-injected; onCreateView uses these directly, so injection must happen before the view
     * is created.
     */
    @Inject
    AuthManager authManager;
    @Inject
    SubscribeStoreProvider subscribeStoreProvider;
    @Inject
    IResourceManagerMain resourceManager;
    @Inject
    AdminContactsRepository contactsRepository;
    @Inject
    ChildsRepository childsRepository;
    @Inject
    SoundManager soundManager;
    @Inject
    PushInteractor pushInteractor;

    private HelpLayer help = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SideSwipeListView mListDeleted;
    private MessageAdminAdapter messageAdapter;

    private EmailActionInteractor emailActionInteractor;

    private View rootView;

    /**
     * The refresh interval the container uses is taken from the push interactor's admin setting
     * rather than a constant.
     */
    @Override
    protected long getUpdateTimeout() {
        return pushInteractor.getAdminUpdateTimeout();
    }

    /**
     * Returns a new instance typed as the AdminFragment base.
     */
    public static AdminFragment create() {
        return new AdminDeletedFragment();
    }

    /**
     * Casts the host activity, so it throws ClassCastException under any host other than
     * AdminActivity and NullPointerException while detached.
     */
    private ParentViewModel getViewModel() {
        return ((AdminActivity) getActivity()).getParentViewModel();
    }

    /**
     * This value is passed to the adapter, the action interactor and the message reader, so they
     * all treat items as belonging to the deleted list.
     */
    @Override
    public MessageListType getMessageListType() {
        return MessageListType.Deleted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout id comes from the injected resource manager, while the refresh layout and
        // empty-view ids below come from TheApp's resource manager.
        rootView = inflater.inflate(resourceManager.get_layout_admin_tab_deleted(), container, false);

        FontManager.fontToAllTextView(rootView);

        // The interactor gets the same view model, repositories and sound manager this fragment
        // uses, so restore and delete act on shared data.
        emailActionInteractor = new EmailActionInteractor((AdminActivity) getActivity(), null, getViewModel(),
                childsRepository, contactsRepository, soundManager, subscribeStoreProvider.get());

        swipeRefreshLayout = rootView.findViewById(
                TheApp.getResourceManager().get_id_swipeRefreshLayout());
        mListDeleted = rootView.findViewById(resourceManager.get_id_listDeleted());

        // Runs only when an activity is present; the list receives this tab's header view and the
        // host's toolbar, which requires the host to implement IAdminActivity.
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> {
            mListDeleted.setCategorizedViews(rootView.findViewById(resourceManager.get_id_listHeader()),
                    ((IAdminActivity) activity).getToolbarView());
        });

        TextView empty = rootView.findViewById(
                TheApp.getResourceManager().get_id_empty());
        TextUtils.highlight(empty, "+");
        mListDeleted.setEmptyView(empty);

        // Returns early when detached or when there is no view model; otherwise asks the view
        // model for the next page and clears the list's loading state in the callback.
        mListDeleted.setOnLoadMoreListener(() -> {
            AdminActivity activity = (AdminActivity) getActivity();
            if (activity == null) return;
            ParentViewModel vm = getViewModel();
            if (vm == null) return;

            // The fragment's lifecycle scope ties the load to the fragment, so the work is
            // cancelled when the fragment is destroyed.
            vm.loadMoreDeleted(LifecycleOwnerKt.getLifecycleScope(this),
                    () -> {
                        mListDeleted.onLoadMoreComplete();
                    });
        });

        Logger.d("BrineniaApp.getLogin() = " + authManager.getParentLogin());

        // The first callback only stops the refresh spinner. The second runs on adapter updates:
        // it stops the spinner, ends load-more and, in split-screen mode, reopens the selected
        // item when the adapter says the opened details are stale.
        messageAdapter = new MessageAdminAdapter((AdminActivity) getActivity(),
                contactsRepository,
                getViewModel().getDeletedThreadListObservable(LifecycleOwnerKt.getLifecycleScope(this),
                        () -> {
                            swipeRefreshLayout.setRefreshing(false);
                        }),
                authManager.getParentLogin(),
                getMessageListType(),
                () -> {
                    swipeRefreshLayout.setRefreshing(false);
                    mListDeleted.onLoadMoreComplete();
                    // The split-screen check comes first, so the stale-details check runs only
                    // when details are shown beside the list.
                    if (isFragmented() && messageAdapter.isNeedToReloadDetails(getOpenedInDetailsItemId())) {
                        // Passes a null view, so this reload opens the message without a
                        // shared-element transition.
                        LoadEmail(messageAdapter.getSelectedItem(), null);
                    }
                });

        mListDeleted.setAdapter(messageAdapter);

        // Passes the tapped row view so ShowMessage can animate from it.
        mListDeleted.setOnItemClickListener((parent, view, position, id) -> {
            soundManager.playSound();
            Logger.d("position = " + position + " id = " + id
                    + " size = " + messageAdapter.getCount());
            LoadEmail(messageAdapter.getItem(position), view);
        });

        swipeRefreshLayout.setOnRefreshListener(this::startWebUpdate);
        // Any swipe state other than the two handled sides is ignored.
        mListDeleted.setOnSideSwipeListener((position, id, side) -> {
            BaseMail item = messageAdapter.getItem(position);
            if (side == SideSwipeListView.SwipeState.SWIPED_RIGHT) {
                soundManager.playSoundSwipe();
                emailActionInteractor.restoreMessage(item, getMessageListType());
            } else if (side == SideSwipeListView.SwipeState.SWIPED_LEFT) {
                soundManager.playSoundDelete();
                emailActionInteractor.deleteMessage(item, getMessageListType());
            }
        });

        // Gives the container the root view and adapter it needs to show details next to the list.
        initSplitScreen(rootView, messageAdapter);

        return rootView;
    }

    @Override
    public int getNavId() {
        return R.id.nav_deleted;
    }

    @Override
    public int getTitleResId() {
        return R.string.adminpage_deleted;
    }

    /**
     * Ignores a null message and does nothing while detached; in split-screen mode it also marks
     * the message as selected in the adapter.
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

    /**
     * Marks an unread message as seen before opening it, then prefers the split-screen pane and
     * opens EMailActivityRead only when that fails.
     */
    private void ShowMessage(BrineniaActivity activity, View view, BaseMail message) {
        if (message.isUnreadByAdmin() == SeenStatus.UNREAD) {
            getViewModel().setSeen(new MsgId(message.getMsgId()));
        }
        if (!tryOpenEMailAsSplitScreen(message, getMessageListType())) {
            ActivityOptions sceneArgs = null;
            // A transition is built only when a row view exists and the API level is at least
            // Lollipop; otherwise sceneArgs stays null.
            if (view != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                View viewInternalFrom = view.findViewById(R.id.img_left);
                View viewExternalFrom = view.findViewById(R.id.img_right);
                View viewSubject = view.findViewById(R.id.txtSubject);
                View viewFromLabel = view.findViewById(R.id.labelFrom);
                View viewFrom = view.findViewById(R.id.txtFrom);
                View viewToLabel = view.findViewById(R.id.labelTo);
                View viewTo = view.findViewById(R.id.txtTo);
                View viewDate = view.findViewById(R.id.txtDate);
                // Chooses which avatar animates. For example, if the left image is visible and the
                // sender's login is not found among the children, the left image is used even when
                // the right one is visible.
                if (viewInternalFrom.getVisibility() == View.VISIBLE
                        && (viewExternalFrom == null || viewExternalFrom.getVisibility() != View.VISIBLE
                        || childsRepository.findChildByLogin(message.getFromLogin()) == null)) {
                    viewExternalFrom = viewInternalFrom;
                }
                // Pairs each row view with its transition name for the shared-element animation.
                sceneArgs = AnimationHelperKt.makeSceneTransitionAnimation(
                        getActivity(), Pair.create(viewExternalFrom, "avatarAnim"),
                        Pair.create(viewSubject, "subjectAnim"),
                        Pair.create(viewFromLabel, "fromLabelAnim"),
                        Pair.create(viewFrom, "fromAnim"),
                        Pair.create(viewToLabel, "toLabelAnim"),
                        Pair.create(viewTo, "toAnim"),
                        Pair.create(viewDate, "dateAnim")
                );
            }

            EMailActivityRead.showMessage(activity, sceneArgs, message, getMessageListType());
        }
    }

    /**
     * Tries to show the help layer on every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        tryShowHelp();
    }

    /**
     * Calls the base refresh first, then, if attached, asks the view model to refresh the deleted
     * list and stops the spinner when it finishes.
     */
    @Override
    public void startWebUpdate() {
        super.startWebUpdate();
        JavaExtensionsKt.ifNotNull(6, getActivity(), activity -> {
            getViewModel().startWebUpdateDeleted(LifecycleOwnerKt.getLifecycleScope(this),
                    () -> {
                        swipeRefreshLayout.setRefreshing(false);
                    });
        });
    }

    /**
     * Hides a help layer if one is present so it is not left over after a configuration change.
     */
    @Override
    public void onConfigurationChanged() {
        if (help != null) {
            help.hide();
        }
    }

    @Override
    public boolean isToolbarElevationZero() {
        return true;
    }
}
