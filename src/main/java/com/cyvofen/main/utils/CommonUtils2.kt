/*
 * Collects Android helpers used across the app: screen size and aspect checks, time formatting,
 * network status, file size and deletion, color brightness, QR code rendering with a centered
 * logo, and finding a notification settings screen. The screen helpers all go through
 * calculateScreen. isNetworkAvailable goes through getConnectivityManager, which caches the system
 * service in a field on its first call. resolveNotificationCenterActivityIntent uses
 * getDeviceManufacturer to pick an entry from notificationSettingsMap.
 */
package com.cyvofen.main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Log
import com.cyvofen.main.customview.calendar.CalendarUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.QRCodeWriter
import com.veldetro.andriod.care.BuildConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.TimeZone
import kotlin.math.sqrt

object CommonUtils2 {
    private val TAG = CommonUtils2::class.java.simpleName

    /**
     * Filled on the first getConnectivityManager call from whichever context is passed then, and
     * reused by every later call.
     */
    private var mConnectivityManager: ConnectivityManager? = null

    /**
     * Width over height, so covers come out taller than wide, while getCommonImageHeight defaults
     * to the inverse 16/9 shape.
     */
    const val DEFAULT_COVER_W_H_RATIO = 9f / 16
    const private val DEFAULT_IMAGE_W_H_RATIO = 16f / 9

    @JvmStatic
    fun calculateScreen(activity: Activity): Point {
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        val p = Point()
        display.getSize(p)
        return p
    }

    fun getScreenWidth(activity: Activity): Int {
        val p = calculateScreen(activity)
        return p.x
    }

    fun getScreenHeight(activity: Activity): Int {
        val p = calculateScreen(activity)
        return p.y
    }

    /**
     * Minutes are not wrapped into hours, so 125 gives "02:05" and 3725 gives "62:05".
     */
    fun getFormattedSecondsStr(seconds: Int): String {
        return String.format(java.util.Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60)
    }


    /**
     * Always formats in the fixed GMT+08 zone, whatever the device's zone. time is epoch
     * milliseconds and defaults to now.
     */
    fun getCurrentTimeString(pattern: String, time: Long = System.currentTimeMillis()): String {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+08")
        return simpleDateFormat.format(Date(time))
    }

    /**
     * Enum constants are checked in declaration order, and the first whose name occurs in
     * Build.MANUFACTURER, ignoring case, wins. OTHERS is the result when nothing matches.
     */
    fun getDeviceManufacturer(): DeviceManufacturer {
        for(dm in DeviceManufacturer.values()) {
            if(Build.MANUFACTURER.contains(dm.name,true)) {
                return dm
            }
        }
        return  DeviceManufacturer.OTHERS
    }


