package com.cyvofen.client.business.media.update;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvofen.client.business.util.PathUtil;
import com.cyvofen.online.server.StubServer;

import org.junit.After;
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

    @After
    public void tearDown() {
        StubServer.stop();
        System.clearProperty("care.server");
    }

    @Test
    public void aCycleDownloadsTheMediaPackagesAndReportsSuccess() throws Exception {
        System.setProperty("care.server", "http://127.0.0.1:" + StubServer.start(0));
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File promotion = new File(PathUtil.BCZ_HOME, "media/promotion.zip");
        File constant = new File(PathUtil.BCZ_HOME, "media/constant.zip");
        promotion.delete();
        constant.delete();

        AtomicReference<Integer> result = new AtomicReference<>();
        MediaUpdateController.create(context, (changed, code) -> result.set(changed ? code : -100)).start();
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        assertEquals(Integer.valueOf(MediaUpdateController.RESULT_SUCCESS), result.get());
        assertTrue(promotion.length() > 0);
        assertTrue(constant.length() > 0);
    }
}
