/*
 * Wraps one StatLogRecord, adds typed fields to its content plus an optional merger, then hands
 * both to StatsManager for asynchronous storage. Every setter returns the builder, so calls chain.
 * The record is created once in the constructor, so sending twice submits the same object twice.
 */
package com.cyvofen.client.business.stats;

import android.content.Context;

import com.cyvofen.client.framework.log.Logger2;

/**
 * StatLog的构造器类
 */
@SuppressWarnings("all")
public class StatLogBuilder {
    /**
     * 待保存的日志记录
     */
    private StatLogRecord record;

    /**
     * 与已有日志合并的回调
     */
    private StatLogMerger listener;

    public StatLogBuilder(int level, String tag, String product, String action) {
        this.record = new StatLogRecord(level, tag, product, action);
    }

    public StatLogBuilder addString(String key, String value) {
        record.getContentObject().addProperty(key, value);
        return this;
    }

    public StatLogBuilder addNumber(String key, Number number) {
        record.getContentObject().addProperty(key, number);
        return this;
    }

    public StatLogBuilder addBoolean(String key, Boolean bool) {
        record.getContentObject().addProperty(key, bool);
        return this;
    }

    /**
     * Only String, Number and Boolean are stored. Null or any other type is skipped silently and
     * the builder is returned unchanged, the same rule isSupportedValue applies.
     */
    public StatLogBuilder addValue(String key, Object object) {
        if (object instanceof String) {
            return addString(key, (String) object);
        } else if (object instanceof Number) {
            return addNumber(key, (Number) object);
        } else if (object instanceof Boolean) {
            return addBoolean(key, (Boolean) object);
        }
        return this;
    }

    public StatLogBuilder setListener(StatLogMerger listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 提交保存这条日志记录
     *
     * @param context Context上下文对象
     */
    public void send(Context context) {
        sendWithFlag(context, false);
    }

    /**
     * With immediately set to true, the save task uploads right after its insert and the save does
     * not count toward the upload threshold. send passes false.
     */
    public void sendWithFlag(Context context, boolean immediately) {
        Logger2.info(StatsManager.LOG_TAG, "immediately %b record %s", immediately, record == null ? "null" : record.toString());
        StatsManager.getInstance().saveRecord(context, record, listener, immediately);
    }

    /**
     * Lets callers test a value before addValue, since addValue gives no sign when it drops one.
     */
    public static boolean isSupportedValue(Object object) {
        if (object == null) {
            return false;
        }

        return object instanceof String
                || object instanceof Number
                || object instanceof Boolean;
    }
}
