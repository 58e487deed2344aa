/*
 * Uploads locally stored statistics logs over the stats RPC in batches and prunes old ones. Each
 * start sets a one-shot alarm 30 minutes ahead, whose broadcast reaches StatInvokeReceiver and
 * starts the service again, giving a repeating cycle. The queued intent then runs on the worker
 * thread in a fixed order: refill the daily mobile quota, upload level-2 logs and then the rest,
 * and delete logs older than the cutoff. The quota is kept in preferences as a byte count plus a
 * timestamp and is consulted only on network types other than 0.
 */
package com.cyvofen.client.business.stats;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;

import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.dataset.prefs.UserRecordLoader;
import com.cyvofen.client.business.dataset.provider.ContentQuery;
import com.cyvofen.client.business.dataset.provider.StatLogProvider;
import com.cyvofen.client.business.thrift.DnsHosts;
import com.cyvofen.client.business.thrift.RpcClients;
import com.cyvofen.client.business.util.TimeUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.online.bs_stats.ConanService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *   (1) 每隔 {@link #ALARM_INTERVAL_MS} 毫秒上传一次日志
 *   (2) 只保留最近十天的日志
 *   (3) uri 定义为 /rpc/stats
 *   (4) 非wifi下每天的流量配额为 100M
 *   (5) 单次请求在非wifi模式下最多上传10条日志，wifi下最多50条
 *   (6) level 为 2 的日志认为是重要的，应优先上传
 *   (7) 上传结束（成功者），删除本地日志
 * </pre>
 */
public class StatLogUploadService extends IntentService {

  public static final String TAG = "StatLogUploadService";

  private static final int BATCH_SIZE = 10;
  private static final int DEFAULT_BATCH_SIZE = BATCH_SIZE;
  private static final int LARGE_BATCH_SIZE = 50;
  private static final long ALARM_INTERVAL_MS = TimeUnit.MINUTES.toMillis(30);
  /**
   * 100 * 1024 * 1024 is 104,857,600, which fits in an int.
   */
  private static final int MOBILE_QUOTA_BYTES = 100 * 1024 * 1024;

  /**
   * Produces "level, timestamp DESC": ascending level, then newest first within a level, so
   * level-2 rows come after lower levels in the second pass.
   */
  private final String sortOrder = String.format(Locale.CHINA, "%s, %s DESC", "level", "timestamp");

  public StatLogUploadService() {
    super(StatLogUploadService.class.getCanonicalName());
  }

  public static void start(Context context) {
    final Intent intent = new Intent(context, StatLogUploadService.class);
    try {
      context.startService(intent);
    } catch (Exception e) {
      Logger2.error(TAG, "", e);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    resetQuota();
    uploadLogs();
    deleteOutdated(DEFAULT_BATCH_SIZE);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Scheduling happens on every start request, before the intent is queued for onHandleIntent.
    scheduleAlarm();
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    System.exit(0);
  }

  private void scheduleAlarm() {
    final Intent intent = new Intent(this, StatInvokeReceiver.class);
    intent.setAction(StatInvokeReceiver.ACTION_TIMER_INVOKE);

    // FLAG_CANCEL_CURRENT with the same request code and intent replaces any earlier pending
    // alarm, so only the latest schedule stays live.
    final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    // RTC does not wake the device; the alarm fires at the next wake-up after this time has
    // passed.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + ALARM_INTERVAL_MS, pendingIntent);
  }

  private void resetQuota() {
    final long previousTs = PrefsDb.getLong(this, "global.stat_mobile_quota_ts");
    final long currentTs = System.currentTimeMillis();
    // Refills once per calendar-day gap; a first run with no stored timestamp also refills.
    long diff = TimeUtil.getBetweenDays(currentTs, previousTs);
    if (diff > 0) {
      Logger2.debug(TAG, "refresh mobile quota " + MOBILE_QUOTA_BYTES);
      PrefsDb.putLong(this, "global.stat_mobile_quota_ts", currentTs);
      PrefsDb.putInt(this, "global.stat_mobile_quota", MOBILE_QUOTA_BYTES);
    }
  }

  /**
   * Returns what would be left after spending the given bytes; a negative result means the batch
   * does not fit. Example: a quota of 1000 with a 1200-byte batch gives -200, and the batch is
   * skipped.
   */
  private int remainingQuota(int bytes) {
    final int quota = PrefsDb.getInt(this, "global.stat_mobile_quota");
    Logger2.debug(TAG, "quota " + quota);
    return quota - bytes;
  }

  /**
   * Called only after the RPC call returns, so a failed send costs no quota.
   */
  private void deductQuota(int bytes) {
    final int newQuota = PrefsDb.getInt(this, "global.stat_mobile_quota") - bytes;
    PrefsDb.putInt(this, "global.stat_mobile_quota", newQuota);
    Logger2.debug(TAG, "deductQuota " + newQuota);
  }

  private void uploadLogs() {
    final int networkType = NetworkUtil.getNetworkType(this);
    Logger2.info(TAG, "network %d", networkType);
    if (networkType == -1 /*XXX: uploading logs if current network type is unknow*/) {
      // no network connection.
      return;
    }

    try {
      final String token = UserRecordLoader.loadToken(this);
      Logger2.debug(TAG, "token " + (token == null ? "null" : "***"));

      ConanService.Client client = RpcClients.create(
          this,
          token,
          "/rpc/stats",
          DnsHosts.getInstance().hostsForPath("/rpc/stats"),
          new ConanService.Client.Factory());

      // Type 0 gets batches of 50; every other type gets 10.
      final int batchSize = networkType == 0 ? LARGE_BATCH_SIZE :
          DEFAULT_BATCH_SIZE;
      // 1. critical logs first
      do {
        // Each uploaded batch is deleted, so the next query returns the following rows. The loop
        // ends when a query comes back empty or the quota is short. An exception from the send
        // leaves both loops for the catch below.
        List<StatLogRecord> records = loadCriticalLogs(batchSize);
        Logger2.debug(TAG, "getCriticalLogs " + records.size());
        if (!uploadBatch(client, networkType, records)) {
          break;
        }
      } while (true);

      // 2. then the remaining logs
      do {
        // This query has no level filter, so any level-2 rows left after the first pass, for
        // instance when the quota ran out, are tried again here.
        List<StatLogRecord> records = loadNormalLogs(batchSize);
        Logger2.debug(TAG, "getNormalOrderLogs " + records.size());
        if (!uploadBatch(client, networkType, records)) {
          break;
        }
      } while (true);
    } catch (Throwable t) {
      Logger2.error(TAG, "", t);
    }
  }

  private boolean uploadBatch(ConanService.Client client, int networkType, List<StatLogRecord> logs) throws Throwable {
    if (networkType == -1 || logs.size() == 0) {
      return false;
    }

    List<String> texts = new ArrayList<>(logs.size());
    Logger2.debug(TAG, "upload size %d", logs.size());
    int totalBytes = 0;
    for (StatLogRecord record : logs) {
      Logger2.debug(TAG, "upload " + record.toString());
      String content = record.getContentJson();
      // Size is the sum of the JSON strings' char lengths, and it is used for both the quota check
      // and the deduction.
      totalBytes += content.length();
      texts.add(content);
    }

    // List.toString joins the elements as "[a, b]", and that text is what gets signed and sent.
    String textsJson = texts.toString();
    Logger2.debug(TAG, "upload traffic " + totalBytes);

    // check quota
    if (networkType != 0) {
      if (remainingQuota(totalBytes) < 0) {
        Logger2.warn(TAG, "insufficient quota");
        return false;
      }
    }

    // upload
    String jsonArraySign = HashUtil.hashString(textsJson);
    final String id = StatLogRecord.generateId();
    Logger2.debug(TAG, "send_submit_text_json_array" + jsonArraySign + ", " + id);
    // If this throws, neither the quota deduction nor the deletion happens, so the rows stay for
    // the next run.
    client.send_submit_text_json_array(textsJson, jsonArraySign, id);

    // deduct quota
    if (networkType != 0) {
      deductQuota(totalBytes);
    }

    // Rows are removed only after the send has returned.
    deleteLogs(logs);
    return true;
  }

  /**
   * Selects only level-2 rows, lowest id first.
   */
  private List<StatLogRecord> loadCriticalLogs(int limit) {
    return StatLogHelper.readAllRecords(
        ContentQuery.from(StatLogProvider.StatLogTable.CONTENT_URI)
            .where("level = 2", new String[0])
            .orderBy("id")
            .limit(limit)
            .query(this));
  }

  private List<StatLogRecord> loadNormalLogs(int limit) {
    return StatLogHelper.readAllRecords(
        ContentQuery.from(StatLogProvider.StatLogTable.CONTENT_URI)
            .orderBy(sortOrder)
            .limit(limit)
            .query(this));
  }

  /**
   * Returns every row at or before the cutoff, with no limit.
   */
  private List<StatLogRecord> loadLogsBefore(long timestamp) {
    return StatLogHelper.readAllRecords(
        ContentQuery.from(StatLogProvider.StatLogTable.CONTENT_URI)
            .where("timestamp <= " + timestamp, new String[0])
            .query(this));
  }

  private void deleteLogs(List<StatLogRecord> logs) {
    ArrayList<ContentProviderOperation> operations = new ArrayList<>();
    for (StatLogRecord record : logs) {
      operations.add(ContentProviderOperation.newDelete(StatLogProvider.StatLogTable.CONTENT_URI)
          .withSelection("id = " + record.getRecordId(), null)
          .build());
    }

    try {
      // Each record becomes one delete-by-id operation, applied together as a batch; a failure is
      // only logged, and this method still returns normally.
      getContentResolver().applyBatch("com.veldetro.andriod.care.provider", operations);
    } catch (Throwable t) {
      Logger2.error(TAG, "", t);
    }
  }

  /**
   * The argument is used as a number of days. With 10, a run on day D deletes rows stamped at or
   * before 00:00:00 of day D-10, with milliseconds carried over from the current time.
   */
  private void deleteOutdated(int batchSize) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DATE, -batchSize);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    try {
      // The rows are read here only to be logged; the second try deletes with the same cutoff even
      // if this part fails.
      List<StatLogRecord> records = loadLogsBefore(calendar.getTimeInMillis());
      Logger2.info(TAG, "size %d", records.size());
      for (StatLogRecord record : records) {
        Logger2.info(TAG, "delete %s", record.toString());
      }
    } catch (Throwable t) {
      Logger2.error(TAG, "", t);
    }

    try {
      getContentResolver().delete(StatLogProvider.StatLogTable.CONTENT_URI,
          "timestamp <= " + calendar.getTimeInMillis(),
          null);
    } catch (Exception e) {
      Logger2.error(TAG, "deleteOutdated", e);
    }
  }

}
