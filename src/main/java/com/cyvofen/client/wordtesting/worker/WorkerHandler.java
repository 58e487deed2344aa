/*
 * Runs word loading on a background HandlerThread and reports back on the thread that created the
 * handler. requestWords posts a request tagged with a caller-chosen int (Message.what) to the
 * worker. The worker finds the current book, loads the words into its WordListStore, and replies
 * to this handler with the same tag. handleMessage then calls onWorkDone, which subclasses
 * override.
 */
package com.cyvofen.client.wordtesting.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.cyvofen.client.business.a.Book;
import com.cyvofen.client.business.a.BookLoader;

import java.util.List;

public class WorkerHandler extends Handler {

    private Looper looper;

    private Handler workerHandler;

    private static final int WHAT_LOAD = 0;

    /**
     * The no-arg Handler constructor binds this object to the calling thread's Looper, so it must
     * be built on a thread that has one, and that thread receives the replies.
     */
    public WorkerHandler() {

        final HandlerThread workerThread = new HandlerThread("DaosHandlerWorker");
        workerThread.start();

        looper = workerThread.getLooper();
        workerHandler = new WorkerThreadHandler(looper);
    }

    /**
     * A second call returns at once because looper is already null.
     */
    public void stop() {

        if (looper == null) {
            return;
        }

        looper.quit();
        looper = null;

        // Pending messages are cleared in both queues so that no queued reply reaches onWorkDone
        // after stop.
        removeCallbacksAndMessages(null);

        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
        }
    }

    public void requestWords(int fragmentTag, List<String> words) {
        // Only the latest request for a tag is kept: an older one still waiting in the queue is
        // dropped.
        workerHandler.removeMessages(fragmentTag);

        Message message = workerHandler.obtainMessage(fragmentTag);

        final WordListRequest request  = new WordListRequest();
        request.handler = this;
        request.words = words;

        // what carries the tag and arg1 carries the command, and the worker's reply copies both.
        message.arg1 = WHAT_LOAD;
        message.obj = request;
        workerHandler.sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        int fragmentTag = msg.what;
        int cmd = msg.arg1;

        if (cmd == WHAT_LOAD) {
            onWorkDone(fragmentTag);
        }
    }

    /**
     * Does nothing here and exists to be overridden.
     */
    public void onWorkDone(int fragmentTag) { }

    private class WorkerThreadHandler extends Handler {

        private WordListStore wordStore = new WordListStore();

        public WorkerThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            WordListRequest receivedObj = (WordListRequest)msg.obj;
            int fragmentTag = msg.what;
            int cmd = msg.arg1;

            if (cmd == WHAT_LOAD) {

                // With no stored book, or a negative id, nothing is loaded, but the reply is still
                // sent.
                int bookId = -1;

                Book currentBook = BookLoader.loadFromDb();

                if (currentBook != null) {
                    bookId = currentBook.getBookId();
                }

                if (bookId >= 0) {
                    wordStore.load(bookId, receivedObj.words);
                }
            }

            // Reply on the caller's thread with the same tag and command
            Message sendingMessage = receivedObj.handler.obtainMessage(fragmentTag);
            sendingMessage.obj = receivedObj;
            sendingMessage.arg1 = cmd;
            sendingMessage.sendToTarget();
        }

    };

    /**
     * Carries the words and the handler that receives the reply.
     */
    private static final class WordListRequest {
        public Handler handler;
        public List<String> words;
    }

}
