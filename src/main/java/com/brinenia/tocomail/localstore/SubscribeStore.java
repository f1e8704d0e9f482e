/*
 * Keeps one account's subscription state. The constructor restores it from local storage, then
 * asks the server for the current status. The reply's JSON is copied field by field into this
 * object, handed to the AnswerListener, flushed back to storage and followed by subclass billing
 * setup, whose result ends the refresh. Changes to the subscribed flag reach a SubscribeListener
 * through internalSetSubscribed. Purchases start in subscribe, which shows a wait screen and hands
 * off to the subclass buy; the token is then reported with sendTokenToServer or
 * sendTokenToServer_Amazon, and a 200 reply triggers another status refresh.
 */
package com.brinenia.tocomail.localstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.markupartist.android.widget.IOnRefreshCompleteListener;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.extensions.StringExtensionsKt;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.SubscribeStoreType;
import com.brinenia.tocomail.network.BrineniaQuery;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply billing setup, the purchase itself, the wait screen and activity results;
 * getStoreType treats SubscribeStore_Amazon as Amazon and any other subclass as Google.
 */
public abstract class SubscribeStore extends LocalStore {
	public interface SubscribeListener {
		public void onSubscriptionUpdate(final boolean isSubscribed);
	}

	protected static final int RETRY_COUNT = 3;
	public static final boolean isSubscribeOn = true;
	protected final IResourceManagerMain resourceManager;
	protected final Context context;
	/**
	 * Written only through internalSetSubscribed, so every change from a local load or a network
	 * refresh also reaches the registered SubscribeListener.
	 */
	protected boolean subscribed = false;
	protected AnswerListener mOnFinish = null;
	protected String mToken;
	/**
	 * Unix time in seconds: isExpirationDateExpired compares it with currentTimeMillis / 1000, and
	 * formatedExpirationDate multiplies it by 1000 before building a Date. Null means no date was
	 * given.
	 */
	protected Long expirationDate;
	/**
	 * Three states, with null when the key was missing; saveToJSONObject keeps the null by leaving
	 * the key out.
	 */
	protected Boolean canSubscribe;
	protected ActiveRenewableType renewableType;
	private Mode mode;

	protected String mPriceMon;
	protected String mPriceYear;

	/**
	 * Milliseconds since epoch of the last token send, or 0 when there is none; isPending reads it
	 * and illegalToken resets it.
	 */
	protected long purchaseDate = 0;
	protected boolean isTokenIllegal = false;
	private String vendor;
	private String debugVendor = null;
	private Long debugExpirationDate = null;
	protected boolean cancelled;
	protected boolean isTrialAvailable;
	protected boolean markFreemium2Premium;

	/**
	 * LoadLocaly runs first so the fields hold stored values before the network query starts.
	 * answerListener is assigned only after UpdateFromNetwork returns, so a status reply handled
	 * during that call finds mOnFinish still null and skips onOk.
	 */
	protected SubscribeStore(final Context context,
	                         final Login accountlogin,
	                         final IResourceManagerMain resourceManager,
	                         final AnswerListener answerListener) {
		super(accountlogin, false);

		this.context = context;
		this.resourceManager = resourceManager;

		Logger.d("SubscribeStoregetInstance ----------- new SubscribeStore()");

		LoadLocaly(context, FieldKt.value(accountlogin));

		UpdateFromNetwork(null);

		setOnFinish(answerListener);
	}

	public void setDebugVendor(String debugVendor) {
		this.debugVendor = debugVendor;
	}

	public void setDebugExpirationDate(Long debugExpirationDate) {
		this.debugExpirationDate = debugExpirationDate;
	}

	/**
	 * The new listener is called at once with the current value, so it need not wait for the next
	 * refresh to learn the state.
	 */
	public void setSubscribeListener(final SubscribeListener listener) {
		Logger.d("listener is null = " + (listener == null));
		this.subscribeListener = listener;
		if (listener != null)
			listener.onSubscriptionUpdate(subscribed);
	}

	private void internalSetSubscribed(boolean isSubscribed) {
		Logger.d("isSubscribed = " + isSubscribed);
		this.subscribed = isSubscribed;
		if (subscribeListener != null) {
			Logger.d("update listener");
			subscribeListener.onSubscriptionUpdate(this.subscribed);
		}
	}

	private SubscribeListener subscribeListener;

	@Override
	protected void clear() {

	}

