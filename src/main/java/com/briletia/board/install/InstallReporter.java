/*
 * Gathers app and device details on a background AsyncTask thread and sends them with the deeplink
 * in one install-tracking request, whose response goes to the caller's Retrofit callback.
 * AppVersionInfo supplies the version code and name, StorageUtils the external storage sizes in
 * gigabytes, and DeviceInfo holds the values until they are joined into the comma-separated
 * extinfo string. Any exception while gathering or sending is logged and swallowed, so the
 * callback is then not reached.
 */
package com.briletia.board.install;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.briletia.board.App;
import com.briletia.board.model.DeviceInfo;
import com.briletia.board.network.InstallApi;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Callback;

public final class InstallReporter {

  /**
   * Асинхронно отправляет данные об установке и об устройстве, ответ сервера получает callback
   * @param context контекст приложения
   * @param deeplink диплинк
   * @param callback код выполняемый после получения ответа
   */
  public static void report(Context context, String deeplink, Callback<String> callback) {
    AppVersionInfo versionInfo = new AppVersionInfo(context);
    AsyncTask.execute(new Runnable() {
      @Override
      public void run() {
        try {
          DeviceInfo deviceInfo = new DeviceInfo();
          deviceInfo.context = context;
          deviceInfo.versionCode = versionInfo.getVersionCode();
          deviceInfo.versionName = versionInfo.getVersionName();

          // Stays 0 when external storage is not mounted, giving 0 GB. Example: 1,000,000 blocks
          // of 4096 bytes is 4,096,000,000 bytes, about 3.81 GiB, which rounds to 4.
          Long totalStorage = 0L;
          if (StorageUtils.isExternalStorageMounted()) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            totalStorage = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
          }
          deviceInfo.totalStorage = StorageUtils.toGigabytes((double) totalStorage);

          // Free space counts only blocks available to the app, using the same block size and the
          // same rounding.
          Long availableStorage = 0L;
          if (StorageUtils.isExternalStorageMounted()) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            availableStorage = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
          }
          deviceInfo.availableStorage = StorageUtils.toGigabytes((double) availableStorage);
          Locale locale = context.getResources().getConfiguration().locale;
          // Example: language "en" and country "US" give "en_US"; an empty country leaves a
          // trailing underscore.
          deviceInfo.locale = locale.getLanguage() + "_" + locale.getCountry();

          // отправляет информацию о установке
          InstallApi api = App.getApp(context).api;
          String attributionId = App.getAttributionId(context.getContentResolver());
          DisplayMetrics displayMetrics = deviceInfo.context.getResources().getDisplayMetrics();
          TimeZone timeZone = TimeZone.getDefault();
          // The short zone name takes its daylight-saving form only when daylight saving is in
          // effect at the moment of the call.
          String timeZoneName = timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
          TelephonyManager telephonyManager =
              (TelephonyManager) deviceInfo.context.getSystemService(Context.TELEPHONY_SERVICE);
          // extinfo: пакет, код и имя версии, версия ОС, модель, локаль, часовой пояс, оператор,
          // размеры и плотность экрана, число ядер, объём и свободное место памяти, id часового пояса
          api.trackInstall(deeplink, attributionId,
                  "a2," + deviceInfo.context.getPackageName() + "," + deviceInfo.versionCode + ","
                  + deviceInfo.versionName + "," + Build.VERSION.RELEASE + "," + Build.MODEL + ","
                  + deviceInfo.locale + "," + timeZoneName + "," + telephonyManager.getNetworkOperatorName() + ","
                  + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + ","
                  + displayMetrics.density + "," + Math.max(Runtime.getRuntime().availableProcessors(), 1) + ","
                  + deviceInfo.totalStorage + "," + deviceInfo.availableStorage + "," + timeZone.getID(),
                  context.getPackageName(), versionInfo.getVersionName(), versionInfo.getVersionCode())
              .enqueue(callback);
        } catch (Exception e) {
          Log.e("MyLog", e.getMessage());
        }
      }
    });
  }
}
