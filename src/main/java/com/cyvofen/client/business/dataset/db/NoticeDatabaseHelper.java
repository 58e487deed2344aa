/*
 * Creates the five tables of a notice store: three notice tables keyed by time or id, and two
 * message tables built column by column with StringBuilder. Every statement uses IF NOT EXISTS, so
 * createTables can run again on an existing file without error, and the upgrade and downgrade
 * hooks change nothing.
 */
package com.cyvofen.client.business.dataset.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvofen.client.business.dataset.DatasetOpenHelper;

public class NoticeDatabaseHelper extends DatasetOpenHelper {

    public NoticeDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        // Keyed by ntf_time, so two notices with the same time value conflict on insert; text
        // columns default to an empty string.
        db.execSQL("CREATE TABLE IF NOT EXISTS ts_all_notice_list(ntf_time  integer  primary key, ntf_id integer default 0, ntf_person integer default 0, ntf_content varchar default \"\", read_status integer default 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ts_every_notice_info(ntf_id integer primary key, ntf_person integer default 0, ntf_day integer default 0, ntf_time integer default 0, ntf_content varchar default \"\")");
        // Holds one read_status row per ntf_id, with 0 as the default.
        db.execSQL("CREATE TABLE IF NOT EXISTS ts_notice_id_use(ntf_id  integer primary key ,read_status integer default 0)");
        StringBuilder create = new StringBuilder();
        // Same columns as tb_header_notify_message below except the last, which here is an INTEGER
        // read column.
        create.append("CREATE TABLE IF NOT EXISTS ").append("tb_notify_message")
                .append("(").append("msg_id").append(" INTEGER PRIMARY KEY, ")
                .append("msg_type").append(" INTEGER, ").append("title").append(" TEXT, ")
                .append("title_desc").append(" TEXT, ").append("img_url").append(" TEXT, ")
                .append("content_url").append(" TEXT, ").append("is_hidden").append(" INTEGER, ")
                .append("time").append(" INTEGER, ").append("read").append(" INTEGER)");
        db.execSQL(create.toString());
        StringBuilder create2 = new StringBuilder();
        create2.append("CREATE TABLE IF NOT EXISTS ").append("tb_header_notify_message")
                .append("(").append("msg_id").append(" INTEGER PRIMARY KEY, ")
                .append("msg_type").append(" INTEGER, ").append("title").append(" TEXT, ")
                .append("title_desc").append(" TEXT, ").append("img_url").append(" TEXT, ")
                .append("content_url").append(" TEXT, ").append("is_hidden").append(" INTEGER, ")
                .append("time").append(" INTEGER, ").append("header_url").append(" TEXT)");
        db.execSQL(create2.toString());
    }

    /**
     * Empty, so a version change keeps every table and row as they were.
     */
    @Override
    public void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void downgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
