/*
 * Shows a prompt offering a reading and a listening vocabulary test, with part of its subtitle
 * coloured. Each test button opens the matching web test through the intent factory and then
 * finishes this screen, so leaving the test does not come back here; the back view only finishes.
 */
package com.cyvofen.client.wordtesting.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.base.BaseActivity;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.RoundedButton;
import com.cyvofen.client.wordtesting.R;

public class AutoPopActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_pop);

        findViewById(R.id.back).setOnClickListener(this);

        final TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        final String subTitle = getString(R.string.wordtesting_auto_pop_subtitle);
        final SpannableString subTitleSpannable = new SpannableString(subTitle);
        final int subTitleColor = 0xff35b9e4;
        // Colours the characters at indices 4 to 6, since end index 7 is exclusive; the subtitle
        // string must have at least 7 characters or setSpan throws IndexOutOfBoundsException.
        subTitleSpannable.setSpan(new ForegroundColorSpan(subTitleColor), 4, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtitleView.setText(subTitleSpannable);

        ((RoundedButton) findViewById(R.id.reading_vocab_button)).setOnClickListener(this);
        ((RoundedButton) findViewById(R.id.listening_vocab_button)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these three views were given this listener; any other id falls through and nothing
        // happens.
        int viewId = v.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.reading_vocab_button) {
            BczWebActivityIntentFactory.BcziReadTest.go(this);
            finish();
        } else if (viewId == R.id.listening_vocab_button) {
            BczWebActivityIntentFactory.BcziListenerTest.go(this);
            finish();
        }
    }
}
