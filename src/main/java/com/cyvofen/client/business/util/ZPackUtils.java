/*
 * Turns a topic's stored resource paths into something playable or loadable: URLs and absolute
 * paths pass through unchanged, and relative paths are placed under PathUtil.BCZ_HOME.
 */
package com.cyvofen.client.business.util;

import android.text.TextUtils;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.common.picparser.creator.PicCreator;

import java.io.File;

/**
 * A topic's audio and images, whether their path is a URL or a file of the book's resources under
 * PathUtil.BCZ_HOME.
 */
public final class ZPackUtils {

    private ZPackUtils() {
    }

    private static boolean isUrl(String path) {
        // Any "://" counts as a URL, whatever the scheme.
        return path.contains("://");
    }

    private static String resolve(String path) {
        // "img/a.jpg" becomes PathUtil.BCZ_HOME + "img/a.jpg"; "/x/a.jpg" and any URL stay as they
        // are.
        return isUrl(path) || path.startsWith("/") ? path : PathUtil.BCZ_HOME + path;
    }

    /**
     * Plays the path; an empty path plays nothing.
     */
    public static void loadAudioCompat(AudioPlayer player, TopicRecord record, String path) {
        if (!TextUtils.isEmpty(path)) {
            player.play(resolve(path));
        }
    }

    public static PicCreator loadImageCompat(TopicRecord record, String path) {
        // A null path is read as "", which resolve turns into BCZ_HOME itself.
        String resolved = resolve(path == null ? "" : path);
        // URLs go to PicParser as strings and everything else as a File.
        return isUrl(resolved) ? PicParser.load(resolved) : PicParser.load(new File(resolved));
    }

    public static int getZpkTagIdCompat(TopicRecord record) {
        return TopicIdMapingUtils.getTagId(record.topicId);
    }
}
