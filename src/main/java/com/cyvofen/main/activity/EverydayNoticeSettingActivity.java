/*
 * The screen builds its two controls in code, writes each change straight to the preferences, and
 * then calls schedule. schedule always cancels the previous alarm before it sets a new one. The
 * time is stored as minutes after midnight, and both the screen and schedule read it with the same
 * 20:00 default. MainTabActivity also calls schedule on a fresh start. NoticeReceiver runs when
 * the alarm fires and posts the notification.
 */
package com.cyvofen.main.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.prefs.UserRecordLoader;
import com.cyvofen.client.business.rx.NotifyRx;
import com.cyvofen.client.framework.log.Logger2;
import com.veldetro.andriod.care.R;

import java.util.Calendar;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The daily study notice: on or off, and the time of day it comes; both kept in the settings, and
 * a daily alarm at that time posts the notice (NoticeReceiver). The switch is also kept with the
 * account on the server (/rpc/notify).
 */
public class EverydayNoticeSettingActivity extends BaseAppCompatActivity {

    /**
     * Read with a default of true everywhere, so the notice is on until the user turns it off.
     */
    static final String PREF_ENABLED = "pref_everyday_notice_enabled";
    /**
     * Minutes after midnight as a decimal string; 21:30 is stored as 1290.
     */
    static final String PREF_TIME = "pref_everyday_notice_time";
    /**
     * Used both as the notification channel id and as the tag in notify.
     */
    private static final String CHANNEL = "everyday_notice";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, EverydayNoticeSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_notice_setting);
        // The layout's root view must be a LinearLayout. The switch and the time picker are added
        // to it in code below.
        LinearLayout root = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        root.setOrientation(LinearLayout.VERTICAL);
        Switch enabled = new Switch(this);
        enabled.setText("每日学习提醒");
        enabled.setChecked(PreferenceHelper.getBoolean(PREF_ENABLED, true));
        enabled.setOnCheckedChangeListener((button, checked) -> {
            PreferenceHelper.putBoolean(PREF_ENABLED, checked);
            // The alarm is rescheduled before the server call, so it follows the switch even if
            // the request fails.
            schedule(this);
            // the account's remind setting, which the reminder settings read back from the server
            final Context context = getApplicationContext();
            // Loading the token and making the remote call both run on the io scheduler. A failure
            // is only logged, and the local preference keeps the new value.
            Observable.fromCallable(() -> {
                NotifyRx.createClient(context, UserRecordLoader.loadToken(context)).set_remind_info(checked);
                return true;
            }).subscribeOn(Schedulers.io()).subscribe(done -> { }, e -> Logger2.error("EverydayNotice", "set", e));
        });
        TimePicker time = new TimePicker(this);
        String saved = PreferenceHelper.getString(PREF_TIME);
        // No saved value means 20:00, i.e. 1200 minutes. A saved 1290 splits into hour 21 and
        // minute 30.
        int minutes = saved == null ? 20 * 60 : Integer.parseInt(saved);
        time.setHour(minutes / 60);
        time.setMinute(minutes % 60);
        // Each change is saved and rescheduled at once, so the alarm stays matched to the picker.
        time.setOnTimeChangedListener((picker, hour, minute) -> {
            PreferenceHelper.putString(PREF_TIME, String.valueOf(hour * 60 + minute));
            schedule(this);
        });
        root.addView(enabled);
        root.addView(time);
    }

    /** Sets the daily alarm of the notice at the time in the settings (20:00 unset), or cancels it when off. */
    public static void schedule(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code, intent and flags are the same on every call, so this PendingIntent
        // matches the one set earlier and cancel removes it.
        PendingIntent notice = PendingIntent.getBroadcast(context, 0, new Intent(context, NoticeReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Cancelling first means a call with the switch off clears the alarm, and a call with it
        // on never leaves two alarms.
        alarms.cancel(notice);
        if (!PreferenceHelper.getBoolean(PREF_ENABLED, true)) {
            return;
        }
        String saved = PreferenceHelper.getString(PREF_TIME);
        int minutes = saved == null ? 20 * 60 : Integer.parseInt(saved);
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, minutes / 60);
        at.set(Calendar.MINUTE, minutes % 60);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // A time already past today moves to tomorrow. At 21:00 with 20:00 saved, the first alarm
        // is tomorrow at 20:00; at 19:00 it is today.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        // RTC_WAKEUP fires at wall-clock time even if the device is asleep. The alarm then repeats
        // at a one-day interval from that first time.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, notice);
    }

    /** Posts the daily study notice, which opens the app. */
    public static class NoticeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android O. Creating the channel again with the
            // same id on each alarm does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                        context.getString(R.string.everyday_notice_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The package's launch intent, so a tap on the notice opens the app at its launcher
            // screen.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Tag CHANNEL with id 0 replaces any earlier notice instead of stacking another.
            // Auto-cancel removes the notice once it is tapped.
            manager.notify(CHANNEL, 0, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.ic_mytab_plan)
                    .setContentTitle(context.getString(R.string.everyday_notice_title))
                    .setContentText(context.getString(R.string.everyday_notice_text))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, launch,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }
    }
}
