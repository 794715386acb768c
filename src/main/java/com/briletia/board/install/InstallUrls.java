package com.briletia.board.install;

import android.util.Log;

public final class InstallUrls {

  /**
   * Заменяет схему ссылки на https и добавляет в конец id установки
   * @param url ссылка на страницу
   * @param installId идентификатор установки
   */
  public static String appendInstallId(String url, String installId) {
    // The url must contain a ':', or replace gets an end of -1 and throws.
    @SuppressWarnings("StringBufferMayBeStringBuilder") StringBuilder sb = new StringBuilder();
    sb.append(url);
    sb.replace(0, sb.indexOf(":"), "https");
    sb.append(url.contains("?") ? "&install_id=" : "?install_id=").append(installId);
    Log.d("myLOG", installId);
    return sb.toString();
  }

}
