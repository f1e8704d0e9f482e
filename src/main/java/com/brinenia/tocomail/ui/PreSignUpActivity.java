/*
 * A screen shown before sign-up that is opened for a result with REQUEST_ID. Its paired buttons
 * and panels lead either to CreateNewAccountActivity or to ChildThanksActivity, and the sign-in
 * button closes it. onActivityResult routes what those screens return. A parent result or a
 * successful login is passed up to this screen's caller, and other results move the user between
 * the child-thanks and account-creation screens. soundManager is filled by injection and is used
 * only in click handlers, which run after onCreate.
 */
package com.brinenia.tocomail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.CreateNewAccountActivity;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class PreSignUpActivity extends BrineniaActivity {
    public static final int REQUEST_ID = 1736;

    /**
     * RESULT_FIRST_USER is 1, so these are 2 and 3, distinct from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_PARENT = RESULT_FIRST_USER + 1;
    public static final int RESULT_TO_THANKS = RESULT_FIRST_USER + 2;

    @Inject
    SoundManager soundManager;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, PreSignUpActivity.class);
        activity.startActivityForResult(intent, REQUEST_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_signup);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.about_button).setOnClickListener(view -> {
            TheApp.getInstance().playSound();
            BrineniaApp.getInstance().ShowAboutActivity(this);
        });
        // No result is set before finishing, so the caller receives RESULT_CANCELED.
        findViewById(R.id.btnSignIn).setOnClickListener(view -> {
            soundManager.playSound();
            finish();
        });
        findViewById(R.id.parent_button).setOnClickListener(view -> {
            soundManager.playSound();
            CreateNewAccountActivity.show(PreSignUpActivity.this);
        });
        // The panel repeats its button's action so the whole area responds to taps.
        findViewById(R.id.parent_panel).setOnClickListener(view -> {
            soundManager.playSound();
            CreateNewAccountActivity.show(PreSignUpActivity.this);
        });
        findViewById(R.id.child_button).setOnClickListener(view -> {
            soundManager.playSound();
            ChildThanksActivity.show(PreSignUpActivity.this);
        });
        findViewById(R.id.child_panel).setOnClickListener(view -> {
            soundManager.playSound();
            ChildThanksActivity.show(PreSignUpActivity.this);
        });

        BrineniaApp.getInstance().showTutorial(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every returned result, including request codes passed on to the superclass.
        BrineniaApp.setStorredContext(this);
        if (requestCode == CreateNewAccountActivity.REQUEST_ID) {
            // These checks are separate ifs rather than else-ifs, but only one can match a given
            // resultCode.
            if (resultCode == RESULT_PARENT) {
                setResult(RESULT_PARENT);
                finish();
            }
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                // Login data is copied only when the "login" extra exists; otherwise RESULT_OK
                // goes up with an empty intent.
                if (data != null && data.hasExtra("login")) {
                    intent.putExtra("userName", data.getStringExtra("userName"));
                    intent.putExtra("login", data.getStringExtra("login"));
                }
                setResult(RESULT_OK, intent);
                finish();
            }
            if (resultCode == RESULT_TO_THANKS) {
                ChildThanksActivity.show(PreSignUpActivity.this);
            }
        } else if (requestCode == ChildThanksActivity.REQUEST_ID) {
            if (resultCode == RESULT_PARENT) {
                CreateNewAccountActivity.show(PreSignUpActivity.this);
            }
        } else {
            // Request codes this screen did not start are handed to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
