/*
 * Shows a choice screen whose close, reading-test and listening-test buttons share one
 * ThrottledClickListener. Each of the two test buttons opens its web test and then closes this
 * screen.
 */
package com.cyvofen.client.wordtesting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyvofen.base.BaseActivity;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.wordtesting.R;

public class VocabularyTestGuideActivity extends BaseActivity {

  private ThrottledClickListener clickListener = new ThrottledClickListener() {
    @Override public void onClick(View v) {
      // The superclass handler runs for every click before the id is dispatched.
      super.onClick(v);

      int id = v.getId();
      if (id == R.id.close) {
        finish();
      } else if (id == R.id.test_reading) {
        BczWebActivityIntentFactory.BcziReadTest.go(VocabularyTestGuideActivity.this);

        finish();
      } else if (id == R.id.test_listening) {
        BczWebActivityIntentFactory.BcziListenerTest.go(VocabularyTestGuideActivity.this);

        finish();
      }
    }
  };

  /**
   * All three buttons are wired to the one listener, and every id it handles finishes this
   * activity.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vocabulary_test_guide);

    findViewById(R.id.close).setOnClickListener(clickListener);
    findViewById(R.id.test_reading).setOnClickListener(clickListener);
    findViewById(R.id.test_listening).setOnClickListener(clickListener);
  }

  /**
   * Starts the screen from any Context with an explicit intent that carries no extras.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, VocabularyTestGuideActivity.class));
  }
}
