/*
 * Checks that collected words stay in step with the Backend rule in both directions. Each test
 * registers a user, stores its token, starts the singleton manager, then changes words through the
 * manager and reads the server's list directly over RPC. The first test also clears local storage
 * and the stored version to show that a refresh pulls the word back with details the client never
 * sent.
 */
package com.cyvofen.client.business.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.prefs.CollectWordTable;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.user_study_api.UserStudyApiService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Collected words kept in step with the backend stand-in, both ways. */
@RunWith(RobolectricTestRunner.class)
public class CollectWordsManagerTest {
    /**
     * A JUnit rule, so the backend is set up and taken down around every test.
     */
    @Rule
    public final Backend backend = new Backend(true);
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The manager is a process-wide singleton; init in setUp prepares it again for each test's
     * user.
     */
    private final CollectWordsManager manager = CollectWordsManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // Registers StatLogProvider under its authority, so code resolving that authority in
        // Robolectric reaches this provider.
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
        // The token of a freshly registered user goes under user_token, so requests from the
        // manager and RPC client carry it.
        PreferenceHelper.putString("user_token", backend.register("13900000002", "md5").access_token);
        manager.init(context);
    }

    private static UserStudyApiService.Client server() {
        // Blocks until the RPC observable emits one client; single() throws if it emits none or
        // more than one.
        return RpcClient.<UserStudyApiService.Client>observeClient("/rpc/user_study").toBlocking().single();
    }

    private static <T> T await(rx.Observable<T> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // A value and an error both go into the same reference, so an error comes back as the
        // Throwable instead of T and fails the caller's equality check.
        observable.subscribe(result::set, result::set);
        // Waits until the reference is set; a stream that finishes without emitting, or emits
        // null, never meets the condition.
        Backend.await(() -> result.get() != null);
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    @Test
    public void aWordCollectedHereReachesTheServerAndComesBackOnAnotherDevice() throws Exception {
        CollectWordRecord apple = new CollectWordRecord();
        apple.universeTopicId = UniverseTopicId.make(1, 101);
        // The add is expected to finish with 0, and the word is then known locally by its topic
        // id, 101.
        assertEquals(Integer.valueOf(0), await(manager.addCollectWordAsync(apple)));
        assertTrue(manager.isCollected(101));
        // Reads the server's list directly, so this proves the word was sent and not just stored
        // here.
        assertEquals(101, server().get_all_collect_words_v2().get(0).topic_id);

        // a fresh device: nothing stored, no version
        CollectWordTable.saveAll(context, java.util.Collections.<CollectWordRecord>emptyList());
        // Zeroing the stored version, with the table emptied and memory reset, makes the client
        // look like a new device that has to fetch everything.
        PrefsDb.putLong(context, "user.collect_words_version", 0);
        manager.reset();
        // The refresh is expected to report true, meaning it pulled the server's list.
        assertTrue(CollectWordsManager.checkAndRefreshAsync().toBlocking().single());

        assertTrue(manager.isCollected(101));
        CollectWordRecord stored = CollectWordTable.getAll(context).get(0);
        assertEquals("apple", stored.word);
        // Only the topic id was sent, so the word and its Chinese meaning here come from the
        // server.
        assertEquals("苹果", stored.meanCn);
    }

    @Test
    public void aWordRemovedHereLeavesTheServer() throws Exception {
        CollectWordRecord book = new CollectWordRecord();
        book.universeTopicId = UniverseTopicId.make(1, 103);
        // The word is added and awaited first, so the removal works on a word the server already
        // holds.
        await(manager.addCollectWordAsync(book));

        // Removal is expected to finish with 0, like the add.
        assertEquals(Integer.valueOf(0), await(manager.removeCollectWordAsync(103)));

        assertFalse(manager.isCollected(103));
        assertTrue(server().get_all_collect_words_v2().isEmpty());
        // The word has to be gone from memory, from the server and from the local table.
        assertTrue(CollectWordTable.getAll(context).isEmpty());
    }
}
