/*
 * Screen where a parent creates a child account from a name, login, password, optional avatar and
 * UI level. The avatar is chosen through AvatarChanger and the UI level through
 * ActivityUiLevelSelect, and both come back in onActivityResult. save checks the name, then the
 * login, then the password, and only then uploads through the user store. Its callback returns the
 * new login to the caller and closes the screen. Back navigation closes at once when all three
 * text fields are empty; otherwise it asks whether to save first.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brinenia.core.android.App;
import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.Name;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints;
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.UserPageAdapter;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.utils.AvatarChanger;
import com.brinenia.tocomailmain.R;

import java.io.File;

import javax.inject.Inject;

public class NewChildActivity extends BrineniaActivity {
	/**
	 * Request code used by show, so the caller's onActivityResult can tell this screen's result
	 * apart; a successful save returns RESULT_OK with a "new_user_login" extra.
	 */
	public static final int REQUEST_ID = 2106;

	public static void show(BrineniaActivity activity) {
		Intent intent = new Intent(activity, NewChildActivity.class);
		activity.startActivityForResult(intent, NewChildActivity.REQUEST_ID);
	}

	private TextInputLayout twLogin;
	private TextInputLayout etName;
	private BrineniaAvatarImageView imgAvatar;
	private TextInputLayout etPassword;
	/**
	 * Starts as standard and changes only when the level-selection screen returns a value; it sets
	 * the label and is sent with the new child.
	 */
	private User.uiLevel mUiLevel = User.uiLevel.standard;
	private UserPageAdapter mAdapter;
	private TextView spnUILevel;
	private View rootview;
	/**
	 * Stays null until an avatar is picked, so save passes null when no picture was chosen.
	 */
	private File newAvatarFile = null;

	@Inject DynamicDimensions dynamicDimensions;
	@Inject App app;
	@Inject AuthManager authManager;
	@Inject SoundManager soundManager;
	@Inject BrineniaPreferences brineniaPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setContentView(R.layout.activity_admin_child_create);
		
		rootview = findViewById(R.id.rootview);
		FontManager.fontToAllTextView(rootview);
		twLogin = findViewById(R.id.email);
		etName = findViewById(R.id.name);
		imgAvatar = findViewById(R.id.imgNewAvatar);
		imgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal());
		imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.BOTTOM | Gravity.RIGHT);

		// The avatar is a square whose side is 40% of the smaller display dimension, e.g. on
		// 1080x1920 the side is min(1080,1920)*0.4 = 432 px.
		int length=(int)(Math.min(dynamicDimensions.getCurrentDisplayWidth(), dynamicDimensions.getCurrentDisplayHeight())*0.4f);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(length, length);
		lp.gravity= Gravity.CENTER;

		// The chained assignment gives the top and bottom margins the same dimension value.
		lp.bottomMargin = lp.topMargin = (int) getResources().getDimension(R.dimen.half_border_margin);
		imgAvatar.setLayoutParams(lp);
		etPassword = (TextInputLayout) findViewById(R.id.password);
		spnUILevel = (TextView) findViewById(R.id.spnNewUILevel);
		// Called before any selection, so the label first shows the standard-level text.
		updateUILevel();
		// Opens the selector with the current level; the choice comes back under "uiLevel" in
		// onActivityResult.
		findViewById(R.id.spnNewUILevelLayout).setOnClickListener((v) -> ActivityUiLevelSelect.Show(NewChildActivity.this, mUiLevel));

		// The form starts empty, so onBack treats an untouched form as having nothing to save.
		twLogin.getEditText().setText("");
		etName.getEditText().setText("");
		etPassword.getEditText().setText("");
				
		imgAvatar.setOnClickListener((view) -> {
			soundManager.playSound();

			int[] childPos = new int[2];
			// Fills childPos with the avatar's x then y relative to rootview, which anchor the
			// avatar menu.
			getLocationInParent(view, rootview, childPos);
			int childX = childPos[0];
			int childY = childPos[1];

			int w = rootview.getWidth();
			int h=dynamicDimensions.getCurrentDisplayHeight();
			// Bounds for the menu: the root view's width and the full display height.
			Rect rect=new Rect(0, 0, w, h);

			AvatarChanger avatarChanger=(AvatarChanger) AvatarChanger.create();

			// The picked image is not returned here; it arrives later through onActivityResult via
			// AvatarChanger.getInstance().
			avatarChanger.EditAvatar(NewChildActivity.this, this, view, childX+0, childY+0, rect,
					newAvatarFile, 5, AbstractAvatarChanger.MenuType.FromCornerSign, soundManager);
		});

		findViewById(R.id.ok_button).setOnClickListener((v) -> {
			soundManager.playSound();
			// The boolean from save is ignored; failures already show their own message.
			save();
		});
		findViewById(R.id.back).setOnClickListener(v -> onBack());
	}

	@Override
	public void /* from Activity */ onBackPressed() {
		onBack();
	}

	private void onBack() {
		Name newChildName = getName();
		Login newChildLogin = getLogin();
		String newChildPassword = getPassword();

		boolean hasNoNewChildName = newChildName.isEmpty();
		boolean hasNoNewChildLogin = newChildLogin.isEmpty();
		boolean hasNoNewChildPassword = newChildPassword.isEmpty();

		if (hasNoNewChildName && hasNoNewChildLogin && hasNoNewChildPassword) {
			// - Имя, Логин и Пароль пусты?
			// Выходим из "создания ребенка" с лёгким звуком.
			soundManager.playSound();
			// No result is set, so the caller receives RESULT_CANCELED.
			finish();

		}
		else {
			// - Заполнено Имя, Логин или Пароль?
			// Выдаём окно с запросом сохранить/закрыть/отмена.
			PopupMessage.showWaitMessageYesNo(this, R.string.do_you_want_to_save_the_changes,
					() -> {
						// - Если сохранить:
						// Сохраняем как обычно и выходим из "создания ребёнка".
						save();
					},
					() -> {
						// - Если закрыть:
						// Выходим из "создания ребёнка" с лёгким звуком.
						soundManager.playSound();
						finish();
					}
							// - Если отмена:
							//  Никаких действий.
			);
		}
	}

	/**
	 * Only standard gets the standard label; every other level shows the simplified text.
	 */
	private void updateUILevel() {
		String uiLevel = "";
		switch(mUiLevel) {
			case standard:
				uiLevel = getString(R.string.uilevel_standard);
				break;
			default:
				uiLevel = getString(R.string.uilevel_simplified);
				break;
		}
		TextUtils.underlineLink(spnUILevel, uiLevel);
		// The label itself is not clickable; taps are handled by the listener on
		// spnNewUILevelLayout set in onCreate.
		spnUILevel.setClickable(false);
	}

	/**
	 * - Пытается сохранить нового ребёнка.
	 * - Если данные не прошли проверку - показывает ошибку и возвращает false.
	 * - Иначе отправляет данные на сервер.
	 * - При успехе колбэк возвращает логин нового ребёнка как результат и закрывает экран.
	 * @return сохранено ли.
	 */
	public boolean save()	{
		Name name = getName();
		Login login = getLogin();
		String password = getPassword();

		// From here on, only the corrected login is used: for the email check, the preferences and
		// the upload.
		Login fixLogin = EmailConstraints.fixEmail(login);
		// Checks stop at the first failure. Each failure shows a message worded for a parent about
		// a child and returns false before anything is stored or sent.
		ErrorState err = NameConstraints.checkName(name);
		if(err!=null) {
			PopupMessage.showErrorMessageAdmin(this, err.getErrorMessage(ErrorFor.Parent, ErrorAbout.Child));
			return false;
		}

		err = EmailConstraints.checkEmail(fixLogin);
		if(err!= null) {
			PopupMessage.showErrorMessageAdmin(this, err.getErrorMessage(ErrorFor.Parent, ErrorAbout.Child));
			return false;
		}

		err = PasswordConstraints.checkPassword(password);
		if(err!=null) {
			PopupMessage.showErrorMessageAdmin(this, err.getErrorMessage(ErrorFor.Parent, ErrorAbout.Child));
			return false;
		}

		// Clears the stored password-protect setting for this login before the upload starts, so
		// it is cleared even if the upload later fails.
		brineniaPreferences.removeUserPasswordProtectOnOff(fixLogin);

		// The progress dialog is hidden only inside the upload callback.
		showProgress(PLEASE_WAIT_DIALOG);

		// save returns whatever addAndUploadNewChild returns. On failure the callback only hides
		// the progress dialog, and the screen stays open with its input.
		boolean sented = MyStoreFactory.getUserStoreInstance(app.getApplicationContext(), authManager.getParentLogin())
			.addAndUploadNewChild(
				name, fixLogin, password, newAvatarFile,
				mUiLevel,
				(success, newLogin, newId) -> {
					hideProgress(PLEASE_WAIT_DIALOG);
					if (success) {
						Intent result = new Intent();
						// FieldKt.value turns the returned login into the plain value stored under
						// the extra key.
						result.putExtra("new_user_login", FieldKt.value(newLogin));
						setResult(RESULT_OK, result);
						finish();
					}
				});
		return sented;
	}

	public Name getName() {
		// Each getter reads the field text at call time, so onBack and save see the current input.
		return Name.createOrNull(etName.getEditText().getText().toString());
	}

	public Login getLogin() {
		return Login.createOrNull(twLogin.getEditText().getText().toString());
	}

	public String getPassword() {
		// The password is passed on as typed, with no normalization.
		return etPassword.getEditText().getText().toString();
	}

	@Override   
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A level is applied only with RESULT_OK and a non-null "uiLevel" extra; valueOf throws
		// IllegalArgumentException on a name that is not a uiLevel constant.
		if(requestCode == ActivityUiLevelSelect.REQUEST_ID && resultCode==RESULT_OK) {
			String levelinit = intent.getStringExtra("uiLevel");
			if(levelinit != null) {
				mUiLevel = User.uiLevel.valueOf(levelinit);
				updateUILevel();
			}
		} else if (AvatarChanger.getInstance()!=null && AvatarChanger.getInstance().onActivityResult(this, requestCode, resultCode, intent)) {
			newAvatarFile = AvatarChanger.getInstance().getAvatarFile(this);
			imgAvatar.setWhiteBackgroundOn();
			imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile.getAbsolutePath()));
		}
		// The superclass is called after either branch, and also when neither applies.
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
