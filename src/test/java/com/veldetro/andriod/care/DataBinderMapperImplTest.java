/*
 * Takes the data-binding mapper generated for the app together with the mappers it names as
 * dependencies, and for each field name of R.layout asks every mapper whether it maps that layout.
 * Each mapped layout is inflated with an activity's inflater and must give a binding whose root
 * has no tag left; its pending bindings are then run. The test fails if no layout is mapped at
 * all.
 */
package com.veldetro.andriod.care;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout the four mappers name inflates through DataBindingUtil into its binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /** The activity the test built, destroyed after it. */
    private ActivityController<AppCompatActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        List<DataBinderMapper> mappers = new ArrayList<>();
        mappers.add(new DataBinderMapperImpl());
        // Adds the mappers the generated one depends on, so layouts bound in other modules are
        // tried as well.
        mappers.addAll(mappers.get(0).collectDependencies());
        // An activity's inflater, so that a layout's <fragment> inflates too.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        FrameLayout parent = new FrameLayout(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // Mappers key layouts by this tag form, so the file activity_main gives
            // "layout/activity_main_0"; getLayoutId returns 0 when that mapper does not know the
            // layout.
            String tag = "layout/" + field.getName() + "_0";
            for (DataBinderMapper mapper : mappers) {
                if (mapper.getLayoutId(tag) == 0) {
                    continue;
                }
                // A layout known to two mappers is inflated once for each of them, so count can
                // exceed the number of layouts.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, false);
                assertNotNull(field.getName(), binding);
                assertNull(field.getName(), binding.getRoot().getTag());
                binding.executePendingBindings();
                count++;
            }
        }
        assertTrue(count > 0);
    }
}
