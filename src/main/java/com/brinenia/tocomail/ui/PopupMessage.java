/*
 * Shows popup dialogs hosted in their own activity, plus a centered custom image toast. Every
 * static show method funnels into makeDialog, which writes the layout, texts, callbacks and
 * close-button flags into static fields and then starts a new PopupMessage activity. onCreate
 * reads those static fields to build the screen, so only the settings from the latest makeDialog
 * call are used, and a second call before the activity is created replaces the first. Every way of
 * closing the popup (the three buttons, the close button, an outside touch, Back) ends in
 * onClickPositive, onClickNegative or onClick3, which finish the activity and then run the
 * matching stored Runnable.
 */
package com.brinenia.tocomail.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.extensions.IterableExtensionsKt;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class PopupMessage extends BrineniaActivity {

	/**
	 * Close-button settings for the next popup; the defaults apply only until the first makeDialog
	 * call, which always overwrites both.
	 */
	private static boolean isCloseButtonEnable = true;
	private static boolean isCloseButtonUseOnMiddle;

	@Inject SoundManager soundManager;


	public static final String CONFIG_KEY = "config";

	/**
	 * Layout for the next onCreate; it stays 0 until a makeDialog call gets past its layout check,
	 * and onCreate closes the activity at once while it is 0.
	 */
	private static int mCustomLayout;

	/**
	 * Dialog content shared between the static show methods and the activity instance; nothing
	 * clears these after the popup closes, they are only replaced by the next makeDialog call.
	 */
	private static CharSequence header;
	private static CharSequence msg;
	private static CharSequence btnPositiveText;
	private static CharSequence btnNegativeText;
	private static CharSequence btnMiddleText;
	/**
	 * Actions for the positive, negative and middle buttons; runnable3 belongs to the middle
	 * button.
	 */
	private static Runnable runnable_ok;
	private static Runnable runnable_cancel;
	private static Runnable runnable3;
	/**
	 * Caller stack captured in makeDialog and written to the log line in onCreate next to the
	 * dialog texts.
	 */
	private static String stackTrace;
	/**
	 * When false, a layout with neither a middle nor a negative button treats the negative paths
	 * (the close button when routed there, outside touch, Back) as OK; see isOnlyOk.
	 */
	private static boolean noOnlyOk;

	@Override
	protected boolean isOrientationLocked() {
		return false;
	}

	/**
	 * With noOnlyOk true, the negative paths always run runnable_cancel, which is null here, so
	 * only the positive button triggers runnable_ok; the close button is routed to the middle
	 * action, which is also null.
	 */
	public static void showWaitMessage(Context context, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				getStr(R.string.wait), getStr(msgResID),
				null, null, null,
				runnable_ok, null, null,
				true, true, true);
	}

	/**
	 * An empty header is not null, so the header view stays visible with no text instead of being
	 * hidden; with isCloseButtonUseOnMiddle false the close button runs the negative path, here a
	 * null cancel.
	 */
	public static void showSubscribeMessage(Context context, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				"", getStr(msgResID),
				getStr(R.string.subscribe), null, null,
				runnable_ok, null, null,
				true, false, true);
	}

	/**
	 * The yes/no overloads differ only in the layout and in whether the message and labels come as
	 * resource ids or as CharSequences. A null label keeps the layout's own text. The close button
	 * is routed to the middle action, which is null in these overloads, so it closes the popup
	 * without running runnable_cancel.
	 */
	public static void showWaitMessageYesNo(Context context, CharSequence msg, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), msg,
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageYesNo(Context context, int msgResID, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), getStr(msgResID),
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageYesNo(Context context, int msgResID, int positiveResID, int negativeResID, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), getStr(msgResID),
				getStr(positiveResID), null, getStr(negativeResID),
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageYesNoVertical(Context context, int msgResID, int positiveResID, int negativeResID, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno_vertical,
				getStr(R.string.wait), getStr(msgResID),
				getStr(positiveResID), null, getStr(negativeResID),
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageYesNo(Context context, CharSequence msg, CharSequence btnPositiveText, CharSequence btnNegativeText, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), msg,
				btnPositiveText, null, btnNegativeText,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	/**
	 * Three-button variant: no header, so the header view is hidden, and the close button runs
	 * runnable3 just like the middle button.
	 */
	public static void showMessageAdminYesNoCancel(Context context, int msgResID, int positiveResID, int middleResID, int negativeResID, Runnable runnable_ok, Runnable runnable3, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesnocancel,
				null, getStr(msgResID),
				getStr(positiveResID), getStr(middleResID), getStr(negativeResID),
				runnable_ok, runnable3, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageAdminYesNo(Context context, int msgResID, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), getStr(msgResID),
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showWaitMessageAdminYesNo(Context context, CharSequence msg, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				getStr(R.string.wait), msg,
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showTitleMessage(Context context, int headerResID, int msgResID) {
		makeDialog(context, R.layout.activity_message_ok,
				getStr(headerResID), getStr(msgResID),
				null, null, null,
				null, null, null,
				true, true, true);
	}

	/**
	 * The message is resolved with context.getString instead of getStr, so this overload needs a
	 * non-null context even though makeDialog itself falls back to the application context.
	 */
	public static void showTitleMessage(Context context, CharSequence header, int msgResID) {
		makeDialog(context, R.layout.activity_message_ok, header,
				context.getString(msgResID),
				null, null, null,
				null, null, null,
				true, true, true);
	}

	public static void showTitleMessage(Context context, int headerResID, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				getStr(headerResID), getStr(msgResID),
				null, null, null,
				runnable_ok, null, null,
				true, true, true);
	}

	public static void showTitleMessageAdmin(Context context, int headerResID, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				getStr(headerResID), getStr(msgResID),
				null, null, null,
				runnable_ok, null, null,
				true, true, true);
	}

	public static void showTitleMessageAdmin(Context context, CharSequence header, CharSequence msg, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				header, msg,
				null, null, null,
				runnable_ok, null, null,
				true, true, true);
	}

	/**
	 * With no header, the header view is made INVISIBLE when the layout has a close button, so it
	 * keeps its space, and GONE otherwise.
	 */
	public static void showMessage(Context context, int msgResID) {
		makeDialog(context, R.layout.activity_message_ok,
				null, getStr(msgResID),
				null, null, null,
				null, null, null,
				true, true, true);
	}

	public static void showMessage(Context context, CharSequence msg) {
		makeDialog(context, R.layout.activity_message_ok,
				null, msg,
				null, null, null,
				null, null, null,
				true, true, true);
	}

	public static void showMessageYesNo(Context context, int msgResID, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				null, getStr(msgResID),
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showMessageYesNo(Context context, CharSequence msg, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				null, msg,
				null, null, null,
				runnable_ok, null, runnable_cancel,
				true, true, true);
	}

	public static void showMessage(Context context, int msgResID, int btnPositiveTextResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				null, getStr(msgResID),
				getStr(btnPositiveTextResID), null, null,
				runnable_ok, null, null,
				true, true, true);
	}

	/**
	 * Label ids go through getStr, so passing -1 for any of them leaves that button with the text
	 * defined in the layout.
	 */
	public static void showMessage(Context context, int layoutResID, CharSequence msg, int btnPositiveTextResID, int btnMiddleTextResID, int btnNegativeTextResID, Runnable runnable_ok, Runnable runnable, Runnable runnable_cancel) {
		makeDialog(context, layoutResID,
				null, msg,
				getStr(btnPositiveTextResID), getStr(btnMiddleTextResID), getStr(btnNegativeTextResID),
				runnable_ok, runnable, runnable_cancel,
				true, true, true);
	}

	/**
	 * getStr(-1) gives a null middle label, so that button keeps its layout text. The supplied
	 * runnable still serves the middle button and, through isCloseButtonUseOnMiddle, the close
	 * button. noOnlyOk is false.
	 */
	public static void showMessageTwoButtonsAndClose(Context context, int layoutResID, CharSequence msg, int btnPositiveTextResID, int btnNegativeTextResID, Runnable runnable_ok, Runnable runnable, Runnable runnable_cancel) {
		makeDialog(context, layoutResID,
				null, msg,
				getStr(btnPositiveTextResID), getStr(-1), getStr(btnNegativeTextResID),
				runnable_ok, runnable, runnable_cancel,
				true, true, false);
	}

	/**
	 * The close button is hidden and noOnlyOk is false; runnable_ok is null here, so whichever
	 * dismissal path is used, the popup just closes.
	 */
	public static void showMessageAdmin(Context context, int msgResID) {
		makeDialog(context, R.layout.activity_message_ok,
				                         null, getStr(msgResID),
				                         null, null, null,
				                         null, null, null,
				                         /*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * The close button is shown but routed to the negative path. On a layout with no middle or
	 * negative button, that path counts as OK, so the close button, Back and an outside touch all
	 * run runnable_ok too.
	 */
	public static void showMessageAdmin(Context context, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_ok,
				                         null, getStr(msgResID),
				                         null, null, null,
				                         runnable_ok, null, null,
				                         /*isCloseButtonEnable*/true, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * One flag drives all three settings. When true, the close button is shown and mapped to the
	 * null middle action, and the negative paths always run runnable_cancel. When false, the close
	 * button is hidden and noOnlyOk is false.
	 */
	public static void showMessageAdminYesNo(Context context, int msgResID, int btnPositiveTextResID, int btnNegativeTextResID, boolean _isCloseButtonEnable, Runnable runnable_ok, Runnable runnable_cancel) {
		makeDialog(context, R.layout.activity_message_yesno,
				null, getStr(msgResID),
				getStr(btnPositiveTextResID), null, getStr(btnNegativeTextResID),
				runnable_ok, null, runnable_cancel,
				_isCloseButtonEnable, _isCloseButtonEnable, _isCloseButtonEnable);
	}

	/**
	 * The error variants share these flags: the close button is hidden and noOnlyOk is false, so
	 * the layout's buttons decide whether dismissing counts as OK.
	 */
	public static void showErrorMessage(Context context, CharSequence msg) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.uh_oh), msg,
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * The header is resolved through context.getString, so a null context throws here before
	 * makeDialog's fallback can apply.
	 */
	public static void showTitleErrorMessage(Context context, int headerResID, int msgResID) {
		makeDialog(context, R.layout.activity_message_error,
				context.getString(headerResID), getStr(msgResID),
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * A null header falls back to the uh_oh string, so error popups from these two overloads
	 * always show a header; the message also uses context.getString and needs a non-null context.
	 */
	public static void showTitleErrorMessage(Context context, CharSequence header, int msgResID) {
		makeDialog(context, R.layout.activity_message_error,
				header == null? getStr(R.string.uh_oh) : header, context.getString(msgResID),
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * If the layout has neither a middle nor a negative button, Back or an outside touch runs
	 * runnable_ok as well, since noOnlyOk is false.
	 */
	public static void showTitleErrorMessage(Context context, CharSequence header, CharSequence msg, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_error,
				header == null? getStr(R.string.uh_oh) : header, msg,
				null, null, null,
				runnable_ok, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	public static void showErrorMessageAdmin(Context context, CharSequence msg) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.error), msg,
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	public static void showErrorMessage(Context context, int msgResID) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.uh_oh), getStr(msgResID),
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	public static void showErrorMessage(Context context, int msgResID, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.uh_oh), getStr(msgResID),
				null, null, null,
				runnable_ok, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	public static void showErrorMessage(Context context, CharSequence msg, Runnable runnable_ok) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.uh_oh), msg,
				null, null, null,
				runnable_ok, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	public static void showErrorMessageAdmin(Context context, int msgResID) {
		makeDialog(context, R.layout.activity_message_error,
				getStr(R.string.error), getStr(msgResID),
				null, null, null,
				null, null, null,
				/*isCloseButtonEnable*/false, /*isCloseButtonUseOnMiddle*/false, false);
	}

	/**
	 * The positive button, labelled with the resend string, sends a ResendConfirmation request for
	 * the login and shows a second popup with the result. onFinish is passed on to that popup
	 * instead of being run directly. The negative button (labelled ok), the middle action and the
	 * close button, which is routed to the middle, all run onFinish.
	 */
	public static void showNeedConfirmMessageAdmin(Context context, int msgResID, Login login, Runnable onFinish) {
		makeDialog(
				context,
				R.layout.activity_message_yesno,
				getStr(R.string.confirmation),
				getStr(msgResID),
				getStr(R.string.resend),
				null,
				getStr(R.string.ok),
				() -> new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
					// Any error reply is shown as the incorrect_password message; onFinish becomes
					// that popup's OK action.
					@Override public void onError(BrineniaResponse BrineniaResponse) {
						Logger.e("ErrorType = " + BrineniaResponse.getErrorType().name());
						Logger.e("status = " + BrineniaResponse.getStatus() + " msg = " + BrineniaResponse.getErrorMessage());

						showErrorMessage(context, R.string.incorrect_password, onFinish);
					}

					@Override public void onGetDataFinish(BrineniaResponse BrineniaResponse) {
						// Only status SC_OK counts as success; any other status shows the
						// connection_problem message with onFinish as its OK action.
						if (BrineniaResponse.getStatus() == HttpStatus.SC_OK) {
							Logger.i("AuthorizationAdmin ok");
							// The -1 label keeps the layout's own positive text; onFinish runs
							// when that confirmation popup is accepted.
							showMessage(context, R.string.SuccessfullySendConfirmationMsg, -1, onFinish);
						} else {
							showErrorMessage(context, R.string.connection_problem, onFinish);
						}
					}
				}).ResendConfirmation(login).doConnectionSync(),
				onFinish,
				onFinish,
				true, true, true
		);
	}

	public static void showNeedSubscribeMessageAdmin(Context context, int msgResID, Runnable btnPositive, Runnable btnNegative) {
		makeDialog(context, R.layout.activity_message_ok,
				null, getStr(msgResID),
				getStr(R.string.subscribe), null, null,
				() -> {
					if (btnPositive != null) btnPositive.run();
					if (btnNegative != null) btnNegative.run();
				}, btnNegative, btnNegative,
				true, false, true);
	}

	/**
	 * layoutResID must be nonzero. The check comes after the texts are stored, so a rejected call
	 * has already replaced header, message and labels, while the layout, callbacks and flags keep
	 * their earlier values.
	 */
	static void makeDialog(Context context, int layoutResID,
	                              CharSequence header, CharSequence msg,
	                              CharSequence btnPositiveText, CharSequence btnMiddleText, CharSequence btnNegativeText,
	                              Runnable runnable_ok, Runnable runnable, Runnable runnable_cancel, boolean isCloseButtonEnable, boolean isCloseButtonUseOnMiddle, boolean noOnlyOk) {
		// Records the caller's stack through Logger.stackTraceAsString(10), so the log line in
		// onCreate shows where the popup was requested.
		stackTrace = Logger.stackTraceAsString(10);
		PopupMessage.header = header;
		PopupMessage.msg = msg;
		PopupMessage.btnPositiveText = btnPositiveText;
		PopupMessage.btnMiddleText = btnMiddleText;
		PopupMessage.btnNegativeText = btnNegativeText;

		if (layoutResID == 0) throw new RuntimeException("layoutResId = " + layoutResID);
		mCustomLayout = layoutResID;

		PopupMessage.runnable_ok = runnable_ok;
		PopupMessage.runnable_cancel = runnable_cancel;
		PopupMessage.runnable3 = runnable;
		PopupMessage.isCloseButtonEnable = isCloseButtonEnable;
		PopupMessage.isCloseButtonUseOnMiddle = isCloseButtonUseOnMiddle;
		PopupMessage.noOnlyOk = noOnlyOk;

		// A null context falls back to the application context; if that is also null the popup is
		// dropped, but the static fields above have already been replaced.
		if (context == null) context = BrineniaApp.getInstance().getApplicationContext();
		if (context == null) return;

		Intent intent = new Intent(context, PopupMessage.class);
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context, such
		// as the application context used as the fallback.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * -1 is the no-text marker and maps to null; any other id is resolved against the application
	 * context, so labels can be looked up without the caller's context. Example: getStr(-1)
	 * returns null, and a null label leaves the layout's text in place.
	 */
	private static CharSequence getStr(int rs) {
		return rs == -1? null : BrineniaApp.getStaticApplicationContext().getString(rs);
	}

	/**
	 * Returns without showing anything if the activity is null, finishing or destroyed. With an
	 * avatar, showImageToast_show is passed as the last argument of showAvatar, so the toast
	 * appears only when that callback runs. Without one, imageResId is used, and -1 hides the
	 * whole image panel.
	 */
	public static void showImageToast(final Activity activity, final int imageResId, final Avatar avatar, CharSequence text) {
		if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

		final View layout = activity.getLayoutInflater().inflate(R.layout.toast_image, null);
		ImageView image = (ImageView) layout.findViewById(R.id.toast_image);

		if (avatar != null) avatar.showAvatar(image, false, null, () -> showImageToast_show(activity, layout, text));
		else {
			if (imageResId != -1) image.setImageResource(imageResId);
			else layout.findViewById(R.id.toast_image_panel).setVisibility(View.GONE);
			showImageToast_show(activity, layout, text);
		}
	}

	private static void showImageToast_show(final Activity activity, final View layout, CharSequence text) {
		TextView textView = (TextView) layout.findViewById(R.id.toast_text);
		textView.setText(text);

		// The inflated layout becomes the toast's entire view, shown for LENGTH_LONG in the screen
		// center with zero offsets.
		Toast toast = new Toast(activity);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	/**
	 * Builds the popup from the static fields set by the last makeDialog call. txtMsg is the only
	 * view used without a null check, so every layout passed to makeDialog must contain it. Every
	 * other view is optional.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		soundManager.playPopupSound();

		// let touches outside the popup through and get notified about them
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

		// mCustomLayout is still 0 only if no makeDialog call got past its layout check in this
		// process, for example when the system recreates the activity in a fresh process; the
		// popup then closes at once.
		if (mCustomLayout == 0) {
			finish();
			return;
		}
		setContentView(mCustomLayout);
		FontManager.fontToAllTextView(findViewById(R.id.rootview));

		TextView tvp = (TextView) findViewById(R.id.btnPositive);
		// A null label or a layout without that button leaves the view untouched, so the layout's
		// own text stays.
		if (btnPositiveText != null && tvp != null) tvp.setText(btnPositiveText);

		View cb = findViewById(R.id.close_button);
		if (cb != null) {
			if (isCloseButtonEnable) {
				cb.setVisibility(View.VISIBLE);
				// The close button runs the middle action when isCloseButtonUseOnMiddle is true,
				// otherwise the negative path with its isOnlyOk handling.
				cb.setOnClickListener(view -> {
					Logger.i("Clicked button: [X]");
					if (isCloseButtonUseOnMiddle) onClick3(view);
					else                          onClickNegative(view);
				});
			}
			else cb.setVisibility(View.GONE);
		}

		TextView tvn = (TextView) findViewById(R.id.btnNegative);
		if (btnNegativeText != null && tvn != null) tvn.setText(btnNegativeText);

		TextView tv3 = (TextView) findViewById(R.id.btnMiddle);
		if (btnMiddleText != null && tv3 != null) tv3.setText(btnMiddleText);

		TextView tvh = (TextView) findViewById(R.id.txtHeader);
		if (tvh != null) {
			if (header != null) tvh.setText(header);
			else {
				// INVISIBLE keeps the header's space when a close button is present, presumably to
				// keep the close button's row; GONE drops the header entirely otherwise.
				if (cb != null) tvh.setVisibility(View.INVISIBLE);
				else            tvh.setVisibility(View.GONE);
			}
		}

		((TextView) findViewById(R.id.txtMsg)).setText(msg);

		// Logs the dialog texts and the caller's stack in one line.
		Logger.i(IterableExtensionsKt.joinToString(" | ", header, msg, btnPositiveText, btnMiddleText, btnNegativeText, stackTrace));

		// Each click is logged with the button's current text before the action runs.
		if (tvp != null) tvp.setOnClickListener(view -> {
			Logger.i("Clicked button: " + getButtonText(view));
			onClickPositive(view);
		});
		if (tvn != null) tvn.setOnClickListener(view -> {
			Logger.i("Clicked button: " + getButtonText(view));
			onClickNegative(view);
		});
		if (tv3 != null) tv3.setOnClickListener(view -> {
			Logger.i("Clicked button: " + getButtonText(view));
			onClick3(view);
		});
	}

	/**
	 * Falls back to [?] when the view is not a TextView.
	 */
	private String getButtonText(View view) {
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		return "[?]";
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// ACTION_OUTSIDE is delivered because of FLAG_WATCH_OUTSIDE_TOUCH, set in onCreate, and is
		// handled like the negative button.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			onClickNegative(null);
			return true;
		} else return super.onTouchEvent(event);
	}

	/**
	 * True only when the layout has neither a middle nor a negative button and noOnlyOk is false.
	 * In that case the negative paths run runnable_ok instead of runnable_cancel.
	 */
	private boolean isOnlyOk() {
		View btn2 = findViewById(R.id.btnMiddle);
		View btn3 = findViewById(R.id.btnNegative);

		if (btn2 != null)  return false;
		if (btn3 != null)  return false;
		return !noOnlyOk;
	}

	/**
	 * finish runs before the callback, so a callback that opens another popup through makeDialog
	 * does so after this one has started closing. The callback is read from the static field at
	 * click time.
	 */
	public void onClickPositive(View view) {
		Logger.i("onClickPositive");
		finish();

		if (runnable_ok != null) runnable_ok.run();
	}

	/**
	 * The view argument is ignored, so outside touches and Back can call this with null.
	 */
	public void onClickNegative(View view) {
		Logger.i("onClickNegative");
		finish();

		if (isOnlyOk()) {
			if (runnable_ok != null) runnable_ok.run();
		} else {
			if (runnable_cancel != null) runnable_cancel.run();
		}
	}

	/**
	 * Runs the middle action, which is also where the close button goes when
	 * isCloseButtonUseOnMiddle is true.
	 */
	public void onClick3(View view) {
		Logger.i("onClick3");
		finish();

		if (runnable3 != null) runnable3.run();
	}

	/**
	 * Back is handled as the negative path; since super is not called, the popup closes through
	 * the finish inside onClickNegative.
	 */
	@Override public void onBackPressed() {
		Logger.i("Clicked button: [BACK]");
		onClickNegative(null);
	}

	/**
	 * Every dismissal path, including the immediate close when no layout is set, goes through here
	 * and plays the closing sound before the activity finishes.
	 */
	@Override public void finish() {
		soundManager.playSound();
		super.finish();
	}
}
