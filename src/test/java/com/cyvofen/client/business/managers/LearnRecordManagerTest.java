/*
 * Exercises the learn-record manager for the current user: words marked learned or wrong are kept
 * on the device, counted for today and for the loaded book, and the records not yet synced are
 * uploaded to the server the Backend rule runs. Each test registers StatLogProvider under its
 * authority first, so content-resolver calls to that authority resolve inside Robolectric. The
 * first test makes a freshly registered user current in UserManager before any record is added, so
 * the records and the unsynced counts belong to that user's unique id. The second test sets no
 * user and reads the id back from the manager.
 */
package com.cyvofen.client.business.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.cyvofen.client.business.dataset.models.ScheduleRecord;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.ScheduleDao;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.unified_user_service.UserLoginResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user's learned words: counted on the device, uploaded to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LearnRecordManagerTest {
    @Rule
    public final Backend backend = new Backend(true);

    @Test
    public void learnedWordsCountTodayAndPerBookAndUploadOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
        UserLoginResult login = backend.register("13900000003", "md5");
        UserRecord user = new UserRecord();
        user.setUniqueId(login.unique_id);
        user.setToken(login.access_token);
        UserManager.getInstance().setCurrentUser(user);
        LearnRecordManager records = LearnRecordManager.getInstance();

        // The book is loaded before any word is added, so the counts below are against book 1.
        records.loadBookWords(1);
        records.addLearned(101, 0L, 0);
        records.addLearned(102, 0L, 0);
        // A second add of an already learned word: the counts below show that it does not add to
        // them.
        records.addLearned(101, 0L, 0);
        records.removeLearned(102);

        assertTrue(records.isLearned(101));
        assertFalse(records.isLearned(102));
        // Worked count: 101 added twice and 102 added then removed leaves one word learned today.
        assertEquals(1, records.getTodayLearnedCount());
        // Book 1 holds 12 words in the catalogue (see BookListManagerTest), so one learned word
        // leaves 11.
        assertEquals(11, records.getRemainCount());
        // Two unsynced records, one for each distinct word touched: the removal of 102 still waits
        // for upload, and the repeated add of 101 adds no record.
        assertEquals(2, LearnRecordManager.countUnsynced(context, login.unique_id));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // uploadRecords needs an Activity and returns an Observable of the number uploaded;
        // toBlocking().single() waits for that one value.
        assertEquals(Integer.valueOf(2), records.uploadRecords(activity).toBlocking().single());
        assertEquals(0, LearnRecordManager.countUnsynced(context, login.unique_id));

        // the second book (6 words, apple not among them): its own count, and a start over leaves apple
        ScheduleRecord plan = ScheduleDao.queryRecord(login.unique_id);
        // The plan is saved with the new book id before that book is loaded, so the manager reads
        // book 2 as the current book.
        plan.bookId = 2;
        ScheduleDao.saveRecord(context, plan);
        records.loadBookWords(2);
        records.addLearned(103, 0L, 0);
        // Only book 2's words count, so 101, learned in book 1, is not included.
        assertEquals(1, records.getTotalLearnedCount());
        // Starting over clears only the loaded book: 103 goes, and 101 from book 1 stays learned.
        records.removeAllLearned();
        assertFalse(records.isLearned(103));
        assertTrue(records.isLearned(101));
    }

    @Test
    public void wrongAnswersBeforeLearningStayWithTheLearnRecord() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(StatLogProvider.class, StatLogProvider.AUTHORITY);
        // No user is set here, so the unsynced count below is keyed by whatever id the manager
        // reports.
        LearnRecordManager records = LearnRecordManager.getInstance();

        records.addWrong(103);
        records.addWrong(103);
        // a wrong answer alone neither learns the word nor waits for upload
        assertFalse(records.isLearned(103));
        assertEquals(0, LearnRecordManager.countUnsynced(context, records.getUserId()));
        records.addLearned(103, 0L, 0);
        records.addWrong(103);

        assertEquals(1, records.getLearnedWords().size());
        // Worked count: two wrong answers before learning and one after give 3 on the single
        // learned record.
        assertEquals(3, records.getLearnedWords().get(0).wrongCount);
        // Only the learned word waits for upload; the earlier wrong answers added no record of
        // their own.
        assertEquals(1, LearnRecordManager.countUnsynced(context, records.getUserId()));
    }
}