    fun getConnectivityManager(context: Context): ConnectivityManager {
        if (mConnectivityManager == null) {
            mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        return mConnectivityManager!!
    }

    /**
     * Reports false when there is no active network, and otherwise whether that network is
     * connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val mConnectivityManager = getConnectivityManager(context)
        val networkInfo = mConnectivityManager?.activeNetworkInfo
        if(networkInfo != null){
            return networkInfo.isConnected
        }
        return false
    }

    @JvmStatic
    fun getGuidePreferenceName() : String {
        // The name embeds BuildConfig.REVISION, so each revision reads and writes its own
        // preference file.
        return "guide_version_${BuildConfig.REVISION}"
    }

    @JvmStatic
    fun isLongScreen(activity: Activity, ratio: Float = 2.0f): Boolean {
        val p = calculateScreen(activity)
        return p.y.toFloat()/p.x >= ratio
    }

    fun getNavigationBarHeight(context: Context): Float {
        // Looks up the framework's own dimen by name. An id of 0 means it was not found and yields
        // 0f. Otherwise getDimension returns the value in pixels.
        val resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.getResources().getDimension(resourceId)
        } else 0f
    }

    @JvmStatic
    fun isColorBright(color: Int, threshold: Int = 200) : Boolean {
        // Transparent has RGB 0,0,0, which would score as dark, so it is answered as bright up
        // front.
        if(color == Color.TRANSPARENT) { return true }
        val rgb : IntArray = intArrayOf(
                Color.red(color),
                Color.green(color),
                Color.blue(color))
        // This is perceived brightness. The weights sum to 1.0, so the result spans 0..255. White
        // gives 255 and is bright. Pure red gives sqrt(65025*0.241)≈125 and is dark at the default
        // threshold.
        var highest = sqrt( rgb[0] * rgb[0] * .241 +  rgb[1] * rgb[1]*.691 + rgb[2] * rgb[2] * .068).toInt()
        return highest >= threshold
    }

    fun isOutOfDateForSpecificHour(previousDate : Calendar?, hourThreshold: Int) : Boolean {
        val currentDate = Calendar.getInstance()
        // The result is true when there is no previous date or it lies on another day. On the same
        // day, it is true only when the threshold hour was crossed since then. With threshold 6,
        // previous 05:00 and now 07:00 gives true, while previous 07:00 and now 09:00 gives false.
        return !(CalendarUtil.isSameDay(previousDate, currentDate)) || ( previousDate == null ||
                (previousDate[Calendar.HOUR_OF_DAY] < hourThreshold && currentDate[Calendar.HOUR_OF_DAY] >= hourThreshold))
    }

    /**
     * Paths that do not exist are skipped. Regular files are deleted, and directories are walked
     * depth-first through their children.
     */
    fun deleteFileRecursively(vararg files : File) {
        for(f in files) {
            if(!f.exists()) {
                continue
            }
            if(f.isFile) {
                f.delete()
            }
            else if(f.isDirectory) {
                with(f) {
                    for(child in listFiles()) {
                        deleteFileRecursively(child)
                    }
                }
            }
        }
    }

    /**
     * Adds up the lengths of regular files, descending into directories. Missing paths and empty
     * directories add 0.
     */
    fun getFileSize(vararg file : File) : Long {
        var ret = 0L
        for(f in file) {
            if(!f.exists()) {
                continue
            }
            if(f.isFile) {
                ret += f.length()
            }
            else if(f.isDirectory) {
                for(child in f.listFiles()) {
                    ret += getFileSize(child)
                }
            }
        }
        return ret
    }

    /**
     * The K branch truncates to whole kilobytes: 1536 bytes gives 15/10 = 1, so "1K", and 500
     * bytes gives "0K". Megabytes truncate too, so 1.5 MB shows "1M".
     */
    fun getSizeTip(len : Long) : String {
        val sizeByK = len/1024.0f
        val sizeByM = len/1024.0f/1024.0f
        return if(sizeByM >= 1) {
            "${sizeByM.toInt()}M"
        } else {
            "${(sizeByK * 10).toInt()/10}K"
        }
    }

    /**
     * Uses the highest error correction level so the code still decodes with its center covered by
     * the logo. Returns null only when encoding throws WriterException.
     */
    fun createQRCodeWithLogo(text: String, size: Int,logo: Bitmap,qrColor: Int = Color.BLACK, bgColor: Int = Color.WHITE): Bitmap? {
        try {
            // w and h are half the side of the logo square. Size 400 gives 50, so the logo region
            // spans about 100x100 pixels at the center.
            val w = size / 8
            val h = size / 8

            val hinets=Hashtable<EncodeHintType,Any>()
            hinets[EncodeHintType.CHARACTER_SET]="utf-8"
            hinets[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // The loops below index only 0 until size in both axes, matching the size*size pixel
            // array.
            val matrix = QRCodeWriter().encode(text,
                    BarcodeFormat.QR_CODE, size, size, hinets)

            val logoBitmap = Bitmap.createScaledBitmap(logo,size, size,false)
            val width = matrix.width
            val height = matrix.height

            val halfW = width / 2
            val halfH = height / 2

            var logoWMatrix=Matrix()
            // The logo was first stretched to size x size, so this scale brings it down to 2w x
            // 2h. With size 400 the factor is 100/400 = 0.25, giving 100x100.
            logoWMatrix.setScale(w*2.toFloat()/logoBitmap.width.toFloat(),h*2.toFloat()/logoBitmap.height.toFloat())

            var newLogoBitmap =  Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.width,
                    logoBitmap.height, logoWMatrix, false)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // the logo covers the center square of the code
                    if (x > halfW - w && x < halfW + w  && y > halfH - h && y < halfH + h) {
                        // The bounds are strict, so the offsets x-halfW+w run from 1 to 2w-1,
                        // inside the scaled logo. For size 400, x runs 151..249 and maps to 1..99.
                        pixels[y * size + x] = newLogoBitmap.getPixel(x - halfW + w,y - halfH + h)
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * size + x] = qrColor
                        } else {
                            pixels[y * size + x] = bgColor
                        }
                    }
                }
            }
            // ARGB_8888 keeps any alpha carried by qrColor, bgColor or the logo pixels.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            return bitmap
        } catch (e: WriterException) {
            Log.e(TAG, "createQRCodeWithLogo: $e")
            return null
        }

    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun resolveNotificationCenterActivityIntent(context: Context): Intent? {
        val in8 = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            in8.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            in8.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            in8.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            in8.putExtra("app_package", context.packageName)
            in8.putExtra("app_uid", context.applicationInfo.uid)
        }

        val pm = context.packageManager

        val cmd = pm.resolveActivity(in8, PackageManager.MATCH_DEFAULT_ONLY)
        if (cmd != null) return in8

        // fall back to the manufacturer's own settings activity, then to the generic one
        fun getIntent(pair: Pair<String, String>?) : Intent? {
            // A null pair means the manufacturer has no entry in notificationSettingsMap.
            if(pair == null ) {
                return null
            }
            val intent = Intent()
            intent.setClassName(pair.first, pair.second)
            return if(pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                intent
            } else {
                null
            }

        }
        return with(getDeviceManufacturer()) {
            val ret = getIntent(notificationSettingsMap[this])
            // Skips a second lookup when the device already maps to OTHERS, since that entry was
            // just tried.
            if(ret == null && this != DeviceManufacturer.OTHERS) {
                getIntent(notificationSettingsMap[DeviceManufacturer.OTHERS])
            } else {
                ret
            }
        }
    }

    /**
     * Truncates toward zero. Width 1080 with the default 16/9 gives 607.5, which becomes 607.
     */
    fun getCommonImageHeight(width: Int, ratio: Float = DEFAULT_IMAGE_W_H_RATIO): Int {
        return (width/ratio).toInt()
    }

    /**
     * Maps each listed manufacturer to a settings package and activity class. The OTHERS entry
     * serves as the generic fallback for unmatched devices and failed lookups.
     */
    private val notificationSettingsMap = mapOf(
            DeviceManufacturer.HUAWEI to Pair("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity"),

            DeviceManufacturer.XIAOMI to Pair("com.android.settings", "com.android.settings.MainSettings"),

            DeviceManufacturer.VIVO to Pair("com.android.systemui", "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity"),

            DeviceManufacturer.OPPO to Pair("com.android.settings", "com.oppo.settings.SettingsActivity"),

            DeviceManufacturer.MEIZU to Pair("com.android.settings", "com.android.settings.Settings\$NotificationAppListActivity"),

            DeviceManufacturer.SMARTISAN to Pair("com.android.settings", "com.android.settings.Settings"),

            DeviceManufacturer.OTHERS to Pair("com.android.settings", "com.android.settings.Settings")
    )
}
