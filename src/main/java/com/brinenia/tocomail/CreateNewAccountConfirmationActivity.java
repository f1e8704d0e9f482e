/*
 * Shows the screen that follows account creation: it thanks the user for signing up with their
 * login, and it can ask the server to send the confirmation again. A caller opens it through show,
 * which packs the login, the name and a sendNow flag into the Intent. onCreate unpacks them, may
 * start a resend at once, and renders the message with e-mail addresses highlighted. Both the OK
 * button and the back key go through onNext, which hands the same name and login back to the
 * caller with RESULT_OK. Resending is delegated to the Kotlin handler, whose success and error
 * callbacks both close the wait dialog.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.Field;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.extensions.CharSequenceExtKt;
import com.brinenia.core.android.extensions.SpanText;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.UserApiService;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

import kotlin.Unit;

public class CreateNewAccountConfirmationActivity extends BrineniaActivity {
  /**
   * Request code the caller matches in its onActivityResult to recognise this screen's reply.
   */
  public static final int REQUEST_ID = 1540;

  /**
   * Opens the screen without triggering a resend.
   */
  public static void show(Activity activity, Name userName, Login login) {
    show(activity, userName, login, false);
  }

  public static void show(Activity activity, Name userName, Login login, boolean sendNow) {
    final Intent intent = new Intent(activity, CreateNewAccountConfirmationActivity.class);
    // The fields travel as their raw string values; onCreate rebuilds them with createOrNull under
    // the same extra keys, so the keys on both sides must stay in sync.
    intent.putExtra("login", FieldKt.value(login));
    intent.putExtra("userName", FieldKt.value(userName));
    intent.putExtra("sendNow", sendNow);

    activity.startActivityForResult(intent, REQUEST_ID);
  }

  @Inject
  AuthManager authManager;
  @Inject
  SoundManager soundManager;
  @Inject
  UserApiService apiService;

  private Login login;
  private Name name;
  private CreateNewAccountConfirmationActivityKtHandler ktHandler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_new_account_confirmation);
    FontManager.fontToAllTextView(findViewById(R.id.rootview));

    // This must be created before the sendNow branch below, because onResend uses ktHandler
    // straight away.
    ktHandler = new CreateNewAccountConfirmationActivityKtHandler(this, apiService);

    Intent intent = getIntent();
    // A missing extra gives null here. Later code handles that case: the message falls back to
    // "your email" and onResend skips the request.
    login = Login.createOrNull(intent.getStringExtra("login"));
    name = Name.createOrNull(intent.getStringExtra("userName"));

    boolean sendNow = intent.getBooleanExtra("sendNow", false);
    // The resend starts before the message text is filled in, so the wait dialog can appear while
    // the layout is still being set up.
    if (sendNow)
      onResend();

    TextView message = findViewById(R.id.txtMsg);
    // The format argument is either the Login object, whose toString is used by the formatter, or
    // the literal fallback text when login is null.
    String stringMessage = getString(R.string.txtNewAccountThanksMsg, login != null ? login : "your email");

    SpanText txtMessage = new SpanText(stringMessage);
    CharSequence highlightMessage = CharSequenceExtKt.highlightEmails(txtMessage);
    message.setText(highlightMessage);
    findViewById(R.id.ok_button).setOnClickListener(this::onNext);
    findViewById(R.id.resend_button).setOnClickListener((l) -> onResend());
  }

  @Override
  public void onBackPressed() {
    // Back behaves like OK, so the caller gets RESULT_OK with the name and login instead of the
    // default cancelled result.
    onNext(null);
  }

  /**
   * The view parameter is not read, so onBackPressed can pass null.
   */
  public void onNext(View view) {
    soundManager.playSound();

    Intent intent = new Intent();
    intent.putExtra("userName", FieldKt.value(name));
    intent.putExtra("login", FieldKt.value(login));
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private void onResend() {
    // Nothing is sent and no dialog is shown when the login is null or empty.
    if (Field.isNotNullOrEmpty(login)) {
      showProgress(PLEASE_WAIT_DIALOG);
      ktHandler.resend(
          login,
          () -> {
            // Each outcome hides the dialog, so it cannot stay on screen after the request ends.
            // The lambdas return Unit.INSTANCE because the Kotlin function types they implement
            // expect a value.
            hideProgress(PLEASE_WAIT_DIALOG);
            PopupMessage.showTitleMessage(this, "", R.string.sign_up_confirmation_resend_success);
            return Unit.INSTANCE;
          },
          err -> {
            hideProgress(PLEASE_WAIT_DIALOG);
            Logger.notifyError(err);
            return Unit.INSTANCE;
          }
      );

    }
  }
}
