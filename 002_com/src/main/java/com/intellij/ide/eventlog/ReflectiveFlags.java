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
  
  ReflectiveFlags(FusEventProxy paramFusEventProxy, long paramLong) {
    try {
      MethodInvoker.field(-1233102761352066825L, paramLong).setBoolean(this, false);
      MethodInvoker.field(-1233037772398648192L, paramLong).setBoolean(this, false);
      MethodInvoker.field(-1232967062802252784L, paramLong).setBoolean(this, false);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void setEnabled(long paramLong, boolean paramBoolean) {
    try {
      MethodInvoker.field(4066535983009427980L, paramLong).setBoolean(this, paramBoolean);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void activate(int paramInt, char paramChar1, char paramChar2) {
    try {
      MethodInvoker.field(2193022754474653819L, (long) paramInt << 32 | (long) paramChar1 << 48 >>> 32 | (long) paramChar2 << 48 >>> 48).setBoolean(this, true);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void markDirty(long paramLong) {
    try {
      MethodInvoker.field(-7631770488468650779L, paramLong).setBoolean(this, true);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  void applyOptions(boolean paramBoolean, long paramLong) {
    try {
      long l1 = paramLong ^ 0x4B11204EEDE8L;
      long l2 = paramLong ^ 0x5DB4F8744DB0L;
      int i = (int) (l2 >>> 32);
      char c1 = (char) (int) (l2 << 32 >>> 48);
      char c2 = (char) (int) (l2 << 48 >>> 48);
      long l3 = paramLong ^ 0x7F99E169BB87L;
      long l4 = paramLong ^ 0xD66B6656095L;
      int j = (int) (l4 >>> 32);
      char c3 = (char) (int) (l4 << 32 >>> 48);
      char c4 = (char) (int) (l4 << 48 >>> 48);
      Object object1 = MethodInvoker.field(-3383187582988528842L, paramLong).get(this);
      Object[] args1 = MethodInvoker.args(l1);
      Method method1 = MethodInvoker.method(-2946405503943961149L, paramLong);
      Object object2;
      try {
        object2 = method1.invoke(object1, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = MethodInvoker.args(i, c1, MethodInvoker.field(-2987178135824500035L, paramLong).get(null), c2,
            Boolean.valueOf(paramBoolean));
      Method method2 = MethodInvoker.method(-2946020034668635251L, paramLong);
      try {
        object2 = method2.invoke(object2, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args3 = MethodInvoker.args(i, c1, MethodInvoker.field(-3351950031561109435L, paramLong).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383214488110778600L, paramLong).getBoolean(this)));
      Method method3 = MethodInvoker.method(-2946020034668635251L, paramLong);
      try {
        object2 = method3.invoke(object2, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args4 = MethodInvoker.args(i, c1, MethodInvoker.field(-3352036589588766341L, paramLong).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383305689232893073L, paramLong).getBoolean(this)));
      Method method4 = MethodInvoker.method(-2946020034668635251L, paramLong);
      try {
        object2 = method4.invoke(object2, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args5 = MethodInvoker.args(i, c1, MethodInvoker.field(-3351823898043655020L, paramLong).get(null), c2,
            Boolean.valueOf(MethodInvoker.field(-3383094790700203009L, paramLong).getBoolean(this)));
      Method method5 = MethodInvoker.method(-2946020034668635251L, paramLong);
      try {
        object2 = method5.invoke(object2, args5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args6 = MethodInvoker.args(l3);
      Method method6 = MethodInvoker.method(-2946438809769823825L, paramLong);
      List list;
      try {
        list = (List) method6.invoke(object2, args6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args7 = MethodInvoker.args(MethodInvoker.field(-3382348121103689635L, paramLong).get(null), j, c3, c4, list);
      Method method7 = MethodInvoker.method(-2946232525516873077L, paramLong);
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
