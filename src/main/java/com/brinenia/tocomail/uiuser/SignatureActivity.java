/*
 * Lets the signed-in user edit their mail signature. onCreate loads the stored value for the
 * current login, converts it from HTML to plain text and puts it in the edit field. Save, or the
 * keyboard's Done action, writes the text back for the same login and closes. Default only refills
 * the field from the default signature, without storing it.
 */
package com.brinenia.tocomail.uiuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

/**
 * Edits the signature stored per login in BrineniaPreferences. RESULT_OK is set only after a save.
 */
public class SignatureActivity extends BrineniaActivity {
    private static final String LOG_TAG = "FeedbackActivity";
    public static final int REQUEST_ID = 2119;

    @Inject
    AuthManager authManager;
    @Inject
    BrineniaPreferences brineniaPreferences;

    private EditText etSignature;

    /**
     * Started for a result so the caller can tell a save from a back press, which finishes without
     * setting a result.
     */
    public static void show(BrineniaActivity context) {
        final Intent intent = new Intent(context, SignatureActivity.class);
        context.startActivityForResult(intent, REQUEST_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signature);

        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.back).setOnClickListener(this::onBack);
        findViewById(R.id.save).setOnClickListener(this::onSave);
        findViewById(R.id.onDefault).setOnClickListener(this::onDefault);

        etSignature = findViewById(R.id.etSignature);

        // The stored signature is read as HTML and Html.fromHtml turns it into plain text, so
        // markup is dropped and a later save stores the edited plain text.
        String signature = Html.fromHtml(brineniaPreferences.getUserSignature(this, authManager.getAuthInfo().getLogin())).toString();
        etSignature.setText(signature == null ? "" : signature);
        etSignature.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
                // Done runs the same save path; returning false leaves the event unconsumed.
                if (id == EditorInfo.IME_ACTION_DONE)
                    onSave(null);
                return false;
            }
        });
    }

    public void onBack(View view) {
        TheApp.getInstance().playSound();
        finish();
    }

    public void onSave(View view) {
        TheApp.getInstance().playSound();
        // Empty text is ignored: nothing is stored and the screen stays open, so clearing the
        // field and tapping Save only plays the sound.
        if (etSignature.getText().toString().length() != 0) {
            brineniaPreferences.setUserSignature(authManager.getAuthInfo().getLogin(), etSignature.getText().toString());
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void onDefault(View view) {
        // Only the field changes; the default is stored only if the user then saves.
        String signature = brineniaPreferences.getDefaultSignature(this);
        etSignature.setText(signature == null ? "" : signature);
    }
}
