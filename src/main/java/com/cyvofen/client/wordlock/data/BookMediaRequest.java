/*
 * Fetches the update list for the current book, keeps the first limit topic ids in the server's
 * order, then fetches media for those ids in one more call. Each WordMedia becomes a WordInfo
 * whose media record is the same object later written to the database. The rows are written in one
 * batch before the words are returned, so the database already holds every returned word.
 */
package com.cyvofen.client.wordlock.data;

import android.content.Context;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.wordlock.data.db.WordLockHelper;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.online.resource_api.ResourceService;
import com.cyvofen.online.resource_api.WordMedia;
import com.cyvofen.online.resource_api.WordMediaUpdateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the first words of the current book with their media from /rpc/resource_api, keeps the
 * rows in the word lock's database and resolves their poster files; the lock screen, the FM and
 * the word TV show these words. Submit it to ThriftClientManager and take the words in onResult.
 */
public class BookMediaRequest extends ThriftRequest<ResourceService.Client, List<WordInfo>> {
    private final Context context;
    private final int limit;

    public BookMediaRequest(Context context, int limit) {
        super("/rpc/resource_api");
        // Keeps only the application context, so the request never holds on to an activity while
        // it waits in the background.
        this.context = context.getApplicationContext();
        this.limit = limit;
    }

    @Override
    protected List<WordInfo> doInBackground(ResourceService.Client client) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // The loop reads the whole list but stops adding once ids reaches limit; with a limit of 0
        // or below, ids stays empty and the next call gets an empty list.
        for (WordMediaUpdateInfo info : client.get_word_media_update_info(WordLockHelper.getBookId())) {
            if (ids.size() < limit) {
                ids.add(info.topic_id);
            }
        }
        List<WordInfo> words = new ArrayList<>();
        List<WordMediaRecord> records = new ArrayList<>();
        for (WordMedia media : client.get_media_by_topic_ids(ids)) {
            WordInfo info = new WordInfo();
            info.word = Word.fromWordMedia(media);
            info.media = WordMediaRecord.fromWordMedia(media);
            info.media.initPosterFiles();
            words.add(info);
            records.add(info.media);
        }
        // Writes only after every media item has converted, so an exception while converting
        // leaves the table unchanged.
        WordLockHelper.insertWordMediaRecords(context, records);
        return words;
    }
}
