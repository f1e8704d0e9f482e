/*
 * Shows a static subscription information screen. show starts it without expecting a result;
 * onCreate applies the app font to all text under the root view, and the back control closes it.
 */
package com.brinenia.tocomail.uiadmin.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

public class AdminSubscriptionInfoActivity extends BrineniaActivity {
	public static void show(Context context) {
		Intent intent = new Intent(context, AdminSubscriptionInfoActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_subscription_info);

		FontManager.fontToAllTextView(findViewById(R.id.rootview));

		findViewById(R.id.back).setOnClickListener((v) -> finish());
	}
}
