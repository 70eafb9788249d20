package com.intellij.ide.dialogs;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.licensing.ProductContext;

/**
 * The texts shown for a licence: product names, status, expiry and descriptions.
 */
public interface ClientContext {
  String resolveString(ProductContext product, int keyHigh, char keyMid, char keyLow);

  String lookupString(int keyHigh, ProductContext product, char keyMid, char keyLow);

  String findString(long key, ClientCallback callback);

  String describe(ClientCallback callback, long key);

  String getLabel(int keyHigh, char keyMid, char keyLow, ClientCallback callback);

  String getDisplayName(long key, ClientCallback callback);

  String getFormattedName(ClientCallback callback, long key);

  String formatForProduct(ClientCallback callback, long key, ProductContext product);
}
