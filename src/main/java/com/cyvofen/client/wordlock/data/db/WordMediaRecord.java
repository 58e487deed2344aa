/*
 * Holds one word's text and media data (audio paths, tv path and snapshot, poster package name and
 * update times), and decides whether its poster can be shown or must be fetched. Records are built
 * from the online WordMedia by fromWordMedia or fromList, or from a Parcel. None of these resolves
 * poster files, so initPosterFiles must run before posterMissed, posterAvailable or getPosterMeta
 * give useful answers. defaultPosterWord is the exception, because it fills the files and meta
 * directly from SwitchPosterFiles. An update time of zero means the tv or poster is absent, and
 * every poster check starts from posterupdate.
 */
package com.cyvofen.client.wordlock.data.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cyvofen.client.business.util.JsonSerializer;
import com.cyvofen.client.business.util.PosterZPackUtils;
import com.cyvofen.client.wordlock.poster.PosterStorage;
import com.cyvofen.client.wordlock.poster.SwitchPosterFiles;
import com.cyvofen.online.resource_api.WordMedia;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordMediaRecord implements Parcelable {

    /**
     * Values for posterType; initPosterFiles can raise a record to ILLUSTRATION but never sets it
     * back to NORMAL.
     */
    public static final int POSTER_TYPE_NORMAL = 0;
    public static final int POSTER_TYPE_ILLUSTRATION = 1;

    /**
     * Maps six field names to database column names; the static block fills it, and its column
     * names are the same six listed in MIN_PROJECTION.
     */
    public static final Map<String, String> COLUMN_MAP = new ArrayMap<>();

    private String wordid;
    private String word;
    private String cnmean;
    private String example;
    private String wordtype;
    private String fmpath;
    private String highfmpath;
    private String tvpath;
    private String tvSnapshotPath;
    private String posterZpk;
    private long fmupdate;
    private long tvupdate;
    private long posterupdate;
    private int posterType = POSTER_TYPE_NORMAL;

    /**
     * These four fields are not parcelled and start null; only initPosterFiles, setPosterMeta or
     * defaultPosterWord fill them.
     */
    private File posterRawFile;
    private File posterBlurFile;
    private File posterBarFile;
    private PosterZPackUtils.PosterMeta posterMeta;

    static {
        COLUMN_MAP.put("wordid", "topic_id");
        COLUMN_MAP.put("tvpath", "tv_path");
        COLUMN_MAP.put("tvSnapshotPath", "tv_snapshot_path");
        COLUMN_MAP.put("posterZpk", "poster_zpk");
        COLUMN_MAP.put("tvupdate", "tv_updated_at");
        COLUMN_MAP.put("posterupdate", "poster_updated_at");
    }

    public static final String[] MIN_PROJECTION = new String[] {
            "topic_id",
            "tv_path",
            "tv_snapshot_path",
            "poster_zpk",
            "tv_updated_at",
            "poster_updated_at"
    };

    public WordMediaRecord() {
    }

    public String getWordid() {
        return wordid;
    }

    public void setWordid(String wordid) {
        this.wordid = wordid;
    }

    public String getFmpath() {
        return fmpath;
    }

    public void setFmpath(String fmpath) {
        this.fmpath = fmpath;
    }

    public String getHighfmpath() {
        return highfmpath;
    }

    public void setHighfmpath(String highfmpath) {
        this.highfmpath = highfmpath;
    }

    public String getTvpath() {
        return tvpath;
    }

    public void setTvpath(String tvpath) {
        this.tvpath = tvpath;
    }

    public String getTvSnapshotPath() {
        return tvSnapshotPath;
    }

    public void setTvSnapshotPath(String tvSnapshotPath) {
        this.tvSnapshotPath = tvSnapshotPath;
    }

    public String getPosterZpk() {
        return posterZpk;
    }

    public void setPosterZpk(String posterZpk) {
        this.posterZpk = posterZpk;
    }

    public File getPosterRawFile() {
        return posterRawFile;
    }

    public File getPosterBlurFile() {
        return posterBlurFile;
    }

    public File getPosterBarFile() {
        return posterBarFile;
    }

    public PosterZPackUtils.PosterMeta getPosterMeta() {
        return posterMeta;
    }

    public void setPosterMeta(PosterZPackUtils.PosterMeta meta) {
        posterMeta = meta;
    }

    public long getFmupdate() {
        return fmupdate;
    }

    public void setFmupdate(long fmupdate) {
        this.fmupdate = fmupdate;
    }

    public long getTvupdate() {
        return tvupdate;
    }

    public void setTvupdate(long tvupdate) {
        this.tvupdate = tvupdate;
    }

    public long getPosterupdate() {
        return posterupdate;
    }

    public void setPosterupdate(long posterupdate) {
        this.posterupdate = posterupdate;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getCnmean() {
        return cnmean;
    }

    public void setCnmean(String cnmean) {
        this.cnmean = cnmean;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getWordtype() {
        return wordtype;
    }

    public void setWordtype(String wordtype) {
        this.wordtype = wordtype;
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    /**
     * Resolves the raw, blur and bar poster files and reads the poster meta.
     */
    public void initPosterFiles() {
        // Zero marks a record with no poster, so the files stay null; posterMissed then returns
        // false because it checks the same value first.
        if (0 == posterupdate) {
            return;
        }

        // Each call passes the zpk name and an index; a null result is later treated by
        // posterMissed as a missing file.
        posterRawFile = PosterStorage.getPosterFile(posterZpk, 0);
        posterBlurFile = PosterStorage.getPosterFile(posterZpk, 1);
        posterBarFile = PosterStorage.getPosterFile(posterZpk, 2);

        // The meta is read from the raw file path only; if the raw file is null, any meta set
        // earlier by setPosterMeta is kept.
        if (posterRawFile != null) {
            posterMeta = PosterZPackUtils.readPosterMeta(posterRawFile.getAbsolutePath());
        }
        // zpk names containing "1_" are illustration posters
        if (!TextUtils.isEmpty(posterZpk) && posterZpk.contains("1_")) {
            // A name such as "x1_y.zpk" matches; null or empty names are skipped before contains
            // is called, and a non-matching name leaves posterType unchanged.
            posterType = POSTER_TYPE_ILLUSTRATION;
        }
    }

    /**
     * True when the tv has an update time and a non-empty path.
     **/
    public boolean tvExists() {
        // Both conditions must hold: an update time of 5 with an empty path still gives false.
        return tvupdate != 0L && !TextUtils.isEmpty(getTvpath());
    }

    public boolean posterExists() {
        return posterupdate != 0L;
    }

    /**
     * True when the poster exists but any of its files is absent or is a directory.
     **/
    public boolean posterMissed() {
        // When posterupdate is zero nothing is checked and the answer is false, so a record
        // without a poster never counts as missed.
        if (posterupdate != 0L) {
            return (posterRawFile == null || !posterRawFile.exists() || posterRawFile.isDirectory()) ||
                    (posterBlurFile == null || !posterBlurFile.exists() || posterBlurFile.isDirectory()) ||
                    (posterBarFile == null || !posterBarFile.exists() || posterBarFile.isDirectory());
        } else {
            return false;
        }
    }

    public boolean posterAvailable() {
        // Needs all three files present plus a meta whose poster_file is non-empty; for example,
        // files present but readPosterMeta returning null gives false here while posterNeedLoad is
        // also false.
        return posterExists() && !posterMissed() &&
                posterMeta != null && !TextUtils.isEmpty(posterMeta.poster_file);
    }

    public boolean posterNeedLoad() {
        // Before initPosterFiles runs on a record with a non-zero posterupdate, the null files
        // make this true.
        return posterExists() && posterMissed();
    }

    public static WordMediaRecord fromWordMedia(WordMedia media) {
        // Copies text, audio, tv and poster fields and the three update times; topic_id becomes a
        // string by concatenation, posterType stays NORMAL and no files are resolved. A null media
        // throws NullPointerException on the first field read.
        WordMediaRecord wm = new WordMediaRecord();

        wm.setCnmean(media.word_mean_cn);
        wm.setWordid(media.topic_id + "");
        wm.setWord(media.word);
        wm.setWordtype(media.word_type);
        wm.setExample(media.word_sentence);
        wm.setFmpath(media.amr_audio_path);
        wm.setHighfmpath(media.m4a_audio_path);

        wm.setTvpath(media.tv_path);
        wm.setTvSnapshotPath(media.tv_snapshot_path);
        wm.setPosterZpk(media.poster_zpk);

        wm.setFmupdate(media.fm_updated_at);
        wm.setTvupdate(media.tv_updated_at);
        wm.setPosterupdate(media.poster_updated_at);

        return wm;
    }

    public static List<WordMediaRecord> fromList(List<WordMedia> mediaList) {
        // A null list gives null rather than an empty list; an empty list gives an empty one.
        if (mediaList == null) {
            return null;
        }

        List<WordMediaRecord> wmList = new ArrayList<>(mediaList.size());
        // Each element is copied field by field the same way fromWordMedia does; a null element
        // throws.
        for (WordMedia media : mediaList) {
            WordMediaRecord wm = new WordMediaRecord();
            wm.setWordid(media.topic_id + "");
            wm.setWord(media.word);
            wm.setWordtype(media.word_type);
            wm.setCnmean(media.word_mean_cn);
            wm.setExample(media.word_sentence);
            wm.setFmpath(media.amr_audio_path);
            wm.setHighfmpath(media.m4a_audio_path);

            wm.setTvpath(media.tv_path);
            wm.setTvSnapshotPath(media.tv_snapshot_path);
            wm.setPosterZpk(media.poster_zpk);

            wm.setFmupdate(media.fm_updated_at);
            wm.setTvupdate(media.tv_updated_at);
            wm.setPosterupdate(media.poster_updated_at);

            wmList.add(wm);
        }

        return wmList;
    }

    @Override public String toString() {
        // The anonymous TypeToken subclass captures the generic type so the serializer can write
        // this record as JSON.
        Type type = new TypeToken<WordMediaRecord>(){}.getType();
        return new JsonSerializer<WordMediaRecord>(type).writeToJson(this);
    }

    /**
     * Builds a record for the built-in switch poster: posterupdate is non-zero so posterExists is
     * true, and the files and meta are set directly, so initPosterFiles need not run and
     * posterAvailable depends only on those three files existing on disk.
     */
    public static WordMediaRecord defaultPosterWord() {
        WordMediaRecord defaultWordMedia = new WordMediaRecord();

        defaultWordMedia.posterupdate = Integer.MAX_VALUE;
        defaultWordMedia.posterZpk = "switch_poster.zpk";

        defaultWordMedia.posterRawFile = SwitchPosterFiles.getInstance().getRawFile();
        defaultWordMedia.posterBlurFile = SwitchPosterFiles.getInstance().getBlurFile();
        defaultWordMedia.posterBarFile = SwitchPosterFiles.getInstance().getBarFile();

        defaultWordMedia.posterMeta = new PosterZPackUtils.PosterMeta();
        defaultWordMedia.posterMeta.poster_file = "dare.jpg";

        return defaultWordMedia;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: ten strings, three longs, then
     * posterType; changing one side without the other shifts every later value.
     */
    public WordMediaRecord(android.os.Parcel in) {
        wordid = in.readString();
        word = in.readString();
        wordtype = in.readString();
        cnmean = in.readString();
        example = in.readString();
        fmpath = in.readString();
        highfmpath = in.readString();
        tvpath = in.readString();
        tvSnapshotPath = in.readString();
        posterZpk = in.readString();
        fmupdate = in.readLong();
        tvupdate = in.readLong();
        posterupdate = in.readLong();

        posterType = in.readInt();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Poster files and posterMeta are not written, so a record read back needs initPosterFiles
        // again.
        dest.writeString(wordid);
        dest.writeString(word);
        dest.writeString(wordtype);
        dest.writeString(cnmean);
        dest.writeString(example);
        dest.writeString(fmpath);
        dest.writeString(highfmpath);
        dest.writeString(tvpath);
        dest.writeString(tvSnapshotPath);
        dest.writeString(posterZpk);
        dest.writeLong(fmupdate);
        dest.writeLong(tvupdate);
        dest.writeLong(posterupdate);

        dest.writeInt(posterType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild records, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<WordMediaRecord> CREATOR = new Parcelable.Creator<WordMediaRecord>() {
        @Override
        public WordMediaRecord createFromParcel(android.os.Parcel in) {
            return new WordMediaRecord(in);
        }

        @Override
        public WordMediaRecord[] newArray(int size) {
            return new WordMediaRecord[size];
        }
    };
}
