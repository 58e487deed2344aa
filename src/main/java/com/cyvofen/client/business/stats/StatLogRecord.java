/*
 * Represents one statistics event as a level, a tag and a timestamp plus a Gson JsonObject. The
 * object carries log_time, product, action and any added fields. The public constructor fills
 * everything and stamps the current time. The package-private constructor leaves fields empty for
 * StatLogHelper to fill from a database row, with content restored through setContentJson. The
 * typed getters read content fields and fall back to a default when a key is missing.
 */
package com.cyvofen.client.business.stats;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 一条统计日志记录
 */
public class StatLogRecord {

    private static final SimpleDateFormat ID_FORMAT = new SimpleDateFormat("MMddHHmmssSSS", Locale.US);

    private static final Random RANDOM = new Random();

    /**
     * 用于标识本地数据库的数据编号
     */
    private int recordId;

    /**
     * 日志等级
     */
    private int level;

    private String product;

    /**
     * 事件名
     */
    private String action;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 标签
     */
    private String tag;

    /**
     * JSON对象，包含log_time、product、action以及附加的字段
     */
    private JsonObject content;

    /**
     * Leaves content null, so getContentJson and the typed getters throw until setContentJson or
     * setContentObject runs.
     */
    StatLogRecord() {
    }

    /**
     * 基本上这里已经列举了每条记录需要的全部信息
     *
     * @param level 日志等级
     * @param tag 标签
     * @param product 产品
     * @param action 事件名
     */
    public StatLogRecord(int level, String tag, String product, String action) {
        this.level = level;
        this.tag = tag;
        this.product = product;
        this.action = action;

        this.timestamp = System.currentTimeMillis();
        this.content = new JsonObject();
        content.addProperty("log_time", this.timestamp);
        content.addProperty("product", product);
        content.addProperty("action", action);
    }

    /**
     * 只拷贝了level，product、action、tag，时间戳和内容重新生成
     */
    public StatLogRecord(StatLogRecord record) {
        // The copy gets a fresh timestamp and log_time, and its content holds only product and
        // action. recordId and any added fields are not copied.
        this(record.level, record.tag, record.product, record.action);
    }

    @Override
    public String toString() {
        return "StatLogRecord{" +
                "id=" + recordId +
                ", level=" + level +
                ", product='" + product + '\'' +
                ", action='" + action + '\'' +
                ", timestamp=" + timestamp +
                ", tag='" + tag + '\'' +
                ", content=" + content +
                '}';
    }

    public static String generateId() {
        // Example: the letter a, then thirteen digits of month, day, hour, minute, second and
        // millisecond in local time, then a random number from 0 to 99999 padded to five digits. A
        // random value of 42 becomes 00042, giving a 19-character id.
        return String
                .format("a%s%05d", ID_FORMAT.format(new Date(System.currentTimeMillis())), RANDOM.nextInt(100000));
    }

    public int getRecordId() {
        return this.recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public JsonObject getContentObject() {
        return this.content;
    }

    public void setContentObject(JsonObject content) {
        this.content = content;
    }

    public String getContentJson() {
        return this.content.toString();
    }

    public void setContentJson(String contentJson) {
        // Throws if the text is not a JSON object: Gson's parser fails on malformed input, and
        // getAsJsonObject fails on any other element.
        this.content = new JsonParser().parse(contentJson)
                .getAsJsonObject();
    }

    /**
     * The default is used only when the key is absent. A present value of the wrong kind, such as
     * a non-numeric string read by getIntOr, throws from Gson instead.
     */
    public boolean getBooleanOr(String key, boolean defValue) {
        JsonElement element = this.content.get(key);

        return element != null
                ? element.getAsBoolean()
                : defValue;
    }

    public int getIntOr(String key, int defValue) {
        JsonElement element = this.content.get(key);

        return element != null
                ? element.getAsInt()
                : defValue;
    }

    public long getLongOr(String key, long defValue) {
        JsonElement element = this.content.get(key);

        return element != null
                ? element.getAsLong()
                : defValue;
    }

    public double getDoubleOr(String key, double defValue) {
        JsonElement element = this.content.get(key);

        return element != null
                ? element.getAsDouble()
                : defValue;
    }

    public String getStringOr(String key, String defValue) {
        JsonElement element = this.content.get(key);

        return element != null
                ? element.getAsString()
                : defValue;
    }
}
