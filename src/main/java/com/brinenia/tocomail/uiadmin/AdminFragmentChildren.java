/*
 * Shows the logged-in parent's children as swipeable pages in a ViewPager, with a scrolling bar of
 * child tabs kept in step with it, and a placeholder in place of the pager when there are no
 * children. One page adapter, taken from the user store for the parent's login, feeds both the
 * pager and the bar. An observer on that adapter updates the placeholder whenever its contents
 * change. Creating a child starts from the menu's add item, or once on open when the creation flag
 * is in the arguments. The result comes back through onActivityResult, which offers it to the
 * current page first and otherwise refreshes the store from the network.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.UserPageAdapter;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.AdminFragment;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class AdminFragmentChildren extends AdminFragment {
    /**
     * Argument key for opening child creation at once. onCreateView removes it after starting
     * creation, so later onCreateView calls on the same arguments do not start it again.
     */
    public static final String START_CHILD_CREATION_KEY = "startChildCreation";

    private UserStore mStore;
    private UserPageAdapter mAdapter;

    @Inject
    AuthManager authManager;

    @Inject
    UserProfileAvatarInteractor avatarInteractor;

    @Inject
    IResourceManagerMain resourceManager;

    @Inject
    SoundManager soundManager;

    /**
     * Arguments are attached only when startChildCreation is true. A false value leaves
     * getArguments null, which onCreateView reads as "no creation".
     */
    public static AdminFragment create(boolean startChildCreation) {
        AdminFragmentChildren fragment = new AdminFragmentChildren();
        if(startChildCreation) {
            Bundle args = new Bundle();
            args.putBoolean(START_CHILD_CREATION_KEY, startChildCreation);
            fragment.setArguments(args);
        }
        return fragment;
    }

    private HorizontalScrollView mActionBarScroll;
    private ActionBarChildren mChildrenBar;

    private ViewPager mViewPager;
    private TextView mEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the view ids come from the injected resourceManager, so member injection
        // must have run before this point.
        final View view = inflater.inflate(resourceManager.get_layout_admin_tab_children(), container, false);

        // Without this call onCreateOptionsMenu is not invoked, and the add item never appears.
        setHasOptionsMenu(true);

        FontManager.fontToAllTextView(view);

        mActionBarScroll = view.findViewById(resourceManager.get_id_action_bar_scroll());
        mChildrenBar = view.findViewById(resourceManager.get_id_action_bar_children());
        mChildrenBar.setScroll(mActionBarScroll);

        mViewPager = view.findViewById(resourceManager.get_id_pager());

        mEmpty = view.findViewById(R.id.empty);

        TextUtils.highlight(mEmpty, "+");

        // The store is looked up by the parent's login, so each parent login gets its own child
        // list.
        mStore = MyStoreFactory.getUserStoreInstance(BrineniaApp.getStaticApplicationContext(), authManager.getParentLogin());

        // The adapter gets the hosting activity cast to AdminActivity, so this fragment must be
        // hosted by that activity type. onDestroy hands the adapter back to the store.
        mAdapter = mStore.getUserPageAdapter((AdminActivity) getActivity(), this, authManager, avatarInteractor, soundManager);
        // Registered before the first explicit call below, so the pager and placeholder visibility
        // follows every later change in the adapter's contents.
        mAdapter.registerBrineniaObserver(() -> updateEmptyPlaceholder());

        updateEmptyPlaceholder();

        // A limit one above the page count keeps every current child page alive. For example, 3
        // children give a limit of 4, so swiping never destroys a page.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() + 1);
        mChildrenBar.setAdapter(mAdapter);

        mViewPager.setAdapter(mAdapter);
        // This listener and the bar's checked listener below form a two-way link: swiping moves
        // the bar's selection, and tapping a tab moves the pager.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mChildrenBar.setCurrentView(position, true);
                Logger.d("onPageSelected");
            }
        });

        mChildrenBar.setOnCheckedChangeListener((button, position, checked) -> {
            Logger.d("onCheckedChanged");
            mViewPager.setCurrentItem(position);
        });

        // Creation starts at most once: the flag is removed from the same arguments bundle before
        // the activity is launched.
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.getBoolean(START_CHILD_CREATION_KEY, false)) {
                bundle.remove(START_CHILD_CREATION_KEY);
                NewChildActivity.show((BrineniaActivity) getActivity());
            }
        }

        return view;
    }

    /**
     * Exactly one of the pager and the placeholder is visible. A count of 0 shows the placeholder;
     * any other count shows the pager.
     */
    private void updateEmptyPlaceholder() {
        final boolean empty = mAdapter.getCount() == 0;
        mViewPager.setVisibility(empty ? View.GONE : View.VISIBLE);
        mEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.admin_tab_children, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            NewChildActivity.show((BrineniaActivity) getActivity());
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public int getNavId() {
        return R.id.nav_children;
    }

    @Override
    public int getTitleResId() {
        return R.string.adminpage_children;
    }

    @Override
    public void onConfigurationChanged() {}

    @SuppressWarnings("unused")
	private void setTitle(String title) {
        if (title == null) mActionBarScroll.setVisibility(View.VISIBLE);
        else mActionBarScroll.setVisibility(View.GONE);

    }


    /**
     * Detaches the adapter that onCreateView obtained from the store, so the store no longer holds
     * it after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mStore.removeAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early if no view has been created yet, because neither the adapter nor the pager
        // exists.
        if (mAdapter == null || mViewPager == null) return;
        ChildPage childPage = mAdapter.getChildPage(mViewPager.getCurrentItem());
        // The current child page gets the result first. The fragment handles the result itself
        // only when no page exists or the page returns false.
        if (childPage == null || !childPage.onActivityResult((BrineniaCommonActivity) getActivity(), requestCode, resultCode, data)) {
            // A successful child creation carries the new login in the "new_user_login" extra.
            // Once the network refresh finishes, the pager jumps to that child's page. An index of
            // -1 means the login was not found, and the current page stays.
            if (requestCode == NewChildActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
                final String newChildLogin = data.getStringExtra("new_user_login");
                //show new child
                mStore.UpdateFromNetwork(() -> {
                    int indexOfPage = mAdapter.getChildPageIndexByLogin(newChildLogin);
                    if(indexOfPage != -1) mViewPager.setCurrentItem(indexOfPage);
                });
            } else {
                // Any other result still refreshes the store from the network, with no follow-up
                // action.
                mStore.UpdateFromNetwork(null);
            }
        }
    }
}
