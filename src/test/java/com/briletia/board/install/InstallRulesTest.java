package com.briletia.board.install;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallRulesTest {

  @Test
  public void installIdIsAppendedToHttpsLink() {
    assertEquals("https://board.example/a?install_id=7",
        InstallUrls.appendInstallId("http://board.example/a", "7"));
    assertEquals("https://board.example/a?b=c&install_id=7",
        InstallUrls.appendInstallId("https://board.example/a?b=c", "7"));
  }

  @Test
  public void gigabytesRoundHalfUp() {
    assertEquals(Long.valueOf(30), StorageUtils.toGigabytes(32000000000d));
    assertEquals(Long.valueOf(2), StorageUtils.toGigabytes(1.5 * 1024 * 1024 * 1024));
    assertEquals(Long.valueOf(1), StorageUtils.toGigabytes(1.49 * 1024 * 1024 * 1024));
  }
}