	/**
	 * defaultAccount is the only required key: its getString failure propagates as JSONException,
	 * while every other missing key falls back to false or null. renewableType is neither read
	 * here nor written by saveToJSONObject, so it comes only from the network.
	 */
	@Override
	protected void loadFromJSONObject(final Context context, final JSONObject json) throws JSONException {
		mDefaultAccount = Login.createOrNull(json.getString("defaultAccount"));

		boolean newSubscribed;
		try {
			newSubscribed = json.getBoolean("subscribed");
		} catch (JSONException e) {
			Logger.w("subscription status not contain \"subscribed\"");
			newSubscribed = false;
		}
		internalSetSubscribed(newSubscribed);

		try {
			expirationDate = json.getLong("expirationDate");
		} catch (JSONException e) {
			expirationDate = null;
		}

		try {
			canSubscribe = json.getBoolean("canSubscribe");
		} catch (JSONException e) {
			canSubscribe = null;
		}

		try {
			vendor = json.getString("vendor");
		} catch (JSONException e) {
			vendor = null;
		}

		try {

			cancelled = json.getBoolean("cancelled");
		} catch (JSONException e) {
			Logger.w(e);
			cancelled = false;
		}

		try {
			isTrialAvailable = json.getBoolean("isTrialAvailable");
		} catch (JSONException e) {
			Logger.w(e);
			isTrialAvailable = false;
		}

		try {
			markFreemium2Premium = json.getBoolean("markFreemium2Premium");
		} catch (JSONException e) {
			markFreemium2Premium = false;
		}

		// Stored data without "mode" may carry the boolean "premiumOnly": true maps to
		// Mode("premiumOnly") and false to Mode("freemium"). With neither key, mode is null, which
		// isPremiumOnly treats as not premium-only.
		try {
			mode = new Mode(json.getString("mode"));
		} catch (JSONException e) {
			Logger.w(e);
			try {
				mode = json.getBoolean("premiumOnly") ? new Mode("premiumOnly") : new Mode("freemium");
			} catch (JSONException ex) {
				Logger.w(ex);
				mode = null;
			}
		}

		try {
			mPriceMon = json.getString("mPriceMon");
		} catch (JSONException e) {
			mPriceMon = null;
		}

		try {
			mPriceYear = json.getString("mPriceYear");
		} catch (JSONException e) {
			mPriceYear = null;
		}
	}

	public void setOnFinish(final AnswerListener onFinish) {
		mOnFinish = onFinish;
	}

	protected abstract void setupIAB(final Context context, int retry, final SetupIABResultCallback listener);

	public static void complain(final String message) {
		Logger.d("IAB: **** In-App Billing Error: " + message);
	}

	/**
	 * Index 1 holds the trial SKU and is used only when a trial is available and the array has at
	 * least two entries; otherwise index 0 is used. For {"m", "mt"} with a trial, "mt" is
	 * returned. An empty array makes skus[0] throw ArrayIndexOutOfBoundsException. getOurYearSku
	 * applies the same rule to the year list.
	 */
	public String getOurMonthSku() {
		final String[] skus = resourceManager.getSubscribe_SKU_month();

		Logger.i("getOurMonthSku: skus.length = " + skus.length + " isPremiumOnly=" + isPremiumOnly());

		final String sku;

		if (isTrialAvailable() && skus.length >= 2)
			sku = skus[1]; //Trial
		else
			sku = skus[0]; //not Trial

		return sku;
	}

	public String getOurYearSku() {
		final String[] skus = resourceManager.getSubscribe_SKU_year();

		Logger.i("getOurYearSku", "skus = " + Arrays.toString(skus) + " isPremiumOnly=" + isPremiumOnly());

		final String sku;

		if (isTrialAvailable() && skus.length >= 2)
			sku = skus[1]; //Trial
		else
			sku = skus[0]; //not Trial

		return sku;
	}


	/**
	 * Nullable fields are written only when set, so on reload their catch branches restore null.
	 * mode is stored under "mode", so loadFromJSONObject takes its first branch rather than the
	 * "premiumOnly" fallback.
	 */
	@Override
	protected JSONObject saveToJSONObject() throws JSONException {
		final JSONObject json = new JSONObject();

		json.put("subscribed", subscribed);
		json.put("defaultAccount", FieldKt.value(mDefaultAccount));

		if (expirationDate != null)
			json.put("expirationDate", expirationDate.longValue());

		if (canSubscribe != null)
			json.put("canSubscribe", canSubscribe);

		if (vendor != null)
			json.put("vendor", vendor);

		json.put("isTrialAvailable", isTrialAvailable);
		json.put("cancelled", cancelled);
		json.put("markFreemium2Premium", markFreemium2Premium);

		if (mode != null)
			json.put("mode", mode.toString());

		if (mPriceMon != null)
			json.put("mPriceMon", mPriceMon);

		if (mPriceYear != null)
			json.put("mPriceYear", mPriceYear);

		return json;
	}

