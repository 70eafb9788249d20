// Stand-in for the host IDE platform's DataManager: the data context of a component, which holds no data here.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataKey;

import java.awt.Component;

public class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() {
    return INSTANCE;
  }

  public DataContext getDataContext(Component component) {
    return new DataContext() {
      @Override
      public <T> T getData(DataKey<T> key) {
        return null;
      }
    };
  }
}
