package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ConnectionInfo;

import java.util.Collection;

/**
 * The licensing state of the running product: its licence entries per product.
 */
public interface ClientSession {
  ClientContext getHost(int id, char type, char role);

  DescriptionText getDescriptor(int identifier, char type, char status);

  ClientContext getOwner(long key);

  Collection values(long key);

  ConnectionInfo findEntry(long key, ClientContext client);

  boolean contains(ClientContext client, long key);

  Collection collectEntries(ClientContext client, long key);

  String getLabel(ClientContext client);

  void disposeEntries(long key, ClientContext client);

  void onStartupComplete(long id, boolean rollback);
}
