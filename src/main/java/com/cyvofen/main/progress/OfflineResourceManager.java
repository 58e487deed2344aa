/*
 * Keeps each book's word entries on the device and reports progress through one status stream.
 * loadDay counts the saved entries against the total written by the last download, loads them into
 * ResourceCache and publishes 6 when all are present, or 1 otherwise. startDownload publishes 2
 * and runs download on an io thread. download fetches the book's word list, writes its size as the
 * total, then fetches and saves each missing entry, publishing 3 per word, 4 on pause and 6 at the
 * end. Every publish replaces the whole Status, and state 2 or 3 blocks both a new load and a
 * second download.
 */
package com.cyvofen.main.progress;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.module.AppModule;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Offline word data of the current book: every word's entry (meanings, sentences, media paths)
 * fetched from the resource service and kept on the device, so the book can be studied without
 * a network. Its Status tells the learn card what to show.
 */
public final class OfflineResourceManager {

    /** What the offline data is doing; state 0 detecting, 1 not (all) downloaded, 2 preparing, 3 downloading, 4 paused, 6 finished. */
    public static final class Status {
        /**
         * Codes as listed on the class; 5 is never published here.
         */
        public int state;
        /** A word for the user (shown as a toast), or null. */
        public String message;
        /**
         * Word count of the book as last fetched or read from the total file; 0 while not yet
         * known.
         */
        public int total;
        /**
         * Saved entries found in the book folder when the status was published.
         */
        public int downloaded;

