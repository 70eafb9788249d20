package com.intellij.ide.eventlog;

import com.intellij.ide.fus.AnalyticsConnectionContext;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Every call goes through members that MethodInvoker resolves from encoded ids and a key.
public class FusEventProxy {
  private static final AtomicInteger counter;

  private final long sessionSeed;
  private final int version;
  private volatile EventHandler handler;
  private volatile ReflectiveFlags session;
  private static String group;

  private static final String[] strings;
  private static final String[] stringCache;

  // Decodes the packed string table: each chunk is XOR-ed with a key and a 7-step salt.
  static {
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '*';
    int offset = -1;
    setGroup(null);
    outer:
    while (true) {
      int xorKey = 78;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0:
              salt = 75;
              break;
            case 1:
              salt = 81;
              break;
            case 2:
              salt = 51;
              break;
            case 3:
              salt = 34;
              break;
            case 4:
              salt = 76;
              break;
            case 5:
              salt = 54;
              break;
            default:
              salt = 121;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ salt));
          index++;
        } while (index < chars.length);
        String value = new String(chars).intern();
        if (currentMode == 0) {
          decoded[count++] = value;
          if ((offset += chunkLength) >= packedLength) {
            break outer;
          }
          chunkLength = packed.charAt(offset);
        } else {
          decoded[count++] = value;
          if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue outer;
          }
          packed = "";
          packedLength = ""
              .length();
          chunkLength = '\u000f';
          offset = -1;
        }
        xorKey = 107;
        offset++;
        chunk = packed.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    strings = decoded;
    stringCache = new String[15];
    counter = new AtomicInteger(0);
  }

  FusEventProxy() {
    try {
      long key = 131500643163635L;
      Object[] args = MethodInvoker.emptyArgs();
      Method method = MethodInvoker.method(-7171789751896118324L, key);
      long seed;
      try {
        seed = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sessionSeed = seed;
      Object source = MethodInvoker.field(-6982779242101571059L, key).get(null);
      args = MethodInvoker.emptyArgs();
      method = MethodInvoker.method(-6982739963142432468L, key);
      int value;
      try {
        value = (Integer) method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      version = value;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void logEvent(VarargEventId eventId, int keyHigh, char keyMid, char keyLow, List pairs) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = MethodInvoker.args(key ^ 0x7bf3b4827d61L, (Runnable) () -> eventId.log(pairs));
      Method method = MethodInvoker.method(-5232738403347922672L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private EventRecord createRecord(long key) {
    try {
      long fieldKey = key ^ 0x16a5d83aa058L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      try {
        EventRecord record = new EventRecord();
        Object[] args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(4248727493039759255L, key).get(null), (char) fieldLow,
            Integer.valueOf(MethodInvoker.field(4247218861310945147L, key).getInt(this)));
        Method method = MethodInvoker.method(4248558500338906725L, key);
        Object builder;
        try {
          builder = method.invoke(record, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        EventField field = (EventField) MethodInvoker.field(4248797619924702549L, key).get(null);
        args = MethodInvoker.emptyArgs();
        method = MethodInvoker.method(4149775340495916578L, key);
        long timestamp;
        try {
          timestamp = (Long) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = MethodInvoker.args(fieldHigh, (char) fieldMid, field, (char) fieldLow,
            Long.valueOf(timestamp - MethodInvoker.field(4247312600098370663L, key).getLong(this)));
        method = MethodInvoker.method(4248558500338906725L, key);
        EventRecord result;
        try {
          result = (EventRecord) method.invoke(builder, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && result == null) {
          args = MethodInvoker.args(0);
          method = MethodInvoker.method(4247331889435358232L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalStateException e) {
        throw then(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void flush(long key) {
    try {
      Object[] args = MethodInvoker.args(key ^ 0x7fb321abbc08L);
      Method method = MethodInvoker.method(6634033589730118038L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, long key) {
    try {
      long recordKey = key ^ 0x4dc7cf3c0d17L;
      long fieldKey = key ^ 0x5b621706ad4fL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x794f0e1b5b78L;
      long logKey = key ^ 0xbb05917806aL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(4027138464978367804L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(4028100035922902635L, key).get(null), (char) fieldLow, Boolean.valueOf(firstFlag));
      method = MethodInvoker.method(4026962118197033842L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(4028275258324081979L, key).get(null), (char) fieldLow, Boolean.valueOf(secondFlag));
      method = MethodInvoker.method(4026962118197033842L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(4028213570508051536L, key).get(null), (char) fieldLow, Boolean.valueOf(thirdFlag));
      method = MethodInvoker.method(4026962118197033842L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(4027101341931032912L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(MethodInvoker.field(4028449900480391803L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(4027317536984892020L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithTwoFlags(long key, boolean firstFlag, boolean secondFlag) {
    try {
      long recordKey = key ^ 0x328d29afaf3eL;
      long fieldKey = key ^ 0x2428f1950f66L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x605e888f951L;
      long logKey = key ^ 0x74fabf842243L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-7653240492820572395L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-7650761767738629231L, key).get(null), (char) fieldLow, Boolean.valueOf(firstFlag));
      method = MethodInvoker.method(-7652781253161838245L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-7650673518761047608L, key).get(null), (char) fieldLow, Boolean.valueOf(secondFlag));
      method = MethodInvoker.method(-7652781253161838245L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-7653203326823042183L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(MethodInvoker.field(-7650620283422091942L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-7653136680534400931L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithValue(long key) {
    try {
      long recordKey = key ^ 0x78c06a05b822L;
      long buildKey = key ^ 0x4c48ab22ee4dL;
      long logKey = key ^ 0x3eb7fc2e355fL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(-9022001861867057097L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-9018897924118986743L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-9018996661691227035L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(-9018789267197511871L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logSimple(long key) {
    try {
      long recordKey = key ^ 0x1613a1133f9aL;
      long buildKey = key ^ 0x229b603469f5L;
      long logKey = key ^ 0x50643738b2e7L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(392756524016806743L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(391284081506633649L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(391382717073417181L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(391457072841011449L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logCount(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x6307b8e8be31L;
      long buildKey = key ^ 0x578f79cfe85eL;
      long logKey = key ^ 0x25702ec3334cL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(-8874094826341984103L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-8879572512324958694L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-8879676152535784842L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(-8879469855947148974L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logStage(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x1b52d7d8275eL;
      long buildKey = key ^ 0x2fda16ff7131L;
      long logKey = key ^ 0x5d2541f3aa23L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(2141406366977269933L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(2137542473658720117L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(2137650443196070681L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(2137716013197404221L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void setFlags(long key, boolean firstFlag, boolean secondFlag) {
    try {
      long callKey = key ^ 0x2e836c3b7452L;
      Object[] args = MethodInvoker.args((int) (callKey >>> 32), firstFlag, secondFlag, null, (char) (int) (callKey << 32 >>> 48),
          (char) (int) (callKey << 48 >>> 48));
      Method method = MethodInvoker.method(-3350320185536273352L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithSet(int keyHigh, boolean firstFlag, @Nullable boolean secondFlag, @Nullable Set values, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0xe4d34a59f38L;
      long fieldKey = key ^ 0x18e8ec9f3f60L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x3ac5f582c957L;
      long logKey = key ^ 0x483aa28e1245L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      int flag = EventCounter.flag();
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-6499812937635371245L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-6502516593667687671L, key).get(null), (char) fieldLow, Boolean.valueOf(firstFlag));
      method = MethodInvoker.method(-6499284429313201827L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-6502467122847200692L, key).get(null), (char) fieldLow, Boolean.valueOf(secondFlag));
      method = MethodInvoker.method(-6499284429313201827L, key);
      EventRecord record;
      try {
        record = (EventRecord) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != 0) {
        return;
      }
      Object eventId = values;
      if (keyLow > '\0') {
        if (eventId != null) {
          // Each of the four fields records whether the set contains its marker value.
          Object entryField = MethodInvoker.field(-6502397905169996614L, key).get(null);
          args = MethodInvoker.args(MethodInvoker.field(-6499575313047857934L, key).get(null));
          method = MethodInvoker.method(-6419889186509434043L, key);
          boolean contained;
          try {
            contained = (Boolean) method.invoke(values, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(fieldHigh, (char) fieldMid, entryField, (char) fieldLow, Boolean.valueOf(contained));
          method = MethodInvoker.method(-6499284429313201827L, key);
          try {
            method.invoke(record, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          entryField = MethodInvoker.field(-6499491699513222790L, key).get(null);
          args = MethodInvoker.args(MethodInvoker.field(-6498949104130383644L, key).get(null));
          method = MethodInvoker.method(-6419889186509434043L, key);
          try {
            contained = (Boolean) method.invoke(values, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(fieldHigh, (char) fieldMid, entryField, (char) fieldLow, Boolean.valueOf(contained));
          method = MethodInvoker.method(-6499284429313201827L, key);
          try {
            method.invoke(record, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          entryField = MethodInvoker.field(-6499432884605910377L, key).get(null);
          args = MethodInvoker.args(MethodInvoker.field(-6498864603886891364L, key).get(null));
          method = MethodInvoker.method(-6419889186509434043L, key);
          try {
            contained = (Boolean) method.invoke(values, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(fieldHigh, (char) fieldMid, entryField, (char) fieldLow, Boolean.valueOf(contained));
          method = MethodInvoker.method(-6499284429313201827L, key);
          try {
            method.invoke(record, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          entryField = MethodInvoker.field(-6499356291569265347L, key).get(null);
          args = MethodInvoker.args(MethodInvoker.field(-6498780337594354969L, key).get(null));
          method = MethodInvoker.method(-6419889186509434043L, key);
          try {
            contained = (Boolean) method.invoke(values, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(fieldHigh, (char) fieldMid, entryField, (char) fieldLow, Boolean.valueOf(contained));
          method = MethodInvoker.method(-6499284429313201827L, key);
          try {
            method.invoke(record, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        eventId = MethodInvoker.field(-6498732710547868134L, key).get(null);
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-6499713649230888065L, key);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-6499639306796789669L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithList(int keyHigh, boolean flag, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0xd1a6fd9326fL;
      long fieldKey = key ^ 0x1bbfb7e39237L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x3992aefe6400L;
      long logKey = key ^ 0x4b6df9f2bf12L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(620095718480005700L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(621197104547168531L, key).get(null), (char) fieldLow, Boolean.valueOf(flag));
      method = MethodInvoker.method(620059035453064202L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(620198810008251944L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(MethodInvoker.field(621438317571642620L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(620273180934323468L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logWithDetails(@NotNull EventContext context, @Nullable long key, @Nullable EventTarget target) {
    try {
      long recordKey = key ^ 0x250dda0020afL;
      long fieldKey = key ^ 0x33a8023a80f7L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x11851b2776c0L;
      long logKey = key ^ 0x637a4c2badd2L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(1);
          Method method = MethodInvoker.method(1900141723346769079L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = MethodInvoker.field(1892309538464863189L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(1899162051983759492L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(1899428611570947461L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(1899055042584549066L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(1899871183325855661L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(1899055042584549066L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(1899194816645856488L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(1899269156811026380L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logGroup(@NotNull long key, @NotNull EventContext context) {
    try {
      long recordKey = key ^ 0x4cd3e5c3fca6L;
      long fieldKey = key ^ 0x5a763df95cfeL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x785b24e4aac9L;
      long logKey = key ^ 0xaa473e871dbL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(2);
          Method method = MethodInvoker.method(-4154639881370842946L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = MethodInvoker.field(-4158437254873345433L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-4156184684412861299L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-4155334146628679284L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(-4155795916568573245L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-4156221840677429023L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-4156005645636570171L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logGroupContext(@NotNull EventContext context, @Nullable EventTarget target, long key) {
    try {
      long recordKey = key ^ 0x6befd8df1486L;
      long fieldKey = key ^ 0x7d4a00e5b4deL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x5f6719f842e9L;
      long logKey = key ^ 0x2d984ef499fbL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(3);
          Method method = MethodInvoker.method(3348397969591541918L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = MethodInvoker.field(3344516751684344612L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(3346846535022013613L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(3347703532403384748L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(3347162562729190115L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(3347577656672275332L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(3347162562729190115L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(3346743510063597761L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(3346950633428917221L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logInputEvent(@Nullable FusInputEvent inputEvent, @Nullable EventTarget target, @NotNull EventContext context, long key) {
    try {
      long recordKey = key ^ 0x574a617fdbacL;
      long fieldKey = key ^ 0x41efb9457bf4L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x63c2a0588dc3L;
      long logKey = key ^ 0x113df75456d1L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(4);
          Method method = MethodInvoker.method(-2207367914199945292L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = MethodInvoker.field(-2215589110842372844L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-2208910522393615481L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-2215543669670670614L, key).get(null), (char) fieldLow, inputEvent);
      method = MethodInvoker.method(-2208524992955191863L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-2207115103820806994L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(-2208524992955191863L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-2206955108550726010L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(-2208524992955191863L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-2208952016576739349L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-2208736908275854129L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void stopHandler(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long callKey = key ^ 0x1a67ae578215L;
      int state = EventCounter.get();
      EventHandler current = (EventHandler) MethodInvoker.field(-5273904319419543756L, key).get(this);
      if (state != 0) {
        if (current == null) {
          return;
        }
        current = (EventHandler) MethodInvoker.field(-5273904319419543756L, key).get(this);
      }
      Object[] args = MethodInvoker.args(callKey);
      Method method = MethodInvoker.method(-5274980418643785588L, key);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logFullEvent(@NotNull EventContext context, @Nullable EventTarget target, @Nullable String text, @Nullable long key,
                           @Nullable FusInputEvent inputEvent) {
    try {
      long handlerKey = key ^ 0x4459fc50c12cL;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long recordKey = key ^ 0x40bf6f3e5ca6L;
      long fieldKey = key ^ 0x561ab704fcfeL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x7437ae190ac9L;
      long logKey = key ^ 0x6c8f915d1dbL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      int state = EventCounter.get();
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(5);
          Method method = MethodInvoker.method(7374588756298688702L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      EventHandler created = new EventHandler(this, context, target, text, handlerHigh, (char) handlerMid, (char) handlerLow, inputEvent);
      MethodInvoker.field(7370439631254413234L, key).set(this, created);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(7373035118226220173L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(7373755386552976292L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(7373423714262903491L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(7370539412002062725L, key).get(null), (char) fieldLow, text);
      method = MethodInvoker.method(7373423714262903491L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(7370942541780978144L, key).get(null), (char) fieldLow, inputEvent);
      method = MethodInvoker.method(7373423714262903491L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(7373876864161950092L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(7373423714262903491L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(7373006311309312225L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        args = MethodInvoker.args(MethodInvoker.field(7370655126966928103L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
        method = MethodInvoker.method(7373213439686988741L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int active = AnalyticsConnectionContext.isActive() ? 1 : 0;
        if (key > 0L) {
          if (active != 0) {
            return;
          }
          state++;
          active = state;
        }
        EventCounter.set(active);
        return;
      } catch (IllegalStateException e) {
        throw then(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void releaseHandler(boolean release, long key) {
    try {
      long callKey = key ^ 0x79cf4d4f1a94L;
      int flag = EventCounter.flag();
      if (flag == 0 && (EventHandler) MethodInvoker.field(6304273479250701958L, key).get(this) != null) {
        Object current = MethodInvoker.field(6304273479250701958L, key).get(this);
        Object[] args = MethodInvoker.args(callKey, release);
        Method method = MethodInvoker.method(6303313978070867997L, key);
        try {
          method.invoke(current, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      MethodInvoker.field(6304273479250701958L, key).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void endSession(long key) {
    try {
      long callKey = key ^ 0x6a0412285378L;
      int callHigh = (int) (callKey >>> 32);
      int callMid = (int) (callKey << 32 >>> 48);
      int callLow = (int) (callKey << 48 >>> 48);
      int state = EventCounter.get();
      ReflectiveFlags current = (ReflectiveFlags) MethodInvoker.field(5411465063142173548L, key).get(this);
      if (state != 0) {
        if (current == null) {
          return;
        }
        current = (ReflectiveFlags) MethodInvoker.field(5411465063142173548L, key).get(this);
      }
      Object[] args = MethodInvoker.args(callHigh, (char) callMid, (char) callLow);
      Method method = MethodInvoker.method(5411424949563851172L, key);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void configureSession(boolean flag, long key) {
    try {
      long callKey = key ^ 0x4edeade173ecL;
      int state = EventCounter.get();
      ReflectiveFlags current = (ReflectiveFlags) MethodInvoker.field(5588168161814556152L, key).get(this);
      if (state != 0) {
        if (current == null) {
          return;
        }
        current = (ReflectiveFlags) MethodInvoker.field(5588168161814556152L, key).get(this);
      }
      Object[] args = MethodInvoker.args(callKey, flag);
      Method method = MethodInvoker.method(5588290790295724278L, key);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void closeSession(long key) {
    try {
      long callKey = key ^ 0x573e11e27b02L;
      int state = EventCounter.get();
      ReflectiveFlags current = (ReflectiveFlags) MethodInvoker.field(-1505806295496455313L, key).get(this);
      if (state != 0) {
        if (current == null) {
          return;
        }
        current = (ReflectiveFlags) MethodInvoker.field(-1505806295496455313L, key).get(this);
      }
      Object[] args = MethodInvoker.args(callKey);
      Method method = MethodInvoker.method(-1505728705605785915L, key);
      try {
        method.invoke(current, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void openSession(long key) {
    try {
      ReflectiveFlags created = new ReflectiveFlags(this, key ^ 0x6dbba137ebeeL);
      MethodInvoker.field(217132051967042422L, key).set(this, created);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void releaseSession(int keyHigh, boolean release, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long callKey = key ^ 0x8630312b40dL;
      int state = EventCounter.get();
      if (state != 0 && (ReflectiveFlags) MethodInvoker.field(7138001315619177338L, key).get(this) != null) {
        Object current = MethodInvoker.field(7138001315619177338L, key).get(this);
        Object[] args = MethodInvoker.args(release, callKey);
        Method method = MethodInvoker.method(7133809733075433791L, key);
        try {
          method.invoke(current, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      MethodInvoker.field(7138001315619177338L, key).set(this, null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logFullRecord(boolean flag, @NotNull long key, @NotNull EventContext context, @NotNull @Nullable EventListener listener,
                            @Nullable Event event) {
    try {
      long recordKey = key ^ 0x48bd21d555ccL;
      long fieldKey = key ^ 0x5e18f9eff594L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x7c35e0f203a3L;
      long logKey = key ^ 0xecab7fed8b1L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(6);
          Method method = MethodInvoker.method(8015779947244085716L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = listener;
      if (key > 0L) {
        try {
          if (eventId == null) {
            Object[] args = MethodInvoker.args(7);
            Method method = MethodInvoker.method(8015779947244085716L, key);
            try {
              method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalStateException e) {
          throw then(e);
        }
        eventId = MethodInvoker.field(8016309672599996053L, key).get(null);
      }
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(8014226326769741287L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(8015750786510579376L, key).get(null), (char) fieldLow, Boolean.valueOf(flag));
      method = MethodInvoker.method(8014614922816119721L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(8016211566996431078L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(8014614922816119721L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(8016173462094998989L, key).get(null), (char) fieldLow, listener);
      method = MethodInvoker.method(8014614922816119721L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(8016336992446256996L, key).get(null), (char) fieldLow, event);
      method = MethodInvoker.method(8014614922816119721L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(8014197522067425675L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(8014404630971079343L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logGroupFlag(long key, @NotNull boolean flag, @NotNull EventContext context) {
    try {
      long recordKey = key ^ 0x655ab72c6414L;
      long fieldKey = key ^ 0x73ff6f16c44cL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x51d2760b327bL;
      long logKey = key ^ 0x232d2107e969L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      try {
        if (context == null) {
          Object[] args = MethodInvoker.args(8);
          Method method = MethodInvoker.method(6838127258970345484L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalStateException e) {
        throw then(e);
      }
      Object eventId = MethodInvoker.field(6838287884231002966L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(6836584654934940735L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(6838020289876219752L, key).get(null), (char) fieldLow, Boolean.valueOf(flag));
      method = MethodInvoker.method(6836899815084184177L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(6838540204002382142L, key).get(null), (char) fieldLow, context);
      method = MethodInvoker.method(6836899815084184177L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(6836477192136570963L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(6836692293584415607L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logDetails(boolean flag, EventListener listener, long key) {
    try {
      long recordKey = key ^ 0x6f5653288f49L;
      long fieldKey = key ^ 0x79f38b122f11L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x5bde920fd926L;
      long logKey = key ^ 0x2921c5030234L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-5351006942019160222L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-5352372895991940043L, key).get(null), (char) fieldLow, Boolean.valueOf(flag));
      method = MethodInvoker.method(-5351254766183630548L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-5351951318847572152L, key).get(null), (char) fieldLow, listener);
      method = MethodInvoker.method(-5351254766183630548L, key);
      EventRecord record;
      try {
        record = (EventRecord) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = MethodInvoker.field(-5351672311332977148L, key).get(null);
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-5351118840445480178L, key);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-5350903732689502166L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logDetailsContext(boolean flag, EventListener listener, @Nullable EventTarget target, long key) {
    try {
      long recordKey = key ^ 0x45752d65dcd7L;
      long fieldKey = key ^ 0x53d0f55f7c8fL;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x71fdec428ab8L;
      long logKey = key ^ 0x302bb4e51aaL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-1863560428261399300L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-1862617678867992661L, key).get(null), (char) fieldLow, Boolean.valueOf(flag));
      method = MethodInvoker.method(-1863738149422798158L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-1863322002301557546L, key).get(null), (char) fieldLow, listener);
      method = MethodInvoker.method(-1863738149422798158L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-1862851154975226923L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(-1863738149422798158L, key);
      EventRecord record;
      try {
        record = (EventRecord) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = MethodInvoker.field(-1862888378367602370L, key).get(null);
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-1863597548018237296L, key);
      Object pairs;
      try {
        pairs = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-1863382742378064972L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logDispatch(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x4cf1ee215247L;
      long buildKey = key ^ 0x78792f060428L;
      long logKey = key ^ 0xa86780adf3aL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(7543320290328552948L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(7544448768411019884L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(7544411612079263232L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(7544627515041701156L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logContext(@Nullable EventTarget target, int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x505af898e288L;
      long fieldKey = key ^ 0x46ff20a242d0L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x64d239bfb4e7L;
      long logKey = key ^ 0x162d6eb36ff5L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(-2853124625342841960L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-2847303532561032541L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-2847744387235201654L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(-2846915804678433555L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-2847331832605131057L, key);
      Object pairs;
      try {
        pairs = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-2847125525291635221L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logOpen(long key) {
    try {
      long recordKey = key ^ 0x2e20ae9f4f5eL;
      long buildKey = key ^ 0x1aa86fb81931L;
      long logKey = key ^ 0x685738b4c223L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(8482091437398098205L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(8478632127351207797L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(8478660385517277977L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(8478734457900941373L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logClose(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x7611d5207526L;
      long buildKey = key ^ 0x429914072349L;
      long logKey = key ^ 0x3066430bf85bL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(5750769863216475847L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(5751799101499149581L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(5751686627614271841L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(5751901705439803973L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logReset(long key) {
    try {
      long recordKey = key ^ 0x162d4258de90L;
      long buildKey = key ^ 0x22a5837f88ffL;
      long logKey = key ^ 0x505ad47353edL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(-1983570547546809227L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-1989431108793784645L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-1989332373436071209L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(-1989258303308606989L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logUpdate(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x9313e4a4bf0L;
      long buildKey = key ^ 0x3db9ff6d1d9fL;
      long logKey = key ^ 0x4f46a861c68dL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object eventId = MethodInvoker.field(8150168410429968605L, key).get(null);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(8143636148228371419L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(8143747977869662135L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(eventId, logHigh, (char) logMid, (char) logLow, builder);
      method = MethodInvoker.method(8143813249353761939L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logSource(long key, EventGroup source) {
    try {
      long recordKey = key ^ 0x2c6e1a2e3088L;
      long fieldKey = key ^ 0x3acbc21490d0L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x18e6db0966e7L;
      long logKey = key ^ 0x6a198c05bdf5L;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(755519181046859939L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(749409038247782864L, key).get(null), (char) fieldLow, source);
      method = MethodInvoker.method(755977037155698413L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(755552489022844111L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(MethodInvoker.field(749491064385515359L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(755626582231334891L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void logContextOnly(@Nullable EventTarget target, long key) {
    try {
      long recordKey = key ^ 0x62b5026e9210L;
      long fieldKey = key ^ 0x7410da543248L;
      int fieldHigh = (int) (fieldKey >>> 32);
      int fieldMid = (int) (fieldKey << 32 >>> 48);
      int fieldLow = (int) (fieldKey << 48 >>> 48);
      long buildKey = key ^ 0x563dc349c47fL;
      long logKey = key ^ 0x24c294451f6dL;
      int logHigh = (int) (logKey >>> 32);
      int logMid = (int) (logKey << 32 >>> 48);
      int logLow = (int) (logKey << 48 >>> 48);
      Object[] args = MethodInvoker.args(recordKey);
      Method method = MethodInvoker.method(-6276774976359339461L, key);
      Object builder;
      try {
        builder = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(fieldHigh, (char) fieldMid, MethodInvoker.field(-6277185006380135150L, key).get(null), (char) fieldLow, target);
      method = MethodInvoker.method(-6276456817811512203L, key);
      try {
        builder = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(buildKey);
      method = MethodInvoker.method(-6276878617710506409L, key);
      List pairs;
      try {
        pairs = (List) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(MethodInvoker.field(-6269465686662494557L, key).get(null), logHigh, (char) logMid, (char) logLow, pairs);
      method = MethodInvoker.method(-6276671508819665549L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Builds the message for a rejected argument; codes 1..8 raise IllegalArgumentException.
  private static void throwArgumentError(int i) {
    long key = 52615686582792L;
    int flag = EventCounter.flag();
    boolean known = i >= 1 && i <= 8;
    String format = known ? decodeString(1957792590 - 7499, -1957792590 - -13338, (int) key)
        : decodeString(1957792590 - 7500, -1957792590 - -21156, (int) key);
    Object[] formatArgs = new Object[flag != 0 ? i : (known ? 3 : 2)];
    if (flag == 0) {
      switch (i) {
        case 1:
        case 4:
        case 5:
        case 6:
        case 8:
          formatArgs[0] = decodeString(1957792590 - 7501, -1957792590 - -20038, (int) key);
          break;
        case 2:
        case 3:
          formatArgs[0] = decodeString(1957792590 - 7496, 1957792590 - 5219, (int) key);
          break;
        case 7:
          formatArgs[0] = decodeString(1957792590 - 7495, -1957792590 - -16216, (int) key);
          break;
        default:
          formatArgs[0] = decodeString(1957792590 - 7502, 1957792590 - 21151, (int) key);
          break;
      }
    }
    if (!known) {
      formatArgs[1] = decodeString(1957792590 - 7498, 1957792590 - 22353, (int) key);
    }
    if (known || flag != 0) {
      formatArgs[1] = decodeString(1957792590 - 7497, -1957792590 - -20130, (int) key);
    }
    switch (i) {
      default:
        if (flag == 0) {
          break;
        }
      case 1:
        formatArgs[2] = decodeString(1957792590 - 7492, -1957792590 - -13844, (int) key);
        if (flag == 0) {
          break;
        }
      case 2:
        formatArgs[2] = decodeString(1957792590 - 7491, 1957792590 - 18587, (int) key);
        if (flag == 0) {
          break;
        }
      case 3:
        formatArgs[2] = decodeString(1957792590 - 7494, 1957792590 - 17272, (int) key);
        if (flag == 0) {
          break;
        }
      case 4:
        formatArgs[2] = decodeString(1957792590 - 7493, 1957792590 - 13129, (int) key);
        if (flag == 0) {
          break;
        }
      case 5:
        formatArgs[2] = decodeString(1957792590 - 7488, -1957792590 - -7873, (int) key);
        if (flag == 0) {
          break;
        }
      case 6:
      case 7:
        formatArgs[2] = decodeString(1957792590 - 7487, -1957792590 - -14394, (int) key);
        if (flag == 0) {
          break;
        }
      case 8:
        formatArgs[2] = decodeString(1957792590 - 7490, -1957792590 - -(char) -31475, (int) key);
        break;
    }
    String decoded = (String.format(format, formatArgs));
    if (known) {
      throw new IllegalArgumentException(decoded);
    }
    throw new IllegalStateException(decoded);
  }

  public static void setGroup(String group) { FusEventProxy.group = group; }
  public static String getGroup() { return group; }

  private static IllegalStateException then(IllegalStateException e) {return e;}

  // Decrypts an entry of the string table once and caches it.
  private static String decodeString(int index, int seed, int mask) {
    int hash = ((index ^ mask) ^ 0xFFFF9C0A) & 0xFFFF;
    if (stringCache[hash] == null) {
      char[] value = strings[hash].toCharArray();
      int key0,key1;
      switch(value[0]&255) {
        case 0:key0 = 94;
          break;
        case 1:key0 = 57;
          break;
        case 2:key0 = 7;
          break;
        case 3:key0 = 88;
          break;
        case 4:key0 = 65;
          break;
        case 5:key0 = 215;
          break;
        case 6:key0 = 227;
          break;
        case 7:key0 = 141;
          break;
        case 8:key0 = 191;
          break;
        case 9:key0 = 119;
          break;
        case 10:key0 = 8;
          break;
        case 11:key0 = 142;
          break;
        case 12:key0 = 59;
          break;
        case 13:key0 = 0;
          break;
        case 14:key0 = 218;
          break;
        case 15:key0 = 60;
          break;
        case 16:key0 = 45;
          break;
        case 17:key0 = 206;
          break;
        case 18:key0 = 184;
          break;
        case 19:key0 = 128;
          break;
        case 20:key0 = 224;
          break;
        case 21:key0 = 110;
          break;
        case 22:key0 = 165;
          break;
        case 23:key0 = 76;
          break;
        case 24:key0 = 156;
          break;
        case 25:key0 = 70;
          break;
        case 26:key0 = 31;
          break;
        case 27:key0 = 223;
          break;
        case 28:key0 = 38;
          break;
        case 29:key0 = 96;
          break;
        case 30:key0 = 178;
          break;
        case 31:key0 = 222;
          break;
        case 32:key0 = 16;
          break;
        case 33:key0 = 87;
          break;
        case 34:key0 = 13;
          break;
        case 35:key0 = 126;
          break;
        case 36:key0 = 44;
          break;
        case 37:key0 = 208;
          break;
        case 38:key0 = 50;
          break;
        case 39:key0 = 30;
          break;
        case 40:key0 = 231;
          break;
        case 41:key0 = 173;
          break;
        case 42:key0 = 101;
          break;
        case 43:key0 = 200;
          break;
        case 44:key0 = 20;
          break;
        case 45:key0 = 201;
          break;
        case 46:key0 = 250;
          break;
        case 47:key0 = 73;
          break;
        case 48:key0 = 154;
          break;
        case 49:key0 = 135;
          break;
        case 50:key0 = 3;
          break;
        case 51:key0 = 235;
          break;
        case 52:key0 = 199;
          break;
        case 53:key0 = 193;
          break;
        case 54:key0 = 90;
          break;
        case 55:key0 = 149;
          break;
        case 56:key0 = 174;
          break;
        case 57:key0 = 127;
          break;
        case 58:key0 = 133;
          break;
        case 59:key0 = 51;
          break;
        case 60:key0 = 27;
          break;
        case 61:key0 = 159;
          break;
        case 62:key0 = 172;
          break;
        case 63:key0 = 228;
          break;
        case 64:key0 = 229;
          break;
        case 65:key0 = 75;
          break;
        case 66:key0 = 167;
          break;
        case 67:key0 = 219;
          break;
        case 68:key0 = 153;
          break;
        case 69:key0 = 188;
          break;
        case 70:key0 = 251;
          break;
        case 71:key0 = 105;
          break;
        case 72:key0 = 241;
          break;
        case 73:key0 = 107;
          break;
        case 74:key0 = 10;
          break;
        case 75:key0 = 35;
          break;
        case 76:key0 = 11;
          break;
        case 77:key0 = 77;
          break;
        case 78:key0 = 91;
          break;
        case 79:key0 = 190;
          break;
        case 80:key0 = 62;
          break;
        case 81:key0 = 130;
          break;
        case 82:key0 = 85;
          break;
        case 83:key0 = 136;
          break;
        case 84:key0 = 55;
          break;
        case 85:key0 = 67;
          break;
        case 86:key0 = 232;
          break;
        case 87:key0 = 21;
          break;
        case 88:key0 = 28;
          break;
        case 89:key0 = 97;
          break;
        case 90:key0 = 176;
          break;
        case 91:key0 = 163;
          break;
        case 92:key0 = 214;
          break;
        case 93:key0 = 138;
          break;
        case 94:key0 = 37;
          break;
        case 95:key0 = 125;
          break;
        case 96:key0 = 155;
          break;
        case 97:key0 = 80;
          break;
        case 98:key0 = 56;
          break;
        case 99:key0 = 95;
          break;
        case 100:key0 = 253;
          break;
        case 101:key0 = 255;
          break;
        case 102:key0 = 40;
          break;
        case 103:key0 = 69;
          break;
        case 104:key0 = 207;
          break;
        case 105:key0 = 162;
          break;
        case 106:key0 = 132;
          break;
        case 107:key0 = 194;
          break;
        case 108:key0 = 14;
          break;
        case 109:key0 = 46;
          break;
        case 110:key0 = 230;
          break;
        case 111:key0 = 12;
          break;
        case 112:key0 = 166;
          break;
        case 113:key0 = 148;
          break;
        case 114:key0 = 161;
          break;
        case 115:key0 = 92;
          break;
        case 116:key0 = 189;
          break;
        case 117:key0 = 64;
          break;
        case 118:key0 = 198;
          break;
        case 119:key0 = 89;
          break;
        case 120:key0 = 84;
          break;
        case 121:key0 = 78;
          break;
        case 122:key0 = 203;
          break;
        case 123:key0 = 9;
          break;
        case 124:key0 = 106;
          break;
        case 125:key0 = 146;
          break;
        case 126:key0 = 42;
          break;
        case 127:key0 = 233;
          break;
        case 128:key0 = 104;
          break;
        case 129:key0 = 209;
          break;
        case 130:key0 = 19;
          break;
        case 131:key0 = 246;
          break;
        case 132:key0 = 236;
          break;
        case 133:key0 = 22;
          break;
        case 134:key0 = 134;
          break;
        case 135:key0 = 6;
          break;
        case 136:key0 = 113;
          break;
        case 137:key0 = 5;
          break;
        case 138:key0 = 249;
          break;
        case 139:key0 = 171;
          break;
        case 140:key0 = 82;
          break;
        case 141:key0 = 145;
          break;
        case 142:key0 = 124;
          break;
        case 143:key0 = 54;
          break;
        case 144:key0 = 100;
          break;
        case 145:key0 = 74;
          break;
        case 146:key0 = 185;
          break;
        case 147:key0 = 24;
          break;
        case 148:key0 = 245;
          break;
        case 149:key0 = 120;
          break;
        case 150:key0 = 68;
          break;
        case 151:key0 = 226;
          break;
        case 152:key0 = 32;
          break;
        case 153:key0 = 39;
          break;
        case 154:key0 = 202;
          break;
        case 155:key0 = 114;
          break;
        case 156:key0 = 118;
          break;
        case 157:key0 = 197;
          break;
        case 158:key0 = 33;
          break;
        case 159:key0 = 164;
          break;
        case 160:key0 = 240;
          break;
        case 161:key0 = 237;
          break;
        case 162:key0 = 234;
          break;
        case 163:key0 = 150;
          break;
        case 164:key0 = 4;
          break;
        case 165:key0 = 115;
          break;
        case 166:key0 = 26;
          break;
        case 167:key0 = 86;
          break;
        case 168:key0 = 17;
          break;
        case 169:key0 = 61;
          break;
        case 170:key0 = 239;
          break;
        case 171:key0 = 247;
          break;
        case 172:key0 = 168;
          break;
        case 173:key0 = 195;
          break;
        case 174:key0 = 213;
          break;
        case 175:key0 = 36;
          break;
        case 176:key0 = 143;
          break;
        case 177:key0 = 123;
          break;
        case 178:key0 = 15;
          break;
        case 179:key0 = 112;
          break;
        case 180:key0 = 248;
          break;
        case 181:key0 = 48;
          break;
        case 182:key0 = 210;
          break;
        case 183:key0 = 244;
          break;
        case 184:key0 = 158;
          break;
        case 185:key0 = 170;
          break;
        case 186:key0 = 49;
          break;
        case 187:key0 = 147;
          break;
        case 188:key0 = 157;
          break;
        case 189:key0 = 181;
          break;
        case 190:key0 = 221;
          break;
        case 191:key0 = 140;
          break;
        case 192:key0 = 117;
          break;
        case 193:key0 = 58;
          break;
        case 194:key0 = 34;
          break;
        case 195:key0 = 109;
          break;
        case 196:key0 = 254;
          break;
        case 197:key0 = 243;
          break;
        case 198:key0 = 63;
          break;
        case 199:key0 = 99;
          break;
        case 200:key0 = 79;
          break;
        case 201:key0 = 108;
          break;
        case 202:key0 = 186;
          break;
        case 203:key0 = 204;
          break;
        case 204:key0 = 116;
          break;
        case 205:key0 = 102;
          break;
        case 206:key0 = 205;
          break;
        case 207:key0 = 129;
          break;
        case 208:key0 = 144;
          break;
        case 209:key0 = 182;
          break;
        case 210:key0 = 151;
          break;
        case 211:key0 = 18;
          break;
        case 212:key0 = 122;
          break;
        case 213:key0 = 175;
          break;
        case 214:key0 = 111;
          break;
        case 215:key0 = 53;
          break;
        case 216:key0 = 52;
          break;
        case 217:key0 = 29;
          break;
        case 218:key0 = 83;
          break;
        case 219:key0 = 187;
          break;
        case 220:key0 = 169;
          break;
        case 221:key0 = 177;
          break;
        case 222:key0 = 160;
          break;
        case 223:key0 = 41;
          break;
        case 224:key0 = 1;
          break;
        case 225:key0 = 252;
          break;
        case 226:key0 = 179;
          break;
        case 227:key0 = 242;
          break;
        case 228:key0 = 211;
          break;
        case 229:key0 = 238;
          break;
        case 230:key0 = 217;
          break;
        case 231:key0 = 25;
          break;
        case 232:key0 = 47;
          break;
        case 233:key0 = 66;
          break;
        case 234:key0 = 2;
          break;
        case 235:key0 = 23;
          break;
        case 236:key0 = 152;
          break;
        case 237:key0 = 131;
          break;
        case 238:key0 = 93;
          break;
        case 239:key0 = 137;
          break;
        case 240:key0 = 71;
          break;
        case 241:key0 = 43;
          break;
        case 242:key0 = 180;
          break;
        case 243:key0 = 72;
          break;
        case 244:key0 = 196;
          break;
        case 245:key0 = 81;
          break;
        case 246:key0 = 220;
          break;
        case 247:key0 = 139;
          break;
        case 248:key0 = 225;
          break;
        case 249:key0 = 121;
          break;
        case 250:key0 = 212;
          break;
        case 251:key0 = 216;
          break;
        case 252:key0 = 103;
          break;
        case 253:key0 = 183;
          break;
        case 254:key0 = 192;
          break;
        default:key0 = 98;
          break;
      }
      key1 = ((seed ^ mask) & 0x0000FFFF);
      int key2 = ((key1&255) - key0);
      if (key2 < 0) key2 += 256;
      int key3 = ((key1>>>8) - key0);
      if (key3 < 0) key3 += 256;
      for(int pos = 0; pos < value.length; pos++) {
        switch(pos%2) {
          case 0:value[pos]^=key2;
            key2 = ((key2 >>> 3 | key2 << 5)^value[pos])&255;
            break;
          default:value[pos]^=key3;
            key3 = ((key3 >>> 3 | key3 << 5)^value[pos])&255;
        }
      }
      stringCache[hash] = (new String(value)).intern();
    }
    return stringCache[hash];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
