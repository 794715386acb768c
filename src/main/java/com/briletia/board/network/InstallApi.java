package com.briletia.board.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstallApi {

  /**
   * Отправляет данные об установке
   * @param deeplink диплинк
   * @param mobileCookie значение mobile_cookie
   * @param extinfo информация об устройстве
   * @param bundleId имя пакета приложения
   * @param fbBundleVersion название версии приложения
   * @param fbBundleShortVersion код версии приложения
   * @return запрос к серверу
   */
  @GET("application/install")
  Call<String> trackInstall(@Query("deeplink") String deeplink, @Query("mobile_cookie") String mobileCookie, @Query("extinfo") String extinfo,
      @Query("bundle_id") String bundleId, @Query("fb_bundle_version") String fbBundleVersion,
      @Query("fb_bundle_short_version") String fbBundleShortVersion);
}
