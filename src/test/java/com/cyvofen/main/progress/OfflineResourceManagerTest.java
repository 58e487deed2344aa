/*
 * Loads day 1 of the current book for a user with id 7 and a saved token, then downloads every
 * word through the Backend rule. The test expects state 1 before the download, 12 words downloaded
 * and none remaining after it. Day 2 then reports state 6 as soon as it is loaded, without a new
 * download. OfflineResourceManager is a singleton, so its status carries over between the loadDay
 * calls.
 */
package com.cyvofen.main.progress;

import static org.junit.Assert.assertEquals;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.online.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloading the current book's word data from the backend stand-in (12 words) for offline use. */
@RunWith(RobolectricTestRunner.class)
public class OfflineResourceManagerTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        UserRecord user = new UserRecord();
        user.setUniqueId(7);
        UserManager.getInstance().setCurrentUser(user);
        PreferenceHelper.putString("user_token", "token");
    }

    @After
    public void tearDown() {
        UserManager.getInstance().setCurrentUser(null);
    }

    @Test
    public void downloadsEveryWordThenFindsThemOnTheDevice() throws Exception {
        OfflineResourceManager manager = OfflineResourceManager.getInstance();
        manager.loadDay(RuntimeEnvironment.getApplication(), 1);
        assertEquals(1, manager.getStatus().state);
        // startDownload runs when observeStatus is subscribed, so no status emitted by the
        // download is missed. The filter also stops on any status with a message, so a failure
        // reaches the assertions instead of blocking forever.
        OfflineResourceManager.Status done = manager.observeStatus()
                .doOnSubscribe(manager::startDownload)
                .filter(s -> s.state == 6 || s.message != null).toBlocking().first();
        assertEquals(12, done.downloaded);
        assertEquals(0, manager.getRemainCount());
        manager.loadDay(RuntimeEnvironment.getApplication(), 2);
        assertEquals(6, manager.getStatus().state);
    }
}
