/*
 * Inflates three layouts through data binding under Robolectric with the app theme, and checks
 * that bound variables reach their views after executePendingBindings. The tests cover an included
 * action-bar binding's title and back-click listener, the introduction title showing and hiding
 * with its text, and which view ids the icon fields hold.
 */
package com.veldetro.andriod.care.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvofen.client.business.databinding.ActionBarBinding;
import com.veldetro.andriod.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Variables show on their views after executePendingBindings, in a binding and in an included one. */
@RunWith(RobolectricTestRunner.class)
public class BindingVariablesTest {
    /**
     * Wrapped in AppTheme so that attributes the layouts take from the theme resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void includedActionBarShowsTitleAndTakesBackClicks() {
        ActivityRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false);
        assertTrue(binding.actionBar instanceof ActionBarBinding);
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] clicked = {false};
        binding.actionBar.setTitle("Sign up");
        binding.actionBar.setLeftClickListener(v -> clicked[0] = true);
        // Until this call the title and listener are only pending, and the assertions below would
        // see the views unchanged.
        binding.executePendingBindings();

        assertEquals("Sign up", binding.actionBar.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.actionBar.titleText.getVisibility());
        binding.actionBar.leftIcon.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void introductionTitleShowsOnlyWhenSet() {
        ActivityIntroductionPageBinding binding = ActivityIntroductionPageBinding.inflate(inflater);
        binding.setTitle("Learn words");
        binding.executePendingBindings();
        assertEquals("Learn words", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());

        // An empty string, not only null, must hide the title view.
        binding.setTitle("");
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.titleText.getVisibility());
    }

    @Test
    public void boundAccountIconsAreTheirOwnRows() {
        FragmentUsercenterEditPhoneBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_usercenter_edit_phone, null, false);
        // The field names differ from the view ids: wechatIcon is bound to unbind_wechat_image and
        // qqIcon to unbind_qq_image.
        assertEquals(R.id.unbind_wechat_image, binding.wechatIcon.getId());
        assertEquals(R.id.unbind_qq_image, binding.qqIcon.getId());
    }
}
