package com.briletia.board.install;

import android.os.Environment;

@SuppressWarnings("WeakerAccess")
public final class StorageUtils {

  /**
   * Переводит байты в гигабайты
   * @param bytes байты
   * @return гигабайты
   */
  static Long toGigabytes(Double bytes) {
    // This divides by 1073741824 and rounds half up, so 32000000000 bytes gives 30. A null
    // argument fails on unboxing.
    return Math.round(bytes / (1024 * 1024 * 1024));
  }

  /**
   * Смонтирована ли карта памяти
   */
  static boolean isExternalStorageMounted() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
}