        Status(int state, int total, int downloaded, String message) {
            this.state = state;
            this.total = total;
            this.downloaded = downloaded;
            this.message = message;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "state=%d %d/%d %s", state, downloaded, total, message);
        }
    }

    private static final OfflineResourceManager INSTANCE = new OfflineResourceManager();
    private static final String TOTAL_FILE = "total";

    /**
     * Starts at detecting with zero counts; as a BehaviorSubject it hands new subscribers the
     * latest Status at once, and getStatus reads that same value.
     */
    private final BehaviorSubject<Status> status = BehaviorSubject.create(new Status(0, 0, 0, null));
    /**
     * Set from any thread by pauseDownload and read by the io thread between words, hence
     * volatile.
     */
    private volatile boolean paused;
    /**
     * -1 until loadDay first runs.
     */
    private volatile int loadedDay = -1;

    private OfflineResourceManager() {
    }

    public static OfflineResourceManager getInstance() {
        return INSTANCE;
    }

    public Status getStatus() {
        return status.getValue();
    }

    public Observable<Status> observeStatus() {
        return status.asObservable();
    }

    public int getLoadedDay() {
        return loadedDay;
    }

    /** Words of the book not yet on the device. */
    public int getRemainCount() {
        Status s = getStatus();
        // Clamped so a count above the total never yields a negative remainder.
        return Math.max(0, s.total - s.downloaded);
    }

    /**
     * Takes the given study day as the loaded one: checks which of the book's words are on the
     * device and reads them into ResourceCache. Runs on the caller's (background) thread.
     */
    public void loadDay(Context context, int day) {
        // Recorded even when the check below returns early, so getLoadedDay reflects the latest
        // request.
        loadedDay = day;
        // While preparing or downloading, the running download owns the status, and a load here
        // would overwrite its progress.
        if (getStatus().state == 2 || getStatus().state == 3) {
            return;
        }
        // Back to detecting with zero counts while the folder is read.
        publish(0, 0, 0, null);
        File dir = bookDir();
        int total = readTotal(dir);
        int downloaded = countWords(dir);
        ResourceCache.getInstance().load(dir);
        // Finished needs a known total: total 120 with 120 files gives 6, total 120 with 80 files
        // gives 1, and a missing total file (read as 0) always gives 1.
        publish(total > 0 && downloaded >= total ? 6 : 1, total, downloaded, null);
    }

    /** Downloads the words of the current book that are not on the device yet, in the background. */
    public void startDownload() {
        Status s = getStatus();
        // A second start is ignored while one is preparing or running.
        if (s.state == 2 || s.state == 3) {
            return;
        }
        // Cleared before the task starts, so an earlier pause does not stop this run at once.
        paused = false;
        publish(2, s.total, s.downloaded, null);
        // The boolean result is dropped, so observers see progress only through publish. On error
        // the status becomes 4 when a total is known, else 1, with a message for the user. Either
        // state lets startDownload run again.
        Observable.fromCallable(this::download).subscribeOn(Schedulers.io()).subscribe(done -> { }, e -> {
            Logger2.error("OfflineResourceManager", "download", e);
            Status now = getStatus();
            publish(now.total > 0 ? 4 : 1, now.total, now.downloaded, "下载失败，请稍后重试");
        });
    }

    public void pauseDownload() {
        paused = true;
    }

    private boolean download() throws Exception {
        BookRecord book = UserManager.getInstance().getCurrentBook();
        // With no current book, the status is reported as not downloaded with no counts.
        if (book == null) {
            publish(1, 0, 0, null);
            return false;
        }
        File dir = bookDir();
        ResourceService.Client client = new RpcRequest<ResourceService.Client>("/rpc/resource_api").build();
        List<WordMediaUpdateInfo> words = client.get_word_media_update_info(book.bookId);
        // Written before any entry, so loadDay can later tell a full folder from a partial one.
        writeTotal(dir, words.size());
        TSerializer serializer = new TSerializer(new TCompactProtocol.Factory());
        // Starts from what earlier runs saved, so a resumed download continues the count.
        int downloaded = countWords(dir);
        for (WordMediaUpdateInfo word : words) {
            File file = new File(dir, String.valueOf(word.topic_id));
            // Saved words are skipped, which makes the loop resume where an earlier run stopped.
            if (file.exists()) {
                continue;
            }
            // Checked only before fetching a missing word, so a pause takes effect after the
            // current entry has been saved.
            if (paused) {
                publish(4, words.size(), downloaded, null);
                return false;
            }
            publish(3, words.size(), downloaded, null);
            TopicResourceV2 entry = client.get_topic_resource_v2(word.topic_id, book.bookId);
            byte[] bytes = serializer.serialize(entry);
            // Written outside the book folder, so countWords and ResourceCache never see a
            // half-written entry; the rename then makes the finished file appear under its topic
            // id.
            File temp = new File(dir.getParentFile(), dir.getName() + "_" + word.topic_id + ".tmp");
            OutputStream out = new FileOutputStream(temp);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            if (!temp.renameTo(file)) {
                // A failed rename ends the run through the error handler in startDownload.
                throw new IOException("rename failed: " + temp);
            }
            downloaded++;
        }
        publish(6, words.size(), downloaded, null);
        return true;
    }

    /** A word entry saved on the device, or null. */
    static TopicResourceV2 readWord(File file) {
        try {
            TopicResourceV2 entry = new TopicResourceV2();
            // Parses the same compact protocol that download used to serialize the entry.
            new TDeserializer(new TCompactProtocol.Factory()).deserialize(entry, readBytes(file));
            return entry;
        } catch (Exception e) {
            // Any read or parse failure, including a missing file, gives null.
            return null;
        }
    }

    private void publish(int state, int total, int downloaded, String message) {
        status.onNext(new Status(state, total, downloaded, message));
    }

    private static File bookDir() {
        BookRecord book = UserManager.getInstance().getCurrentBook();
        // Folder offline/<bookId> under the app's files dir, or the folder for id 0 when there is
        // no current book; it is created on every call.
        File dir = new File(AppModule.getContext().getFilesDir(), "offline/" + (book == null ? 0 : book.bookId));
        dir.mkdirs();
        return dir;
    }

    private static int readTotal(File dir) {
        try {
            // A missing or unreadable total reads as 0, which loadDay treats as not finished.
            return Integer.parseInt(new String(readBytes(new File(dir, TOTAL_FILE))).trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    private static void writeTotal(File dir, int total) throws IOException {
        OutputStream out = new FileOutputStream(new File(dir, TOTAL_FILE));
        try {
            out.write(String.valueOf(total).getBytes());
        } finally {
            out.close();
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    private static int countWords(File dir) {
        // Counts every name except the total file; a folder that can't be listed gives null, which
        // counts as 0.
        String[] names = dir.list((d, name) -> !TOTAL_FILE.equals(name));
        return names == null ? 0 : names.length;
    }
}
