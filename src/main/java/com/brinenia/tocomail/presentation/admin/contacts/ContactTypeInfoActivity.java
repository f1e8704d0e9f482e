/*
 * Static help screen describing contact types, opened with show and closed by its back button.
 * onCreate keeps the soft keyboard hidden, applies the app font to every text view under the root
 * view, and then re-renders three text views. Each of the three keeps its layout text but has the
 * word named in a matching string resource made bold.
 */
package com.brinenia.tocomail.presentation.admin.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

public class ContactTypeInfoActivity extends BrineniaActivity {
    public static void show(Context context) {
        // Started with startActivity, not for a result, since the screen returns nothing.
        context.startActivity(new Intent(context, ContactTypeInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests that the soft keyboard stay hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_contact_type_info);

        // Fonts are applied before the bold spans are set below, so the spans go onto views that
        // already have the app font.
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                ContactTypeInfoActivity.this.finish();
            }
        });

        TextView contactInfoText1 = (TextView) findViewById(R.id.contact_info_text1);
        // The current text is read from the view itself, so the layout text is the source and
        // boldWord only marks the word given by the string resource.
        contactInfoText1.setText(TextUtils.boldWord(contactInfoText1.getText().toString(), getString(R.string.contact_info_text1_bold)));

        TextView contactInfoText2 = (TextView) findViewById(R.id.contact_info_text2);
        contactInfoText2.setText(TextUtils.boldWord(contactInfoText2.getText().toString(), getString(R.string.contact_info_text2_bold)));

        TextView contactInfoText3 = (TextView) findViewById(R.id.contact_info_text3);
        contactInfoText3.setText(TextUtils.boldWord(contactInfoText3.getText().toString(), getString(R.string.contact_info_text3_bold)));
    }
}
