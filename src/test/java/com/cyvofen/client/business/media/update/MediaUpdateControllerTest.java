/*
 * Runs one media update cycle over a simulated Wi-Fi connection and checks three things: the
 * result code passed to the callback, the two media packages written under PathUtil.BCZ_HOME, and
 * the word media stored in the word-lock database for the book's words.
 */
package com.cyvofen.client.business.media.update;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.online.server.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** One media update cycle against the backend stand-in's resource service and files. */
@RunWith(RobolectricTestRunner.class)
public class MediaUpdateControllerTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCycleDownloadsTheMediaPackagesAndReportsSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the app an active, connected Wi-Fi network before the cycle starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File promotion = new File(PathUtil.BCZ_HOME, "media/promotion.zip");
        File constant = new File(PathUtil.BCZ_HOME, "media/constant.zip");
        // Removing any earlier packages first means a non-zero length below can only come from
        // this cycle's download.
        promotion.delete();
        constant.delete();

        AtomicReference<Integer> result = new AtomicReference<>();
        // The callback turns an unchanged result into -100, so a cycle that changed nothing cannot
        // pass for RESULT_SUCCESS: changed=false with any code gives -100 and fails the assertion.
        MediaUpdateController.create(context, (changed, code) -> result.set(changed ? code : -100)).start();
        // start returns before the cycle ends; await polls until the callback has stored a value.
        await(() -> result.get() != null);

        assertEquals(Integer.valueOf(MediaUpdateController.RESULT_SUCCESS), result.get());
        assertTrue(promotion.length() > 0);
        assertTrue(constant.length() > 0);
        // the media of the book's changed words are stored for the lock screen, FM and word TV
        assertEquals("apple", WordLockHelper.queryWordMediaRecord(context, "101").getWord());
    }
}
