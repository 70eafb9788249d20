package com.intellij.ide.x.k;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class xI extends com.intellij.ide.x.U {
  public static final Key<String> d;
  private com.intellij.ide.x.e q;
  private com.intellij.ide.x.Y y;
  private com.intellij.ide.x.q.xL S;
  private final ConcurrentMap<String, xL> u;
  private static final String[] a;
  private static final String[] e;

  // Unpacks the encoded string table; entries are decoded lazily by b().
  static {
    long seed = 117127212793839L;
    String[] table = new String[16];
    int index = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u0005';
    int offset = -1;
    chunks: while (true) {
      int salt = 111;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int state = -1;
      while (true) {
        int mode = state;
        int modeCopy = state;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int pos = 0;
        int limit = charCount;
        char[] buffer = chars;
        int saltCopy = salt;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int saltAgain = saltCopy;
            limit = limitCopy;
            if (limitCopy <= pos) {
              String decoded = new String(buffer).intern();
              int limitAgain = limit;
              switch (mode) {
                case 0:
                  table[index++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  a = table;
                  e = new String[16];
                  d = Key.create(b(-840420840 - -(char) -2551, 840420840 - (char) -7727, (int) seed));
                  break chunks;
                default:
                  table[index++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u001c';
                  offset = -1;
                  break;
              }
              salt = 62;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              state = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int mixSalt = saltCopy;
          char[] target = buffer;
          int at = pos;
          while (true) {
            char[] out = target;
            int slot = at;
            int saltValue = mixSalt;
            char ch = target[at];
            int mask;
            switch (pos % 7) {
              case 0:
                mask = 7;
                break;
              case 1:
                mask = 51;
                break;
              case 2:
                mask = 16;
                break;
              case 3:
                mask = 101;
                break;
              case 4:
                mask = 75;
                break;
              case 5:
                mask = 16;
                break;
              default:
                mask = 93;
                break;
            }
            out[slot] = (char) (ch ^ (saltValue ^ mask));
            pos++;
            if (saltCopy != 0) {
              pending = 1;
              break;
            }
            mixSalt = saltCopy;
            target = buffer;
            at = saltCopy;
          }
        }
      }
    }
  }

  public xI() {
    super();
    long key = 7003688650000L;
    long contextKey = key ^ 0x2488ece13293L;
    long backendKey = key ^ 0x50f3ab3ea774L;
    long connectionKey = key ^ 0x39ca81b99022L;
    long productKey = key ^ 0x35951b301dc3L;
    int productKeyHigh = (int) (productKey >>> 32);
    int productKeyMid = (int) (productKey << 32 >>> 48);
    int productKeyLow = (int) (productKey << 48 >>> 48);
    long formatKey = key ^ 0x309d002b95a8L;
    long bridgeKey = key ^ 0xed9ccf3c56fL;
    try {
      u = new ConcurrentHashMap<>();
      int flag = xL.l();
      lk listener = new lk();
      com.jetbrains.codeWithMe.model.s.c(-4272228730220012653L, key).set(null, listener);
      int flagCopy = flag;
      Object[] contextArgs = com.jetbrains.codeWithMe.model.s.a(contextKey,
          ApplicationNamesInfo.getInstance().getLowercaseProductName());
      Method contextLookup = com.jetbrains.codeWithMe.model.s.d(-4265556503583035446L, key);
      com.intellij.ide.x.f context;
      try {
        context = (com.intellij.ide.x.f) contextLookup.invoke(null, contextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      resolved: {
        try {
          if (flagCopy != 0) {
            return;
          }
          if (context != null) {
            break resolved;
          }
        } catch (IllegalStateException ex) {
          throw a(ex);
        }
        context = (com.intellij.ide.x.f) com.jetbrains.codeWithMe.model.s.c(-4265478052580958561L, key).get(null);
      }
      y = new xt(backendKey, context);
      q = new com.intellij.ide.x.e(context, connectionKey);
      com.intellij.ide.x.f receiver = context;
      Object[] productArgs = com.jetbrains.codeWithMe.model.s.a(productKeyHigh, (char) productKeyMid,
          (char) productKeyLow);
      Method productGetter = com.jetbrains.codeWithMe.model.s.d(-4281813547709174111L, key);
      String productName;
      try {
        productName = (String) productGetter.invoke(receiver, productArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      S = new com.intellij.ide.x.q.xL(bridgeKey, new com.intellij.ide.x.x.x(formatKey, productName));
      com.jetbrains.codeWithMe.model.s.c(-4284807847581691445L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static synchronized xI x_11(long key) {
    try {
      long checkKey = key ^ 0x5ea27690bf18L;
      long existingKey = key ^ 0x10cc09452943L;
      long registerKey = key ^ 0x25f0c54424fbL;
      int registerKeyHigh = (int) (registerKey >>> 32);
      int registerKeyMid = (int) (registerKey << 32 >>> 48);
      int registerKeyLow = (int) (registerKey << 48 >>> 48);
      int flag = xL.k();
      com.intellij.ide.x.U instance;
      found: {
        try {
          Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(checkKey);
          Method check = com.jetbrains.codeWithMe.model.s.d(-5030684862357590086L, key);
          boolean present;
          try {
            present = (Boolean) check.invoke(null, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (present) {
            Object[] existingArgs = com.jetbrains.codeWithMe.model.s.a(existingKey);
            Method existingGetter = com.jetbrains.codeWithMe.model.s.d(-5006333421572751756L, key);
            try {
              instance = (com.intellij.ide.x.U) existingGetter.invoke(null, existingArgs);
              break found;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (IllegalStateException ex) {
          throw a(ex);
        }
        Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(registerKeyHigh, new xI(), (char) registerKeyMid,
            (char) registerKeyLow);
        Method register = com.jetbrains.codeWithMe.model.s.d(-5030770132015971390L, key);
        try {
          instance = (com.intellij.ide.x.U) register.invoke(null, registerArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      com.intellij.ide.x.U candidate = instance;
      com.intellij.ide.x.U result;
      checked: {
        IllegalStateException failure;
        try {
          result = candidate;
          if (flag == 0) {
            break checked;
          }
          if (!(result instanceof xI)) {
            return null;
          }
        } catch (IllegalStateException ex) {
          try {
            throw a(ex);
          } catch (IllegalStateException rethrown) {
            failure = rethrown;
            throw a(failure);
          }
        }
        try {
          result = candidate;
          break checked;
        } catch (IllegalStateException ex) {
          failure = ex;
        }
        throw a(failure);
      }
      return (xI) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public xL x(int keyHigh, char keyMid, char keyLow, String name, Function factory) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object handlers = com.jetbrains.codeWithMe.model.s.c(1527320928764877048L, key).get(this);
      Object[] computeArgs = com.jetbrains.codeWithMe.model.s.a(name, factory);
      Method compute = com.jetbrains.codeWithMe.model.s.d(1527012415124709570L, key);
      Object value;
      try {
        value = compute.invoke(handlers, computeArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (xL) value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public xL x_12(String name, long key) {
    try {
      Object handlers = com.jetbrains.codeWithMe.model.s.c(1187600024501738929L, key).get(this);
      Object[] getArgs = com.jetbrains.codeWithMe.model.s.a(name);
      Method getter = com.jetbrains.codeWithMe.model.s.d(1186812158180197404L, key);
      Object value;
      try {
        value = getter.invoke(handlers, getArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return (xL) value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public xL l(String name, long key) {
    try {
      long touchKey = key ^ 0x5c372ec7f818L;
      int touchKeyHigh = (int) (touchKey >>> 32);
      int touchKeyMid = (int) (touchKey << 32 >>> 48);
      int touchKeyLow = (int) (touchKey << 48 >>> 48);
      int flag = xL.k();
      Object handlers = com.jetbrains.codeWithMe.model.s.c(-7842645936671072541L, key).get(this);
      Object[] getArgs = com.jetbrains.codeWithMe.model.s.a(name);
      Method getter = com.jetbrains.codeWithMe.model.s.d(-7842195859548593051L, key);
      Object value;
      try {
        value = getter.invoke(handlers, getArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      xL handler = (xL) value;
      int flagCopy = flag;
      xL result;
      IllegalStateException failure;
      try {
        result = handler;
        if (flagCopy == 0) {
          return result;
        }
        if (result == null) {
          result = handler;
          return result;
        }
      } catch (IllegalStateException ex) {
        try {
          throw a(ex);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        Object[] touchArgs = com.jetbrains.codeWithMe.model.s.a(touchKeyHigh, (char) touchKeyMid,
            (char) touchKeyLow);
        Method touch = com.jetbrains.codeWithMe.model.s.d(-7842275595652041302L, key);
        try {
          touch.invoke(handler, touchArgs);
          result = handler;
          return result;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (IllegalStateException ex) {
        failure = ex;
      }
      throw a(failure);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public Iterable x(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      try {
        Object[] listArgs = com.jetbrains.codeWithMe.model.s.d();
        Method listGetter = com.jetbrains.codeWithMe.model.s.d(3160971586184255041L, key);
        List plugins;
        try {
          plugins = (List) listGetter.invoke(null, listArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (keyHigh > 0 && plugins == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(0);
          Method fail = com.jetbrains.codeWithMe.model.s.d(3143823373812023432L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return plugins;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean k(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int flag = xL.k();
      try {
        Object state = com.jetbrains.codeWithMe.model.s.c(7163276822268456611L, key).get(this);
        Object[] checkArgs = com.jetbrains.codeWithMe.model.s.d();
        Method check = com.jetbrains.codeWithMe.model.s.d(7157655690432810394L, key);
        boolean result;
        try {
          result = (Boolean) check.invoke(state, checkArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (flag != 0) {
          result = !result;
        }
        return result;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void x(@Nullable String primary, @Nullable String secondary, long key, com.intellij.ide.x.X target) {}

  @Override
  public void x(@NotNull com.intellij.ide.x.a source, long key) {
    try {
      try {
        if (key >= 0L && source == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(1);
          Method fail = com.jetbrains.codeWithMe.model.s.d(-4436755975612585660L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public com.intellij.ide.x.G x_5(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] wrapArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-8579338597159251821L,
          key).get(this));
      Method wrap = com.jetbrains.codeWithMe.model.s.d(-8579095348264813966L, key);
      try {
        return (com.intellij.ide.x.G) wrap.invoke(this, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private com.intellij.ide.x.G x(com.intellij.ide.x.q.xL handler) {
    return new li(this, handler);
  }

  @Override
  @NotNull
  public com.intellij.ide.x.e x_4(long key) {
    try {
      long handlerKey = key ^ 0L;
      int flag = xL.l();
      Object handlers = com.jetbrains.codeWithMe.model.s.c(4327688512481063365L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
      Method valuesGetter = com.jetbrains.codeWithMe.model.s.d(4327827469935904329L, key);
      Object values;
      try {
        values = valuesGetter.invoke(handlers, valuesArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method iteratorGetter = com.jetbrains.codeWithMe.model.s.d(4362958500947096958L, key);
      Iterator iterator;
      int flagCopy;
      try {
        iterator = (Iterator) iteratorGetter.invoke(values, iteratorArgs);
        flagCopy = flag;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object current;
      found: {
        empty: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationFailure;
            if (key >= 0L) {
              if (flagCopy != 0) {
                break found;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNext = com.jetbrains.codeWithMe.model.s.d(4361348031070854987L, key);
              Object receiver = current;
              try {
                current = hasNext.invoke(receiver, hasNextArgs);
              } catch (InvocationTargetException ex) {
                invocationFailure = ex;
                throw invocationFailure.getTargetException();
              }
            }
            boolean more;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              more = (Boolean) current;
            } catch (InvocationTargetException ex) {
              invocationFailure = ex;
              throw invocationFailure.getTargetException();
            }
            if (!more) {
              break empty;
            }
          } catch (IllegalStateException ex) {
            try {
              throw a(ex);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
            Method next = com.jetbrains.codeWithMe.model.s.d(4361390578870403642L, key);
            try {
              current = (Object) next.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalStateException ex) {
            failure = ex;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.x.e fallback = (com.intellij.ide.x.e) com.jetbrains.codeWithMe.model.s.c(4327896722104394585L,
              key).get(this);
          if (key > 0L && fallback == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(3);
            Method fail = com.jetbrains.codeWithMe.model.s.d(4327767958684292902L, key);
            try {
              fail.invoke(null, failArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return fallback;
        } catch (IllegalStateException ex) {
          throw a(ex);
        }
      }
      xL handler = (xL) current;
      try {
        Object[] connectionArgs = com.jetbrains.codeWithMe.model.s.a(handlerKey);
        Method connectionGetter = com.jetbrains.codeWithMe.model.s.d(4346868808881127494L, key);
        com.intellij.ide.x.e connection;
        try {
          connection = (com.intellij.ide.x.e) connectionGetter.invoke(handler, connectionArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (key >= 0L && connection == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(2);
          Method fail = com.jetbrains.codeWithMe.model.s.d(4327767958684292902L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return connection;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String x_6(long key) {
    try {
      long connectionKey = key ^ 0x6811c309b009L;
      long sourceKey = key ^ 0x2d0fb5d55280L;
      long textKey = key ^ 0x15eb0bed307fL;
      int textKeyHigh = (int) (textKey >>> 32);
      int textKeyMid = (int) (textKey << 32 >>> 48);
      int textKeyLow = (int) (textKey << 48 >>> 48);
      Object[] connectionArgs = com.jetbrains.codeWithMe.model.s.a(connectionKey);
      Method connectionGetter = com.jetbrains.codeWithMe.model.s.d(-1624968971773887776L, key);
      Object connection;
      try {
        connection = connectionGetter.invoke(this, connectionArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] sourceArgs = com.jetbrains.codeWithMe.model.s.a(sourceKey);
      Method sourceGetter = com.jetbrains.codeWithMe.model.s.d(-1596237441905182423L, key);
      Object source;
      try {
        source = sourceGetter.invoke(connection, sourceArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] textArgs = com.jetbrains.codeWithMe.model.s.a(textKeyHigh, (char) textKeyMid, (char) textKeyLow);
      Method textGetter = com.jetbrains.codeWithMe.model.s.d(-1643865275846900963L, key);
      String base;
      try {
        base = (String) textGetter.invoke(source, textArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return base + b(-1132313730 - -31717, -1132313730 - -(char) -25718, (int) key);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.x.Y x_8(long key) {
    try {
      long handlerKey = key ^ 0L;
      int flag = xL.l();
      Object handlers = com.jetbrains.codeWithMe.model.s.c(6447279543158084787L, key).get(this);
      Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
      Method valuesGetter = com.jetbrains.codeWithMe.model.s.d(6447421248998302527L, key);
      Object values;
      try {
        values = valuesGetter.invoke(handlers, valuesArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method iteratorGetter = com.jetbrains.codeWithMe.model.s.d(6483504458689187848L, key);
      Iterator iterator;
      int flagCopy;
      try {
        iterator = (Iterator) iteratorGetter.invoke(values, iteratorArgs);
        flagCopy = flag;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object current;
      found: {
        empty: {
          IllegalStateException failure;
          try {
            current = iterator;
            InvocationTargetException invocationFailure;
            if (key > 0L) {
              if (flagCopy != 0) {
                break found;
              }
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNext = com.jetbrains.codeWithMe.model.s.d(6480892883304954429L, key);
              Object receiver = current;
              try {
                current = hasNext.invoke(receiver, hasNextArgs);
              } catch (InvocationTargetException ex) {
                invocationFailure = ex;
                throw invocationFailure.getTargetException();
              }
            }
            boolean more;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              more = (Boolean) current;
            } catch (InvocationTargetException ex) {
              invocationFailure = ex;
              throw invocationFailure.getTargetException();
            }
            if (!more) {
              break empty;
            }
          } catch (IllegalStateException ex) {
            try {
              throw a(ex);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
            Method next = com.jetbrains.codeWithMe.model.s.d(6480850079935768396L, key);
            try {
              current = (Object) next.invoke(iterator, nextArgs);
              break found;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalStateException ex) {
            failure = ex;
          }
          throw a(failure);
        }
        try {
          com.intellij.ide.x.Y fallback = (com.intellij.ide.x.Y) com.jetbrains.codeWithMe.model.s.c(6447033596925254239L,
              key).get(this);
          if (key > 0L && fallback == null) {
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(5);
            Method fail = com.jetbrains.codeWithMe.model.s.d(6447199010395370064L, key);
            try {
              fail.invoke(null, failArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          return fallback;
        } catch (IllegalStateException ex) {
          throw a(ex);
        }
      }
      xL handler = (xL) current;
      try {
        Object[] backendArgs = com.jetbrains.codeWithMe.model.s.a(handlerKey);
        Method backendGetter = com.jetbrains.codeWithMe.model.s.d(6472232464388762796L, key);
        com.intellij.ide.x.Y backend;
        try {
          backend = (com.intellij.ide.x.Y) backendGetter.invoke(handler, backendArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (key >= 0L && backend == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(4);
          Method fail = com.jetbrains.codeWithMe.model.s.d(6447199010395370064L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return backend;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  @NotNull
  public Deferred x_9(long key) {
    try {
      long launchKey = key ^ 0x10fb7e96dd81L;
      int launchKeyHigh = (int) (launchKey >>> 32);
      int launchKeyMid = (int) (launchKey << 32 >>> 48);
      int launchKeyLow = (int) (launchKey << 48 >>> 48);
      try {
        Object[] launchArgs = com.jetbrains.codeWithMe.model.s.a(launchKeyHigh, (char) launchKeyMid,
            GlobalScope.INSTANCE, (char) launchKeyLow,
            (Supplier<List>) () -> {
          try {
            long lambdaKey = 51951788928189L;
            long asyncKey = lambdaKey ^ 0x35fba4d54aa0L;
            long awaitKey = lambdaKey ^ 0x2c51b95e6113L;
            SmartList results = new SmartList();
            int lambdaFlag = xL.k();
            Object handlerMap = com.jetbrains.codeWithMe.model.s.c(-5953416092172722005L, lambdaKey).get(this);
            Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
            Method valuesGetter = com.jetbrains.codeWithMe.model.s.d(-5953276598248630489L, lambdaKey);
            Object handlerValues;
            try {
              handlerValues = valuesGetter.invoke(handlerMap, valuesArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
            Method iteratorGetter = com.jetbrains.codeWithMe.model.s.d(-5917050434866682864L, lambdaKey);
            Iterator handlerIterator;
            int flagCopy;
            try {
              handlerIterator = (Iterator) iteratorGetter.invoke(handlerValues, iteratorArgs);
              flagCopy = lambdaFlag;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            SmartList collected;
            while (true) {
              Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method hasNext = com.jetbrains.codeWithMe.model.s.d(-5915301415850848731L, lambdaKey);
              boolean more;
              try {
                more = (Boolean) hasNext.invoke(handlerIterator, hasNextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!more) {
                break;
              }
              Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
              Method next = com.jetbrains.codeWithMe.model.s.d(-5915201304182533292L, lambdaKey);
              Object element;
              try {
                element = next.invoke(handlerIterator, nextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              xL handler = (xL) element;
              Object[] asyncArgs = com.jetbrains.codeWithMe.model.s.a(asyncKey);
              Method asyncGetter = com.jetbrains.codeWithMe.model.s.d(-5974677473876025141L, lambdaKey);
              Deferred pending;
              try {
                pending = (Deferred) asyncGetter.invoke(handler, asyncArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              try {
                Object[] awaitArgs = com.jetbrains.codeWithMe.model.s.a(awaitKey, pending);
                Method await = com.jetbrains.codeWithMe.model.s.d(-5946567924071770825L, lambdaKey);
                try {
                  await.invoke(null, awaitArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                collected = results;
                if (flagCopy == 0) {
                  return collected;
                }
                Object[] addArgs = com.jetbrains.codeWithMe.model.s.a(pending.getCompleted());
                Method add = com.jetbrains.codeWithMe.model.s.d(-5975605988854438789L, lambdaKey);
                SmartList target = collected;
                try {
                  add.invoke(target, addArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (flagCopy != 0) {
                  continue;
                }
              } catch (IllegalStateException ex) {
                throw a(ex);
              }
              break;
            }
            collected = results;
            return collected;
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        Method launch = com.jetbrains.codeWithMe.model.s.d(-1746403324402531039L, key);
        Deferred deferred;
        try {
          deferred = (Deferred) launch.invoke(null, launchArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (key > 0L && deferred == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(6);
          Method fail = com.jetbrains.codeWithMe.model.s.d(-1747016626136478488L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return deferred;
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void x(Future future, @NotNull com.intellij.ide.x.q.c callback, long key) {
    try {
      try {
        if (key <= 0L) {
          return;
        }
        if (callback == null) {
          Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(7);
          Method fail = com.jetbrains.codeWithMe.model.s.d(5350898372056883563L, key);
          try {
            fail.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
      SwingUtilities.invokeLater(new ly(future, callback));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  static Iterator x(@NotNull int keyHigh, char keyMid, char keyLow, @NotNull Collection collection) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int flag = xL.l();
      Object pluginsValue;
      loaded: {
        checked: {
          IllegalStateException failure;
          try {
            pluginsValue = collection;
            if (flag != 0) {
              break loaded;
            }
            if (pluginsValue != null) {
              break checked;
            }
          } catch (IllegalStateException ex) {
            try {
              throw a(ex);
            } catch (IllegalStateException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(8);
            Method fail = com.jetbrains.codeWithMe.model.s.d(-2206470650846705080L, key);
            try {
              fail.invoke(null, failArgs);
              break checked;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalStateException ex) {
            failure = ex;
          }
          throw a(failure);
        }
        CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
        Object[] joinArgs = com.jetbrains.codeWithMe.model.s.d();
        Method join = com.jetbrains.codeWithMe.model.s.d(-2202847648127103707L, key);
        try {
          pluginsValue = (Object) join.invoke(enabledPluginRawList, joinArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      List plugins = (List) pluginsValue;
      Object[] streamArgs = com.jetbrains.codeWithMe.model.s.d();
      Method toStream = com.jetbrains.codeWithMe.model.s.d(-2203646483236051905L, key);
      Object installed;
      try {
        installed = toStream.invoke(collection, streamArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] mapArgs = com.jetbrains.codeWithMe.model.s.a((Function<com.intellij.ide.x.x.y, PluginId>) entry -> {
        try {
          long entryKey = 65199196554119L;
          Object[] idArgs = com.jetbrains.codeWithMe.model.s.a(entryKey ^ 0x574c0c9af34bL);
          Method idGetter = com.jetbrains.codeWithMe.model.s.d(4775050501314705653L, entryKey);
          try {
            return (PluginId) idGetter.invoke(entry, idArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      Method mapToIds = com.jetbrains.codeWithMe.model.s.d(-2199175827610897198L, key);
      Object pluginIds;
      try {
        pluginIds = mapToIds.invoke(installed, mapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] collectorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method collectorFactory = com.jetbrains.codeWithMe.model.s.d(-2206702885217059269L, key);
      Object collector;
      try {
        collector = collectorFactory.invoke(null, collectorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] collectArgs = com.jetbrains.codeWithMe.model.s.a(collector);
      Method collectIds = com.jetbrains.codeWithMe.model.s.d(-2200719116590140173L, key);
      Object collected;
      try {
        collected = collectIds.invoke(pluginIds, collectArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Set knownIds = (Set) collected;
      ArrayList result = new ArrayList<>(collection);
      Object[] pluginIteratorArgs = com.jetbrains.codeWithMe.model.s.d();
      Method pluginIteratorGetter = com.jetbrains.codeWithMe.model.s.d(-2167637827999778315L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) pluginIteratorGetter.invoke(plugins, pluginIteratorArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
        Method hasNext = com.jetbrains.codeWithMe.model.s.d(-2168265207861280219L, key);
        boolean more;
        try {
          more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Iterator current = null;
        int done;
        if (more) {
          current = iterator;
          done = 0;
        } else {
          done = 1;
        }
        while (true) {
          if (done != 0) {
            Object[] resultIteratorArgs = com.jetbrains.codeWithMe.model.s.d();
            Method resultIteratorGetter = com.jetbrains.codeWithMe.model.s.d(-2167637827999778315L, key);
            try {
              current = (Iterator) resultIteratorGetter.invoke(result, resultIteratorArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (keyMid < '\0') {
              done = 0;
              continue;
            }
          } else if (keyLow > '\0' && flag == 0) {
            Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
            Method next = com.jetbrains.codeWithMe.model.s.d(-2168310343933452460L, key);
            Iterator source = current;
            Object element;
            try {
              element = next.invoke(source, nextArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) element;
            Object[] containsArgs = com.jetbrains.codeWithMe.model.s.a(descriptor.getPluginId());
            Method contains = com.jetbrains.codeWithMe.model.s.d(-2197878368714844963L, key);
            boolean known;
            try {
              known = (Boolean) contains.invoke(knownIds, containsArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!known) {
              String productCode = descriptor.getProductCode();
              try {
                if (productCode != null) {
                  Object[] wrapArgs = com.jetbrains.codeWithMe.model.s.a(descriptor);
                  Method wrap = com.jetbrains.codeWithMe.model.s.d(-2200273490749300806L, key);
                  Object wrapped;
                  try {
                    wrapped = wrap.invoke(null, wrapArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] addArgs = com.jetbrains.codeWithMe.model.s.a(wrapped);
                  Method add = com.jetbrains.codeWithMe.model.s.d(-2228713399730231173L, key);
                  try {
                    add.invoke(result, addArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
              } catch (IllegalStateException ex) {
                throw a(ex);
              }
            }
            if (flag != 0) {
              done = 1;
              continue;
            }
            break;
          }
          try {
            if (keyHigh > 0 && current == null) {
              Object[] failArgs = com.jetbrains.codeWithMe.model.s.a(9);
              Method fail = com.jetbrains.codeWithMe.model.s.d(-2206470650846705080L, key);
              try {
                fail.invoke(null, failArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            return current;
          } catch (IllegalStateException ex) {
            throw a(ex);
          }
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds and throws the exception reported for a failed contract check with the given code.
  private static void l(int code) {
    long seed = 136963029539441L;
    int flag = xL.l();
    String format;
    formatChosen: {
      try {
        switch (code) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            format = b(817483590 - (char) -32374, 817483590 - (char) -17218, (int) seed);
            break formatChosen;
        }
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
      format = b(817483590 - (char) -32375, -817483590 - -28839, (int) seed);
    }
    int argCount;
    countChosen: {
      IllegalStateException failure;
      try {
        argCount = code;
        if (flag != 0) {
          break countChosen;
        }
        switch (argCount) {
          case 1:
          case 7:
          case 8:
            argCount = 3;
            break countChosen;
          default:
            break;
        }
      } catch (IllegalStateException ex) {
        try {
          throw a(ex);
        } catch (IllegalStateException rethrown) {
          failure = rethrown;
          throw a(failure);
        }
      }
      try {
        argCount = 2;
        break countChosen;
      } catch (IllegalStateException ex) {
        failure = ex;
      }
      throw a(failure);
    }
    Object[] args;
    firstArgDone: {
      IllegalStateException outerFailure;
      firstArgCase8: {
        IllegalStateException middleFailure;
        firstArgRethrow: {
          firstArgCase1Or7: {
            IllegalStateException innerFailure;
            firstArgFailed: {
              try {
                args = new Object[argCount];
                if (flag != 0) {
                  break firstArgDone;
                }
                switch (code) {
                  case 1:
                  case 7:
                    break firstArgCase1Or7;
                  case 8:
                    break firstArgCase8;
                  default:
                    break;
                }
              } catch (IllegalStateException ex) {
                try {
                  throw a(ex);
                } catch (IllegalStateException rethrown) {
                  innerFailure = rethrown;
                  break firstArgFailed;
                }
              }
              try {
                try {
                  args[0] = b(817483590 - (char) -32372, 817483590 - 29808, (int) seed);
                  if (flag != 0) {
                    break firstArgCase1Or7;
                  }
                  break firstArgDone;
                } catch (IllegalStateException ex) {
                  innerFailure = ex;
                }
              } catch (IllegalStateException ex) {
                middleFailure = ex;
                break firstArgRethrow;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException ex) {
              middleFailure = ex;
              break firstArgRethrow;
            }
          }
          try {
            try {
              args[0] = b(817483590 - (char) -32373, 817483590 - (char) -26712, (int) seed);
              if (flag != 0) {
                break firstArgCase8;
              }
              break firstArgDone;
            } catch (IllegalStateException ex) {
              middleFailure = ex;
            }
          } catch (IllegalStateException ex) {
            outerFailure = ex;
            throw a(outerFailure);
          }
        }
        try {
          throw a(middleFailure);
        } catch (IllegalStateException ex) {
          outerFailure = ex;
          throw a(outerFailure);
        }
      }
      try {
        args[0] = b(817483590 - (char) -32370, 817483590 - (char) -24266, (int) seed);
        break firstArgDone;
      } catch (IllegalStateException ex) {
        outerFailure = ex;
      }
      throw a(outerFailure);
    }
    secondArgDone: {
      IllegalStateException outerFailure;
      secondArgCase9: {
        IllegalStateException middleFailure;
        secondArgRethrow1: {
          secondArgCase6: {
            IllegalStateException innerFailure;
            secondArgRethrow2: {
              secondArgCase4Or5: {
                IllegalStateException deepFailure;
                secondArgRethrow3: {
                  secondArgCase2Or3: {
                    IllegalStateException deepestFailure;
                    secondArgFailed: {
                      try {
                        switch (code) {
                          case 1:
                          case 7:
                          case 8:
                            break;
                          case 2:
                          case 3:
                            break secondArgCase2Or3;
                          case 4:
                          case 5:
                            break secondArgCase4Or5;
                          case 6:
                            break secondArgCase6;
                          case 9:
                            break secondArgCase9;
                          default:
                            args[1] = b(817483590 - (char) -32371, -817483590 - -28696,
                                (int) seed);
                            if (flag != 0) {
                              break;
                            }
                            break secondArgDone;
                        }
                      } catch (IllegalStateException ex) {
                        try {
                          throw a(ex);
                        } catch (IllegalStateException rethrown) {
                          deepestFailure = rethrown;
                          break secondArgFailed;
                        }
                      }
                      try {
                        try {
                          args[1] = b(817483590 - (char) -32368, 817483590 - (char) -25064,
                              (int) seed);
                          if (flag != 0) {
                            break secondArgCase2Or3;
                          }
                          break secondArgDone;
                        } catch (IllegalStateException ex) {
                          deepestFailure = ex;
                        }
                      } catch (IllegalStateException ex) {
                        deepFailure = ex;
                        break secondArgRethrow3;
                      }
                    }
                    try {
                      throw a(deepestFailure);
                    } catch (IllegalStateException ex) {
                      deepFailure = ex;
                      break secondArgRethrow3;
                    }
                  }
                  try {
                    try {
                      args[1] = b(817483590 - (char) -32369, 817483590 - (char) -16998, (int) seed);
                      if (flag != 0) {
                        break secondArgCase4Or5;
                      }
                      break secondArgDone;
                    } catch (IllegalStateException ex) {
                      deepFailure = ex;
                    }
                  } catch (IllegalStateException ex) {
                    innerFailure = ex;
                    break secondArgRethrow2;
                  }
                }
                try {
                  throw a(deepFailure);
                } catch (IllegalStateException ex) {
                  innerFailure = ex;
                  break secondArgRethrow2;
                }
              }
              try {
                try {
                  args[1] = b(817483590 - (char) -32366, 817483590 - 23389, (int) seed);
                  if (flag != 0) {
                    break secondArgCase6;
                  }
                  break secondArgDone;
                } catch (IllegalStateException ex) {
                  innerFailure = ex;
                }
              } catch (IllegalStateException ex) {
                middleFailure = ex;
                break secondArgRethrow1;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException ex) {
              middleFailure = ex;
              break secondArgRethrow1;
            }
          }
          try {
            try {
              args[1] = b(817483590 - (char) -32367, 817483590 - 32290, (int) seed);
              if (flag != 0) {
                break secondArgCase9;
              }
              break secondArgDone;
            } catch (IllegalStateException ex) {
              middleFailure = ex;
            }
          } catch (IllegalStateException ex) {
            outerFailure = ex;
            throw a(outerFailure);
          }
        }
        try {
          throw a(middleFailure);
        } catch (IllegalStateException ex) {
          outerFailure = ex;
          throw a(outerFailure);
        }
      }
      try {
        args[1] = b(817483590 - (char) -32364, 817483590 - (char) -21567, (int) seed);
        break secondArgDone;
      } catch (IllegalStateException ex) {
        outerFailure = ex;
      }
      throw a(outerFailure);
    }
    thirdArgDone: {
      IllegalStateException outerFailure;
      thirdArgCase8: {
        IllegalStateException middleFailure;
        thirdArgRethrow: {
          thirdArgCase7: {
            IllegalStateException innerFailure;
            thirdArgFailed: {
              try {
                switch (code) {
                  case 1:
                    break;
                  case 7:
                    break thirdArgCase7;
                  case 8:
                    break thirdArgCase8;
                  default:
                    if (flag != 0) {
                      break;
                    }
                    break thirdArgDone;
                }
              } catch (IllegalStateException ex) {
                try {
                  throw a(ex);
                } catch (IllegalStateException rethrown) {
                  innerFailure = rethrown;
                  break thirdArgFailed;
                }
              }
              try {
                try {
                  args[2] = b(817483590 - (char) -32365, -817483590 - -(char) -19320, (int) seed);
                  if (flag != 0) {
                    break thirdArgCase7;
                  }
                  break thirdArgDone;
                } catch (IllegalStateException ex) {
                  innerFailure = ex;
                }
              } catch (IllegalStateException ex) {
                middleFailure = ex;
                break thirdArgRethrow;
              }
            }
            try {
              throw a(innerFailure);
            } catch (IllegalStateException ex) {
              middleFailure = ex;
              break thirdArgRethrow;
            }
          }
          try {
            try {
              args[2] = b(817483590 - (char) -32362, 817483590 - 27052, (int) seed);
              if (flag != 0) {
                break thirdArgCase8;
              }
              break thirdArgDone;
            } catch (IllegalStateException ex) {
              middleFailure = ex;
            }
          } catch (IllegalStateException ex) {
            outerFailure = ex;
            throw a(outerFailure);
          }
        }
        try {
          throw a(middleFailure);
        } catch (IllegalStateException ex) {
          outerFailure = ex;
          throw a(outerFailure);
        }
      }
      try {
        args[2] = b(817483590 - (char) -32363, 817483590 - 28343, (int) seed);
        break thirdArgDone;
      } catch (IllegalStateException ex) {
        outerFailure = ex;
      }
      throw a(outerFailure);
    }
    RuntimeException error;
    built: {
      String message;
      try {
        message = String.format(format, args);
        switch (code) {
          case 1:
          case 7:
          case 8:
            break;
          default:
            error = new IllegalStateException(message);
            break built;
        }
      } catch (IllegalStateException ex) {
        throw a(ex);
      }
      error = new IllegalArgumentException(message);
    }
    throw error;
  }

  private static IllegalStateException a(IllegalStateException ex) {
    return ex;
  }

  // Decodes and caches the string stored in the given slot of the table.
  private static String b(int selector, int seed, int key) {
    int slot = (selector ^ key ^ 0x57cf) & 0xffff;
    if (e[slot] == null) {
      char[] chars = a[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 68;
          break;
        case 1:
          shift = 249;
          break;
        case 2:
          shift = 226;
          break;
        case 3:
          shift = 168;
          break;
        case 4:
          shift = 5;
          break;
        case 5:
          shift = 144;
          break;
        case 6:
          shift = 127;
          break;
        case 7:
          shift = 24;
          break;
        case 8:
          shift = 91;
          break;
        case 9:
          shift = 90;
          break;
        case 10:
          shift = 209;
          break;
        case 11:
          shift = 186;
          break;
        case 12:
          shift = 229;
          break;
        case 13:
          shift = 63;
          break;
        case 14:
          shift = 93;
          break;
        case 15:
          shift = 161;
          break;
        case 16:
          shift = 221;
          break;
        case 17:
          shift = 8;
          break;
        case 18:
          shift = 77;
          break;
        case 19:
          shift = 104;
          break;
        case 20:
          shift = 81;
          break;
        case 21:
          shift = 224;
          break;
        case 22:
          shift = 211;
          break;
        case 23:
          shift = 151;
          break;
        case 24:
          shift = 7;
          break;
        case 25:
          shift = 152;
          break;
        case 26:
          shift = 178;
          break;
        case 27:
          shift = 145;
          break;
        case 28:
          shift = 190;
          break;
        case 29:
          shift = 203;
          break;
        case 30:
          shift = 157;
          break;
        case 31:
          shift = 225;
          break;
        case 32:
          shift = 43;
          break;
        case 33:
          shift = 2;
          break;
        case 34:
          shift = 206;
          break;
        case 35:
          shift = 119;
          break;
        case 36:
          shift = 39;
          break;
        case 37:
          shift = 89;
          break;
        case 38:
          shift = 112;
          break;
        case 39:
          shift = 222;
          break;
        case 40:
          shift = 21;
          break;
        case 41:
          shift = 29;
          break;
        case 42:
          shift = 88;
          break;
        case 43:
          shift = 69;
          break;
        case 44:
          shift = 210;
          break;
        case 45:
          shift = 20;
          break;
        case 46:
          shift = 130;
          break;
        case 47:
          shift = 45;
          break;
        case 48:
          shift = 125;
          break;
        case 49:
          shift = 59;
          break;
        case 50:
          shift = 205;
          break;
        case 51:
          shift = 192;
          break;
        case 52:
          shift = 35;
          break;
        case 53:
          shift = 114;
          break;
        case 54:
          shift = 12;
          break;
        case 55:
          shift = 231;
          break;
        case 56:
          shift = 166;
          break;
        case 57:
          shift = 9;
          break;
        case 58:
          shift = 85;
          break;
        case 59:
          shift = 105;
          break;
        case 60:
          shift = 199;
          break;
        case 61:
          shift = 132;
          break;
        case 62:
          shift = 182;
          break;
        case 63:
          shift = 117;
          break;
        case 64:
          shift = 70;
          break;
        case 65:
          shift = 252;
          break;
        case 66:
          shift = 115;
          break;
        case 67:
          shift = 251;
          break;
        case 68:
          shift = 188;
          break;
        case 69:
          shift = 167;
          break;
        case 70:
          shift = 228;
          break;
        case 71:
          shift = 230;
          break;
        case 72:
          shift = 108;
          break;
        case 73:
          shift = 238;
          break;
        case 74:
          shift = 198;
          break;
        case 75:
          shift = 216;
          break;
        case 76:
          shift = 243;
          break;
        case 77:
          shift = 219;
          break;
        case 78:
          shift = 148;
          break;
        case 79:
          shift = 177;
          break;
        case 80:
          shift = 234;
          break;
        case 81:
          shift = 36;
          break;
        case 82:
          shift = 133;
          break;
        case 83:
          shift = 176;
          break;
        case 84:
          shift = 163;
          break;
        case 85:
          shift = 51;
          break;
        case 86:
          shift = 95;
          break;
        case 87:
          shift = 17;
          break;
        case 88:
          shift = 218;
          break;
        case 89:
          shift = 139;
          break;
        case 90:
          shift = 134;
          break;
        case 91:
          shift = 235;
          break;
        case 92:
          shift = 61;
          break;
        case 93:
          shift = 217;
          break;
        case 94:
          shift = 58;
          break;
        case 95:
          shift = 236;
          break;
        case 96:
          shift = 184;
          break;
        case 97:
          shift = 66;
          break;
        case 98:
          shift = 102;
          break;
        case 99:
          shift = 175;
          break;
        case 100:
          shift = 110;
          break;
        case 101:
          shift = 212;
          break;
        case 102:
          shift = 196;
          break;
        case 103:
          shift = 106;
          break;
        case 104:
          shift = 173;
          break;
        case 105:
          shift = 96;
          break;
        case 106:
          shift = 52;
          break;
        case 107:
          shift = 121;
          break;
        case 108:
          shift = 57;
          break;
        case 109:
          shift = 67;
          break;
        case 110:
          shift = 156;
          break;
        case 111:
          shift = 220;
          break;
        case 112:
          shift = 149;
          break;
        case 113:
          shift = 79;
          break;
        case 114:
          shift = 118;
          break;
        case 115:
          shift = 97;
          break;
        case 116:
          shift = 124;
          break;
        case 117:
          shift = 50;
          break;
        case 118:
          shift = 244;
          break;
        case 119:
          shift = 129;
          break;
        case 120:
          shift = 31;
          break;
        case 121:
          shift = 237;
          break;
        case 122:
          shift = 253;
          break;
        case 123:
          shift = 120;
          break;
        case 124:
          shift = 197;
          break;
        case 125:
          shift = 101;
          break;
        case 126:
          shift = 240;
          break;
        case 127:
          shift = 41;
          break;
        case 128:
          shift = 34;
          break;
        case 129:
          shift = 65;
          break;
        case 130:
          shift = 75;
          break;
        case 131:
          shift = 183;
          break;
        case 132:
          shift = 6;
          break;
        case 133:
          shift = 193;
          break;
        case 134:
          shift = 153;
          break;
        case 135:
          shift = 172;
          break;
        case 136:
          shift = 201;
          break;
        case 137:
          shift = 30;
          break;
        case 138:
          shift = 165;
          break;
        case 139:
          shift = 215;
          break;
        case 140:
          shift = 242;
          break;
        case 141:
          shift = 255;
          break;
        case 142:
          shift = 141;
          break;
        case 143:
          shift = 25;
          break;
        case 144:
          shift = 80;
          break;
        case 145:
          shift = 185;
          break;
        case 146:
          shift = 159;
          break;
        case 147:
          shift = 14;
          break;
        case 148:
          shift = 131;
          break;
        case 149:
          shift = 191;
          break;
        case 150:
          shift = 100;
          break;
        case 151:
          shift = 208;
          break;
        case 152:
          shift = 103;
          break;
        case 153:
          shift = 87;
          break;
        case 154:
          shift = 241;
          break;
        case 155:
          shift = 247;
          break;
        case 156:
          shift = 33;
          break;
        case 157:
          shift = 15;
          break;
        case 158:
          shift = 122;
          break;
        case 159:
          shift = 150;
          break;
        case 160:
          shift = 44;
          break;
        case 161:
          shift = 174;
          break;
        case 162:
          shift = 248;
          break;
        case 163:
          shift = 72;
          break;
        case 164:
          shift = 83;
          break;
        case 165:
          shift = 27;
          break;
        case 166:
          shift = 142;
          break;
        case 167:
          shift = 137;
          break;
        case 168:
          shift = 179;
          break;
        case 169:
          shift = 49;
          break;
        case 170:
          shift = 109;
          break;
        case 171:
          shift = 143;
          break;
        case 172:
          shift = 62;
          break;
        case 173:
          shift = 232;
          break;
        case 174:
          shift = 187;
          break;
        case 175:
          shift = 55;
          break;
        case 176:
          shift = 71;
          break;
        case 177:
          shift = 16;
          break;
        case 178:
          shift = 23;
          break;
        case 179:
          shift = 245;
          break;
        case 180:
          shift = 22;
          break;
        case 181:
          shift = 123;
          break;
        case 182:
          shift = 73;
          break;
        case 183:
          shift = 13;
          break;
        case 184:
          shift = 204;
          break;
        case 185:
          shift = 154;
          break;
        case 186:
          shift = 111;
          break;
        case 187:
          shift = 46;
          break;
        case 188:
          shift = 60;
          break;
        case 189:
          shift = 28;
          break;
        case 190:
          shift = 136;
          break;
        case 191:
          shift = 74;
          break;
        case 192:
          shift = 146;
          break;
        case 193:
          shift = 78;
          break;
        case 194:
          shift = 76;
          break;
        case 195:
          shift = 207;
          break;
        case 196:
          shift = 170;
          break;
        case 197:
          shift = 18;
          break;
        case 198:
          shift = 138;
          break;
        case 199:
          shift = 0;
          break;
        case 200:
          shift = 128;
          break;
        case 201:
          shift = 239;
          break;
        case 202:
          shift = 135;
          break;
        case 203:
          shift = 223;
          break;
        case 204:
          shift = 200;
          break;
        case 205:
          shift = 189;
          break;
        case 206:
          shift = 92;
          break;
        case 207:
          shift = 48;
          break;
        case 208:
          shift = 155;
          break;
        case 209:
          shift = 171;
          break;
        case 210:
          shift = 37;
          break;
        case 211:
          shift = 126;
          break;
        case 212:
          shift = 47;
          break;
        case 213:
          shift = 213;
          break;
        case 214:
          shift = 38;
          break;
        case 215:
          shift = 1;
          break;
        case 216:
          shift = 164;
          break;
        case 217:
          shift = 4;
          break;
        case 218:
          shift = 160;
          break;
        case 219:
          shift = 246;
          break;
        case 220:
          shift = 42;
          break;
        case 221:
          shift = 233;
          break;
        case 222:
          shift = 11;
          break;
        case 223:
          shift = 169;
          break;
        case 224:
          shift = 113;
          break;
        case 225:
          shift = 227;
          break;
        case 226:
          shift = 116;
          break;
        case 227:
          shift = 54;
          break;
        case 228:
          shift = 82;
          break;
        case 229:
          shift = 195;
          break;
        case 230:
          shift = 250;
          break;
        case 231:
          shift = 32;
          break;
        case 232:
          shift = 86;
          break;
        case 233:
          shift = 84;
          break;
        case 234:
          shift = 202;
          break;
        case 235:
          shift = 180;
          break;
        case 236:
          shift = 26;
          break;
        case 237:
          shift = 56;
          break;
        case 238:
          shift = 194;
          break;
        case 239:
          shift = 162;
          break;
        case 240:
          shift = 147;
          break;
        case 241:
          shift = 40;
          break;
        case 242:
          shift = 254;
          break;
        case 243:
          shift = 64;
          break;
        case 244:
          shift = 181;
          break;
        case 245:
          shift = 158;
          break;
        case 246:
          shift = 19;
          break;
        case 247:
          shift = 140;
          break;
        case 248:
          shift = 98;
          break;
        case 249:
          shift = 53;
          break;
        case 250:
          shift = 107;
          break;
        case 251:
          shift = 214;
          break;
        case 252:
          shift = 3;
          break;
        case 253:
          shift = 99;
          break;
        case 254:
          shift = 10;
          break;
        default:
          shift = 94;
          break;
      }
      int shiftCopy = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - shiftCopy;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shiftCopy;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      e[slot] = new String(chars).intern();
    }
    return e[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
