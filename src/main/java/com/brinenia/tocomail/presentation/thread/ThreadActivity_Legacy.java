/*
 * Screen that shows one mail thread inside a ThreadFragment_Legacy declared in its layout.
 * showThread packs the server id, login set, thread id, subject, avatar reference and optional
 * ThreadArgsTDO into an Intent and starts the activity for a result. onCreate reads the four
 * thread values back, from the Intent on first start or from the saved state after recreation, and
 * hands them to the fragment. onSaveInstanceState writes the same four keys that the restore
 * branch reads. onActivityResult either shows the thread again, closes the screen, or passes the
 * result on to the fragment.
 */
package com.brinenia.tocomail.presentation.thread;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.LoginSet;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.data.fields.NamesLogins;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.MessageListType;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.db.ChildViewModel;
import com.brinenia.tocomail.db.base.BaseChildViewModelActivity;
import com.brinenia.tocomail.localstore.OnComplete;
import com.brinenia.tocomail.uiuser.ContactCreateActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class ThreadActivity_Legacy extends BaseChildViewModelActivity {
    /**
     * Request code given to startActivityForResult, so the caller's onActivityResult can recognise
     * results coming from this screen.
     */
    public static final int REQUEST_ID = 124;
    /**
     * Null until onCreate runs, which is why startWebUpdate checks it first.
     */
    private ChildViewModel viewModel;

    /**
     * These four values identify the thread shown. They are filled in onCreate and carried across
     * recreation by onSaveInstanceState.
     */
    private NamesLogins fromServerId = null;
    private LoginSet mLoginSet = null;
    private MsgId mThreadId = null;
    private String mThreadSubject = null;
    private ThreadFragment_Legacy threadFragment;

    private View mRootView;
    /**
     * Both injected fields must be set before onCreate reaches the ViewModelProvider call, because
     * that call uses factory.
     */
    @Inject
    DynamicDimensions dynamicDimensions;
    @Inject
    ViewModelProvider.Factory factory;

    public static void showThread(
            Activity activity,
            ActivityOptions options,
            NamesLogins fromServerId,
            String avatarWebRef,
            LoginSet loginSet,
            MsgId threadId,
            String subject,
            ThreadArgsTDO threadArgs
    ) {

        Logger.d("show loginSet = " + loginSet);
        Intent intent = new Intent(activity, ThreadActivity_Legacy.class);
        // fromSrvId and AvatarWebRef are always written. Thread args, login set, thread id and
        // subject are left out when they are null.
        intent.putExtra("fromSrvId", FieldKt.value(fromServerId));
        if (threadArgs != null) {
            intent.putExtra("extra_thread_args", threadArgs);
        }
        if (loginSet != null) {
            intent.putExtra("loginSet", loginSet);
        }
        if (threadId != null) {
            intent.putExtra("threadId", FieldKt.value(threadId));
        }
        if (subject != null) {
            intent.putExtra("subject", subject);
        }
        intent.putExtra("AvatarWebRef", avatarWebRef);
        // When options are given they go in as the start bundle; otherwise the plain two-argument
        // start is used.
        if (options != null) {
            activity.startActivityForResult(intent, REQUEST_ID, options.toBundle());
        } else {
            activity.startActivityForResult(intent, REQUEST_ID);
        }
    }

    /**
     * Reads the args straight from the launching Intent on every call and returns null when
     * showThread was given none. They are not put in the saved state, because getIntent returns
     * the same Intent after the activity is recreated.
     */
    public ThreadArgsTDO getArgs() {
        return getIntent().getParcelableExtra("extra_thread_args");
    }

    /**
     * The base update always runs. The view model update is added only after onCreate has created
     * the view model, and it is given this activity's lifecycle scope.
     */
    @Override
    public void startWebUpdate(OnComplete onComplete) {
        super.startWebUpdate(onComplete);
        if (viewModel != null) {
            viewModel.startWebUpdate(LifecycleOwnerKt.getLifecycleScope(this), MessageListType.UserMessageList, onComplete);
        }
    }

    @Override
    public ChildViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messaging_legacy);

        mRootView = findViewById(R.id.rootview);
        // Applies the app font to every TextView under the root view before the fragment is shown.
        FontManager.fontToAllTextView(mRootView);

        // The ViewModelProvider is scoped to this activity, so after a configuration change it
        // returns the existing ChildViewModel instead of creating a new one.
        viewModel = new ViewModelProvider(this, factory).get(ChildViewModel.class);

        findViewById(R.id.back).setOnClickListener(this::onBack);
        // The fragment is declared in the layout, so it exists once setContentView has run; the
        // cast fails if that id holds a different fragment type.
        threadFragment = (ThreadFragment_Legacy) getSupportFragmentManager().findFragmentById(R.id.fragment_messaging);

        // On first start the values come from the Intent extras. After recreation they come from
        // the bundle written by onSaveInstanceState, which uses the same keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            fromServerId = NamesLogins.createOrNull(intent.getStringExtra("fromSrvId"));
            mLoginSet = intent.getParcelableExtra("loginSet");
            mThreadId = MsgId.createOrNull(intent.getStringExtra("threadId"));
            mThreadSubject = intent.getStringExtra("subject");
        } else {
            fromServerId = NamesLogins.createOrNull(savedInstanceState.getString("fromSrvId"));
            mLoginSet = savedInstanceState.getParcelable("loginSet");
            mThreadId = MsgId.createOrNull(savedInstanceState.getString("threadId"));
            mThreadSubject = savedInstanceState.getString("subject");
        }

        // This runs on both paths, so the fragment is shown again after every recreation.
        threadFragment.show(mRootView, fromServerId, mLoginSet, mThreadId, mThreadSubject, false);
        Logger.d("onCreate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The send button is shown only when this width value is strictly above 600. For example,
        // 720 shows it, while 600 or less sets it to GONE, so it takes no space. The null check
        // covers layouts that have no such view.
        float dpi_w = dynamicDimensions.getCurrentDisplayDpiWidth();
        View send_button = findViewById(R.id.send_button);
        if (send_button != null) {
            send_button.setVisibility(dpi_w > 600 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys and value forms mirror the restore branch in onCreate. If a key is renamed in one
        // place but not the other, that value is lost on recreation.
        outState.putString("fromSrvId", FieldKt.value(fromServerId));
        outState.putParcelable("loginSet", mLoginSet);
        outState.putString("threadId", FieldKt.value(mThreadId));
        outState.putString("subject", mThreadSubject);
    }

    /**
     * Click handler that onCreate sets on the back view: it plays the app sound, then closes the
     * screen.
     */
    public void onBack(View v) {
        TheApp.getInstance().playSound();
        finishAndAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful contact edit, which shows the thread again with the stored values, and
        // a successful contact create, which closes the screen, are handled here. Every other
        // result, including those two request codes when the result is not OK, goes to super and
        // then to the fragment.
        if (requestCode == ContactEditActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            threadFragment.show(mRootView, fromServerId, mLoginSet, mThreadId, mThreadSubject, false);
        } else if (requestCode == ContactCreateActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            finishAndAnim();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            threadFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
