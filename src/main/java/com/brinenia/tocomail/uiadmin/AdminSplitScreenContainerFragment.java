/*
 * Gives admin list fragments an optional message reader pane beside the list on tablets.
 * initSplitScreen must run with the inflated root view before the other methods. It looks up the
 * child EmailReadFragment and its panel, and split mode (isFragmented) holds only when both were
 * found. After that, the fragment can open a mail in the pane, hide the pane, report which item
 * the pane shows, and pass activity results on to the reader. Most of these checks turn into
 * no-ops when split mode is off.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Intent;
import android.view.View;

import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.extensions.AnyExtKt;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.db.base.BaseMail;
import com.brinenia.tocomail.localstore.MessageAdminAdapter;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.AdminFragment;
import com.brinenia.tocomail.ui.BackPressedHandler;
import com.brinenia.tocomail.ui.EmailReadFragment;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public abstract class AdminSplitScreenContainerFragment extends AdminFragment implements BackPressedHandler {

    /**
     * Container view for the reader; assigned only on tablets by initSplitScreen.
     */
    private View mEmailReadFragmentPanel;
    @Inject
    AuthManager authManager;
    @Inject
    DynamicDimensions dynamicDimensions;
    /**
     * Child reader fragment from the layout; stays null on phones.
     */
    private EmailReadFragment mEmailReadFragment;


    /**
     * Both references are needed because split-mode callers use the fragment and the panel
     * together; on phones neither is ever set, so this is always false there.
     */
    protected boolean isFragmented() {
        return mEmailReadFragment != null && mEmailReadFragmentPanel != null;
    }

    protected void initSplitScreen(View root, MessageAdminAdapter mMessageAdapter) {
        if (dynamicDimensions.isTablet()) {
            mEmailReadFragment = (EmailReadFragment) getChildFragmentManager().findFragmentById(R.id.fragment_mail);
            mEmailReadFragmentPanel = root.findViewById(R.id.fragment_mail_panel);
            // On tablets the layout must contain fragment_mail_panel; the panel becomes visible
            // even if no reader fragment was found.
            mEmailReadFragmentPanel.setVisibility(View.VISIBLE);
        }
        if (mEmailReadFragment != null) {
            mEmailReadFragment.setSplitScreenUI(isFragmented());
        }
        // The adapter highlights the selected row only in split mode, where the pane shows that
        // row's mail.
        mMessageAdapter.setShowSelected(isFragmented());
        // Records, for example, key "<className>_isFragmented" with value "true" so crash reports
        // show the layout mode.
        Logger.addCrashlyticsKey(AnyExtKt.className(this)+"_isFragmented", isFragmented()+"");
    }

    protected void hideReadFragment() {
        // The isAdded check keeps the transaction from targeting a reader that is not attached;
        // commitAllowingStateLoss lets this run even after state was saved.
        if (mEmailReadFragment != null && mEmailReadFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(mEmailReadFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns null when there is no reader fragment, otherwise whatever item id the reader
     * reports.
     */
    protected CharSequence getOpenedInDetailsItemId() {
        if(mEmailReadFragment != null){
            return mEmailReadFragment.getItemId();
        }
        return null;
    }

    /**
     * Returns false without side effects on phones, telling the caller the pane was not used.
     */
    protected boolean tryOpenEMailAsSplitScreen(BaseMail mail, MessageListType messageListType) {
        if (isFragmented()) {
            // Both panel and fragment are shown again because hideReadFragment may have hidden the
            // fragment earlier.
            mEmailReadFragmentPanel.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().show(mEmailReadFragment).commitAllowingStateLoss();
            mEmailReadFragment.ShowMessage(new MsgId(mail.getMsgId()), messageListType, true, mail.isMessenger());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The child reader receives the result first, and only in split mode; the base class
        // handles it afterwards in every case.
        if(isFragmented()) {
            mEmailReadFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean OnBackPressed() {
        // Never consumes the back press.
        return false;
    }
}