	/**
	 * Returns at once while isUpdatingNow reports true. Only a 200 reply with a JSON body updates
	 * the fields; any other reply, or an error, ends the refresh with UpdateComplite(false) and
	 * leaves the current values as they are.
	 */
	@Override
	public void UpdateFromNetwork(final IOnRefreshCompleteListener _callback) {

		if (isUpdatingNow(_callback)) return;
		Logger.linkUpTo("Activity|Fragment");
		Logger.i("SubscribeStore.UpdateFromNetwork()");

		new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onError(BrineniaResponse response) {
				super.onError(response);
				UpdateComplite(false);
			}

			@Override
			public void onGetDataFinish(final BrineniaResponse response) {

				if (response.getStatus() == 200 && response.getJSONObject() != null) {
					final JSONObject json = response.getJSONObject();

					Logger.d("getSubscriptionStatus() = ok mOnFinish = " + SubscribeStore.this.mOnFinish + " json = " + json);

					boolean newSubscribed;
					try {
						newSubscribed = json.getBoolean("subscribed");
					} catch (JSONException e) {
						Logger.w("subscription status not contains \"subscribed\"");
						newSubscribed = false;
					}
					internalSetSubscribed(newSubscribed);


					// Accepts either "expirationDate" or "subscriptionExpirationDate", and the
					// first one present wins; with neither, the date becomes null.
					try {
						expirationDate = json.getLong("expirationDate");
					} catch (JSONException e) {
						try {
							expirationDate = json.getLong("subscriptionExpirationDate");
						} catch (JSONException x) {
							expirationDate = null;
						}
					}

					try {
						canSubscribe = json.getBoolean("canSubscribe");
					} catch (JSONException e) {
						Logger.w("No value for canSubscribe");
						canSubscribe = null;
					}

					try {
						vendor = json.getString("vendor");
					} catch (JSONException e) {
						vendor = null;
					}

					try {
						cancelled = json.getBoolean("cancelled");
					} catch (JSONException e) {
						Logger.w(e);
						cancelled = false;
					}

					try {
						isTrialAvailable = json.getBoolean("isTrialAvailable");
					} catch (JSONException e) {
						Logger.w(e);
						isTrialAvailable = false;
					}

					try {
						markFreemium2Premium = json.getBoolean("markFreemium2Premium");
					} catch (JSONException e) {
						Logger.w("No value for markFreemium2Premium");
						markFreemium2Premium = false;
					}

					try {
						renewableType = new ActiveRenewableType(json.getString("subscriptionType"));
					} catch (JSONException e) {
						renewableType = null;
					}

					// Unlike the local load, there is no "premiumOnly" fallback here: a reply
					// without "mode" leaves mode null, so the store counts as freemium.
					try {
						mode = new Mode(json.getString("mode"));
					} catch (JSONException e) {
						mode = null;
					}


					// The AnswerListener sees the new values before they are persisted and before
					// billing setup begins.
					if (mOnFinish != null)
						mOnFinish.onOk(SubscribeStore.this);

					setEdited();
					flush(context);

					Logger.d("SubscribeStoregetInstance UpdateFromNetwork setupIAB runned");

					// The refresh completes only from this callback, so UpdateComplite reports the
					// billing setup result rather than the server reply.
					setupIAB(context, RETRY_COUNT, (success, msg) -> {
						Logger.d("SubscribeStoregetInstance UpdateFromNetwork setupIAB finished");
						Logger.i("UpdateFromNetwork setupIAB Runnable");
						UpdateComplite(success);
					});

				} else {
					Logger.i("ERROR! Request status=" + response.getStatus());
					UpdateComplite(false);
				}

			}
		}).getSubscriptionStatus().doConnectionSync();
	}


	public String getPriceMon() {
		return mPriceMon;
	}

	public String getPriceYear() {
		return mPriceYear;
	}

	public boolean isSubscribed() {
		Logger.d("subscribed = " + subscribed);
		return subscribed;
	}

	/**
	 * The debug date applies only when no real date is known and DebugUtils reports subscription
	 * testing; a real date always wins.
	 */
	private Long getExpirationDate() {
		if (expirationDate == null && DebugUtils.isTestingSubscriptionType())
			return debugExpirationDate;
		else
			return expirationDate;
	}

	public Boolean isCanSubscribe() {
		return canSubscribe;
	}

	public boolean isCancelledSubscription() {
		return cancelled;
	}

	public boolean isAndroidVendor() {
		return "google".equalsIgnoreCase(getVendor()) || "amazon".equalsIgnoreCase(getVendor());
	}

	/**
	 * Lowercases first, so "GOOGLE" and "google" both become "Google Play"; any other name reaches
	 * smartCapitalize in lower case.
	 */
	private static String formatVendor(String vendor) {
		vendor = vendor.toLowerCase();
		if ("google".equalsIgnoreCase(vendor))
			vendor = "Google Play";
		return StringExtensionsKt.smartCapitalize(vendor, false, false);
	}

	/**
	 * Precedence is a debug vendor in testing mode, where the value "NULL" means use the store
	 * type name; then the server vendor; then the store type name. Every branch returns the
	 * formatVendor form, not the raw string.
	 */
	public String getVendor() {
		if (debugVendor != null && DebugUtils.isTestingSubscriptionType())
			if (debugVendor.equals("NULL"))
				return formatVendor(getStoreType().name());
			else
				return formatVendor(debugVendor);
		else if (vendor == null)
			return formatVendor(getStoreType().name());
		else
			return formatVendor(vendor);
	}

	public boolean isOldUser() {
		return !isTrialAvailable();
	}

	public boolean isTrialAvailable() {
		return isTrialAvailable;
	}

	/**
	 * Never returns null despite the boxed type, because a null mode counts as not premium-only.
	 */
	public Boolean isPremiumOnly() {
		return mode != null && mode.isPremiumOnly();
	}

	public Boolean isFreemium() {
		return !isPremiumOnly();
	}

	public String getToken() {
		return mToken;
	}

	/**
	 * No known date counts as not expired. For a date of 1000 s and a clock of 2,000,500 ms, now
	 * is 2000 s, so the date is expired.
	 */
	public boolean isExpirationDateExpired() {
		if (getExpirationDate() == null)
			return false;

		return getExpirationDate().longValue() < System.currentTimeMillis() / 1000;
	}

	public boolean hasExpirationDate() {
		return getExpirationDate() != null;
	}

	public ActiveRenewableType getActiveRenewableType() {
		return renewableType;
	}

	public Mode getMode() {
		return mode;
	}


	/**
	 * True for ten minutes (600,000 ms) either side of the last token send; Math.abs makes a
	 * purchaseDate ahead of the clock count too. After illegalToken resets it to 0, the result is
	 * false.
	 */
	public boolean isPending() {
		return purchaseDate != 0 && Math.abs(purchaseDate - System.currentTimeMillis()) < 10 * 60 * 1000;
	}

	public boolean isUnlimited() {
		return renewableType != null && renewableType.isUnlim();
	}

	public boolean isMarkFreemium2Premium() {
		return markFreemium2Premium;
	}

	private SubscribeStoreType getStoreType() {
		if (this instanceof SubscribeStore_Amazon)
			return SubscribeStoreType.Amazon;
		else
			return SubscribeStoreType.Google;
	}

	/**
	 * Wraps the server's "subscriptionType" string. isValid accepts only trial, month and year, so
	 * "unlimited" is not valid even though isUnlimited reports it.
	 */
	public static class ActiveRenewableType {
		private String subscriptionType;

		public ActiveRenewableType(final String subscriptionType) {
			this.subscriptionType = subscriptionType;
		}

		public boolean isTrial() {
			return "trial.1week".equals(subscriptionType);
		}

		public boolean isMonth() {
			return "1month".equals(subscriptionType);
		}

		public boolean isYear() {
			return "year".equals(subscriptionType);
		}

		public boolean isUnlim() {
			return "unlimited".equals(subscriptionType);
		}

		public boolean isValid() {
			return isTrial() || isMonth() || isYear();
		}

		@Override
		public String toString() {
			return "ActiveRenewableType{" +
					subscriptionType +
					'}';
		}
	}

	/**
	 * Wraps the "mode" string; toString returns it unchanged, so saveToJSONObject writes back
	 * exactly what was read.
	 */
	private static class Mode {
		private String mode;

		public Mode(final String mode) {
			this.mode = mode;
		}

		public boolean isPremiumOnly() {
			return "premiumOnly".equals(mode);
		}

		@Override
		public String toString() {
			return mode;
		}
	}

	private boolean isAutoRenewable() {
		return true;
	}

	protected interface SetupIABResultCallback {
		/**
		 * Called to notify that setup is complete.
		 *
		 * @param result The result of the setup process.
		 */
		void onResult(boolean result, String message);
	}

	/**
	 * Builds the Date from seconds times 1000. The flag chooses between the default locale's LONG
	 * and SHORT date styles, and "unknown" is returned when no date is known.
	 */
	public String formatedExpirationDate(boolean small) {
		if (hasExpirationDate())
			return small ?
					DateFormat.getDateInstance(DateFormat.LONG).format(new Date(getExpirationDate() * 1000))
					: DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(getExpirationDate() * 1000));
		else
			return "unknown";
	}


	public interface AnswerListener {
		public void onOk(SubscribeStore liveStore);
	}

	public interface OnPurchaseCompleteListener {
		/**
		 * @param sku the product id that will be bought
		 */
		public void onPurchaseComplete(final boolean success, final String sku);
	}

	protected abstract void setWaitScreen(Context context, boolean waitScreenOn);

	/**
	 * The wait screen is switched on before buy so that it covers the purchase; nothing in this
	 * method turns it off again.
	 */
	public void subscribe(Activity activity, final String sku, final OnPurchaseCompleteListener listener) {
		// Show Progress Dialog
		setWaitScreen(activity, true);

		Logger.i("subscribe sku = $sku");
		buy(activity, sku, listener);
	}

	protected abstract void buy(final Activity activity, String sku, final OnPurchaseCompleteListener listener);

	interface OnSendTokenToServerCallback {
		void OnTokenSended(final boolean success);
	}

	/**
	 * purchaseDate is set before the request, so isPending is true while the token is in flight.
	 * On 200 the callback gets true and the status is refreshed; an error or any other status
	 * marks the token illegal before the callback gets false.
	 */
	protected void sendTokenToServer(String vendor, final String SubscribeToken, final OnSendTokenToServerCallback callback) {
		Logger.d("sendTokenToServer SubscribeToken = " + SubscribeToken);

		purchaseDate = System.currentTimeMillis();

		new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onError(BrineniaResponse response) {
				Logger.e("sendTokenToServer: onError");
				if (response.isError()) {
					Logger.e("sendTokenToServer: ErrorType=" + response.getErrorType().name());
					Logger.e("sendTokenToServer: status=" + response.getStatus() + " msg=" + response.getErrorMessage());
				}
				illegalToken();
				callback.OnTokenSended(false);
			}

			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				if (response.getStatus() == 200) {
					Logger.i("sendTokenToServer: HttpStatus.SC_OK\n");
					callback.OnTokenSended(true);

					UpdateFromNetwork(null);
				} else {
					Logger.i("sendTokenToServer: HttpStatus=" + response.getStatus());
					illegalToken();
					callback.OnTokenSended(false);
				}
			}
		}).SubscriptionToServer(vendor, SubscribeToken).doConnectionSync();
	}


	private String sendedToken = null;


	/**
	 * A receipt the server already accepted is skipped without calling the callback. sendedToken
	 * is set only on a 200 reply, so a failed receipt can be sent again. This path neither touches
	 * purchaseDate nor calls illegalToken, and it overrides only onGetDataFinish.
	 */
	protected void sendTokenToServer_Amazon(ContactId login, final String finalReceiptId, final OnSendTokenToServerCallback callback) {

		if (finalReceiptId.equals(sendedToken))
			return;// already sended.

		Logger.d("AIB: sendTokenToServer_Amazon: userId=" + login + " receiptId=" + finalReceiptId);

		new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
			@Override
			public void onGetDataFinish(BrineniaResponse response) {
				Logger.d("AIB: onGetDataFinish 1");

				if (response.getStatus() == 200) {
					Logger.i("sendTokenToServer_Amazon: HttpStatus.SC_OK\n");
					sendedToken = finalReceiptId;
					callback.OnTokenSended(true);
					UpdateFromNetwork(null);
				} else {
					Logger.i("sendTokenToServer_Amazon: HttpStatus=" + response.getStatus());
					callback.OnTokenSended(false);
				}
			}
		}).SubscriptionToServer_Amazon(login, finalReceiptId).doConnectionSync();
	}

	public boolean isTokenIllegal() {
		return isTokenIllegal;
	}


	/**
	 * Clearing purchaseDate makes isPending false at once; isTokenIllegal is never set back to
	 * false in this class.
	 */
	protected void illegalToken() {
		Logger.i("SubscribeStore", "illegalToken()");
		mToken = null;
		purchaseDate = 0;
		isTokenIllegal = true;
	}

	public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
