package com.intellij.ide.eventlog;

import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

// The flag fields are read and written through reflective field lookups.
class ReflectiveFlags {
  private boolean myUseLoggedInMemoryActionStatisticsClass;
  
  private boolean myTransactionNotEmpty;
  
  private boolean myAddNoRecordedActions;
  
  ReflectiveFlags(FusEventProxy owner, long key) {
    try {
      MethodInvoker.field(-1233102761352066825L, key).setBoolean(this, false);
      MethodInvoker.field(-1233037772398648192L, key).setBoolean(this, false);
      MethodInvoker.field(-1232967062802252784L, key).setBoolean(this, false);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void setEnabled(long key, boolean enabled) {
    try {
      MethodInvoker.field(4066535983009427980L, key).setBoolean(this, enabled);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void activate(int keyHigh, char keyMid, char keyLow) {
    try {
      MethodInvoker.field(2193022754474653819L, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).setBoolean(this, true);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void markDirty(long key) {
    try {
      MethodInvoker.field(-7631770488468650779L, key).setBoolean(this, true);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void applyOptions(boolean value, long key) {
    try {
      long l1 = key ^ 0x4B11204EEDE8L;
      long l2 = key ^ 0x5DB4F8744DB0L;
      int i = (int) (l2 >>> 32);
      char c1 = (char) (int) (l2 << 32 >>> 48);
      char c2 = (char) (int) (l2 << 48 >>> 48);
      long l3 = key ^ 0x7F99E169BB87L;
      long l4 = key ^ 0xD66B6656095L;
      int j = (int) (l4 >>> 32);
      char c3 = (char) (int) (l4 << 32 >>> 48);
      char c4 = (char) (int) (l4 << 48 >>> 48);
      Object object1 = MethodInvoker.field(-3383187582988528842L, key).get(this);
      Object[] args1 = MethodInvoker.args(l1);
      Method method1 = MethodInvoker.method(-2946405503943961149L, key);
      Object object2;
      try {
        object2 = method1.invoke(object1, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = MethodInvoker.args(i, c1, MethodInvoker.field(-2987178135824500035L, key).get(null), c2,
            Boolean.valueOf(value));
      Method method2 = MethodInvoker.method(-2946020034668635251L, key);
      try {
        object2 = method2.invoke(object2, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args3 = MethodInvoker.args(i, c1, MethodInvoker.field(-3351950031561109435L, key).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383214488110778600L, key).getBoolean(this)));
      Method method3 = MethodInvoker.method(-2946020034668635251L, key);
      try {
        object2 = method3.invoke(object2, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args4 = MethodInvoker.args(i, c1, MethodInvoker.field(-3352036589588766341L, key).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383305689232893073L, key).getBoolean(this)));
      Method method4 = MethodInvoker.method(-2946020034668635251L, key);
      try {
        object2 = method4.invoke(object2, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args5 = MethodInvoker.args(i, c1, MethodInvoker.field(-3351823898043655020L, key).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383094790700203009L, key).getBoolean(this)));
      Method method5 = MethodInvoker.method(-2946020034668635251L, key);
      try {
        object2 = method5.invoke(object2, args5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args6 = MethodInvoker.args(l3);
      Method method6 = MethodInvoker.method(-2946438809769823825L, key);
      List list;
      try {
        list = (List) method6.invoke(object2, args6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args7 = MethodInvoker.args(MethodInvoker.field(-3382348121103689635L, key).get(null), j, c3, c4, list);
      Method method7 = MethodInvoker.method(-2946232525516873077L, key);
      try {
        method7.invoke(null, args7);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
