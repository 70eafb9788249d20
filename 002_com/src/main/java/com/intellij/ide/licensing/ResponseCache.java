package com.intellij.ide.licensing;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.licensing.CacheException;

/**
 * Where a licence is kept between runs.
 */
public interface ResponseCache {
  boolean exists2(int keyHigh, char keyMiddle, char keyLow);

  boolean deleteFile(long key);

  void writeEntry(long key, ClientCallback clientCallback) throws CacheException;

  ClientCallback readEntry(long key);

  ApplicationBuildInfo readAsset(long key);
}
