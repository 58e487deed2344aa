/*
 * Starts a background book load and forwards its outcome to one stored listener, passing null to
 * it when loading fails.
 */
package com.cyvofen.client.business.a;

public class BookPresenter implements BookCallback {
    private BookListener listener;

    @Override
    public void onResult(Object result) {
        Book book = (Book) result;
        notifyBook(book);
    }
    @Override
    public void onFailed(Void failedReason) {
        if (listener != null) {
            listener.onBookLoaded(null);
        }
    }
    @Override
    public void onProgress(int progress) {

    }

    /**
     * A later call replaces the stored listener, and LoadBookTask.create cancels any pending task
     * keyed to this presenter's class.
     */
    public void loadBook(BookListener listener) {
        this.listener = listener;
        LoadBookTask.create(this).execute();
    }

    public void notifyBook(Book book) {
        if (listener != null) {
            listener.onBookLoaded(book);
        }
    }


    public interface BookListener {
        void onBookLoaded(Book book);
    }
}
