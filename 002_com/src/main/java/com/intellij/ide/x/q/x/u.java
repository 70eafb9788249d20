package com.intellij.ide.x.q.x;

import com.intellij.ide.BrowserUtil;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class u extends q implements xy {
  private static final Logger LOG;
  private final List<xE> K;
  private final com.intellij.ide.dialogs.A U;
  private final Executor P;
  private static final String[] ENCRYPTED_STRINGS;
  private static final String[] DECRYPTED_STRINGS;

  // Decodes the encrypted string table in two parts with different keys.
  static {
    String[] table = new String[22];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '\u001b';
    int index = -1;
    int key = 10;
    boolean lastPart = false;
    while (true) {
      index++;
      char[] chars = data.substring(index, index + chunkLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 31;
            break;
          case 1:
            mask = 105;
            break;
          case 2:
            mask = 20;
            break;
          case 3:
            mask = 42;
            break;
          case 4:
            mask = 29;
            break;
          case 5:
            mask = 45;
            break;
          default:
            mask = 28;
            break;
        }
        chars[position] = (char)(chars[position] ^ (key ^ mask));
        position++;
      }
      while (position < chars.length);
      table[count++] = new String(chars).intern();
      index += chunkLength;
      if (index < dataLength) {
        chunkLength = data.charAt(index);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u0006';
      index = -1;
      key = 82;
      lastPart = true;
    }
    ENCRYPTED_STRINGS = table;
    DECRYPTED_STRINGS = new String[22];
    LOG = Logger.getInstance(u.class);
  }

  public u(@NotNull com.intellij.ide.x.U accountToken,
           @NotNull com.intellij.ide.x.f context,
           @NotNull com.intellij.ide.dialogs.W session,
           @NotNull com.intellij.ide.x.S.Y endpoint,
           @NotNull Q viewModel,
           @NotNull List surveyDependencies,
           @NotNull Executor executor,
           long key) throws IllegalAccessException {
    super(accountToken, (int)((key ^ 0x5b9c6ff022aeL) >>> 32), (char)((key ^ 0x5b9c6ff022aeL) << 32 >>> 48),
          (char)((key ^ 0x5b9c6ff022aeL) << 48 >>> 48), context, session, endpoint,
          (com.intellij.ide.dialogs.I)com.jetbrains.codeWithMe.model.s.c(4245269506779054497L, key).get(null));
    long checkKey = key ^ 0xd5377dd2a05L;
    long registerKey = key ^ 0x19c7722affc6L;
    int registerHigh = (int)(registerKey >>> 32);
    int registerMid = (int)(registerKey << 32 >>> 48);
    int registerLow = (int)(registerKey << 48 >>> 48);
    long listenKey = key ^ 0x19c7722affc6L;
    int listenHigh = (int)(listenKey >>> 32);
    int listenMid = (int)(listenKey << 32 >>> 48);
    int listenLow = (int)(listenKey << 48 >>> 48);
    long stateKey = key ^ 0x382ea05a6f1L;
    long handlerKey = key ^ 0xd5ee6f38af2L;
    int handlerHigh = (int)(handlerKey >>> 32);
    int handlerMid = (int)(handlerKey << 32 >>> 48);
    int handlerLow = (int)(handlerKey << 48 >>> 48);
    com.intellij.ide.x.U[] flowGuard = D.x();
    try {
      P = executor;
      Object[] args = com.jetbrains.codeWithMe.model.s.a(checkKey, surveyDependencies);
      Method method = com.jetbrains.codeWithMe.model.s.d(4180571144594294427L, key);
      try {
        method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      K = new ArrayList<>();
      args = com.jetbrains.codeWithMe.model.s.a(registerHigh,
        com.jetbrains.codeWithMe.model.s.c(4245363420290302302L, key).get(null), (char)registerMid,
        (Consumer<B>)event -> {
          try {
            long callKey = 118923664257726L;
            Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x473779aaa7faL,
              com.jetbrains.codeWithMe.model.s.c(8125056436039650165L, callKey).get(null), event);
            Method callMethod = com.jetbrains.codeWithMe.model.s.d(8130949875088313129L, callKey);
            try {
              callMethod.invoke(viewModel, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, (char)registerLow);
      method = com.jetbrains.codeWithMe.model.s.d(4241743772493260892L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.a(listenHigh,
        com.jetbrains.codeWithMe.model.s.c(4245363420290302302L, key).get(null), (char)listenMid,
        (Consumer<B>)event -> {
          try {
            long callKey = 78608120873538L;
            Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x6c600a76d706L,
              com.jetbrains.codeWithMe.model.s.c(17403691908299657L, callKey).get(null), event);
            Method callMethod = com.jetbrains.codeWithMe.model.s.d(32118987904270594L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, (char)listenLow);
      method = com.jetbrains.codeWithMe.model.s.d(4247472707971565450L, key);
      try {
        method.invoke(viewModel, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object items = com.jetbrains.codeWithMe.model.s.c(4180644794386639724L, key).get(this);
      args = com.jetbrains.codeWithMe.model.s.a(viewModel);
      method = com.jetbrains.codeWithMe.model.s.d(4123697862435401811L, key);
      try {
        method.invoke(items, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      items = com.jetbrains.codeWithMe.model.s.c(4180644794386639724L, key).get(this);
      args = com.jetbrains.codeWithMe.model.s.a(surveyDependencies);
      method = com.jetbrains.codeWithMe.model.s.d(4139739281499605414L, key);
      try {
        method.invoke(items, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      U = new com.intellij.ide.dialogs.A(endpoint, session, context, stateKey);
      args = com.jetbrains.codeWithMe.model.s.a(handlerHigh, (char)handlerMid, context, (char)handlerLow);
      method = com.jetbrains.codeWithMe.model.s.d(4180722124265105905L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.d();
      method = com.jetbrains.codeWithMe.model.s.d(4162264224083304925L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)method.invoke(surveyDependencies, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        args = com.jetbrains.codeWithMe.model.s.d();
        method = com.jetbrains.codeWithMe.model.s.d(4161488693737413133L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        args = com.jetbrains.codeWithMe.model.s.d();
        method = com.jetbrains.codeWithMe.model.s.d(4161546619148846972L, key);
        Object next;
        try {
          next = method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        xE descriptor = (xE)next;
        args = com.jetbrains.codeWithMe.model.s.a(listenHigh,
          com.jetbrains.codeWithMe.model.s.c(4249912502677127745L, key).get(null), (char)listenMid,
          (Consumer<x7>)state -> {
            try {
              long callKey = 8399876822805L;
              Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x2cbdd4c54251L,
                com.jetbrains.codeWithMe.model.s.c(-7675643240437879359L, callKey).get(null), state);
              Method callMethod = com.jetbrains.codeWithMe.model.s.d(-7699645933085535147L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char)listenLow);
        method = com.jetbrains.codeWithMe.model.s.d(4247472707971565450L, key);
        try {
          method.invoke(descriptor, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.s.a(listenHigh,
          com.jetbrains.codeWithMe.model.s.c(4245363420290302302L, key).get(null), (char)listenMid,
          (Consumer<B>)event -> {
            try {
              long callKey = 66781967018892L;
              Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x17a288023ec8L,
                com.jetbrains.codeWithMe.model.s.c(-1588733475541904825L, callKey).get(null), event);
              Method callMethod = com.jetbrains.codeWithMe.model.s.d(-1604293232204666676L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char)listenLow);
        method = com.jetbrains.codeWithMe.model.s.d(4247472707971565450L, key);
        try {
          method.invoke(descriptor, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.s.a(listenHigh,
          com.jetbrains.codeWithMe.model.s.c(4246998736354064518L, key).get(null), (char)listenMid,
          (Consumer<com.intellij.ide.eventlog.P>)panel -> {
            try {
              long callKey = 119550599326773L;
              Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x47a56068b971L,
                com.jetbrains.codeWithMe.model.s.c(7948903943245589542L, callKey).get(null), panel);
              Method callMethod = com.jetbrains.codeWithMe.model.s.d(7927804058881634165L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, (char)listenLow);
        method = com.jetbrains.codeWithMe.model.s.d(4247472707971565450L, key);
        try {
          method.invoke(descriptor, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flowGuard == null) {
          if (key >= 0L) {
            return;
          }
          break;
        }
      }
      args = com.jetbrains.codeWithMe.model.s.a(registerHigh,
        com.jetbrains.codeWithMe.model.s.c(4247166951335284781L, key).get(null), (char)registerMid,
        (Consumer<com.intellij.ide.dialogs.T>)trial -> {
          try {
            long callKey = 118377182296873L;
            long settingKey = callKey ^ 0x13a2fa547f1eL;
            long forwardKey = callKey ^ 0x40b7be8fae6dL;
            Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(
              com.jetbrains.codeWithMe.model.s.c(8768289953522412856L, callKey).get(null), settingKey,
              (Supplier<com.intellij.ide.dialogs.I>)() -> {
                try {
                  return (com.intellij.ide.dialogs.I)com.jetbrains.codeWithMe.model.s.c(5596035303134820066L,
                                                                                    63828289736662L).get(null);
                }
                catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
                }
              });
            Method callMethod = com.jetbrains.codeWithMe.model.s.d(8741221914040685925L, callKey);
            try {
              callMethod.invoke(trial, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = com.jetbrains.codeWithMe.model.s.a(forwardKey,
              com.jetbrains.codeWithMe.model.s.c(8740501818222121873L, callKey).get(null), trial);
            callMethod = com.jetbrains.codeWithMe.model.s.d(8737520200221475518L, callKey);
            try {
              callMethod.invoke(viewModel, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            surveyDependencies.forEach((Consumer<xE>)dependency -> {
              try {
                long dependencyKey = 86705140108181L;
                Object[] dependencyArgs = com.jetbrains.codeWithMe.model.s.a(dependencyKey ^ 0x65c5f67a5ed1L,
                  com.jetbrains.codeWithMe.model.s.c(-8507117819383717075L, dependencyKey).get(null), trial);
                Method dependencyMethod = com.jetbrains.codeWithMe.model.s.d(-8503414956686462462L, dependencyKey);
                try {
                  dependencyMethod.invoke(dependency, dependencyArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, (char)registerLow);
      method = com.jetbrains.codeWithMe.model.s.d(4241743772493260892L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rejects an empty dependency list and one without an H handler.
  private static void x(long key, List list) {
    try {
      com.intellij.ide.x.U[] flowGuard = D.x();
      boolean condition;
      Object[] args = com.jetbrains.codeWithMe.model.s.d();
      Method method = com.jetbrains.codeWithMe.model.s.d(1372680659726128975L, key);
      try {
        condition = (Boolean)method.invoke(list, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flowGuard != null) {
        if (condition) {
          throw new IllegalArgumentException(decrypt(-1877708820 + -(char)-11616, -1877708820 + -(char)-11673, (int)key));
        }
        condition = ContainerUtil.exists(list, item -> item instanceof H);
      }
      if (!condition) {
        throw new IllegalStateException(decrypt(-1877708820 + -(char)-11617, 1877708820 + (char)-9981, (int)key));
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void x(int keyHigh, char keyMid, com.intellij.ide.x.f context, char keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long requestKey = key ^ 0x513e80fbaf0cL;
      long bindKey = key ^ 0x3a2795ab6723L;
      Object[] args = com.jetbrains.codeWithMe.model.s.a(requestKey,
        com.jetbrains.codeWithMe.model.s.c(-5700836989030719437L, key).get(null),
        com.jetbrains.codeWithMe.model.s.c(-5700105263130539647L, key).get(null),
        (Function<xE, Runnable>)descriptor -> {
          if (descriptor instanceof Q) {
            return null;
          }
          return () -> {
            try {
              long callKey = 94367745715183L;
              Object[] callArgs = com.jetbrains.codeWithMe.model.s.a(callKey ^ 0x7ecdd89ffeabL,
                com.jetbrains.codeWithMe.model.s.c(2985161549547671561L, callKey).get(null),
                (xE)ContainerUtil.find((List)com.jetbrains.codeWithMe.model.s.c(2990086682906687510L, callKey).get(this),
                                       item -> item instanceof Q));
              Method callMethod = com.jetbrains.codeWithMe.model.s.d(3017146361934866607L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          };
        });
      Method method = com.jetbrains.codeWithMe.model.s.d(-5695739006547800748L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.a(bindKey,
        com.jetbrains.codeWithMe.model.s.c(-5755902464512893620L, key).get(null), context);
      method = com.jetbrains.codeWithMe.model.s.d(-5740037513015594713L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.a(bindKey,
        com.jetbrains.codeWithMe.model.s.c(-5700105263130539647L, key).get(null),
        (xE)ContainerUtil.find((List)com.jetbrains.codeWithMe.model.s.c(-5695172175184272994L, key).get(this),
                               item -> item instanceof Q));
      method = com.jetbrains.codeWithMe.model.s.d(-5740037513015594713L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static List x(@NotNull long key, @NotNull xy actions, List list) {
    try {
      long textKey = key ^ 0x51e116568c99L;
      long itemKey = key ^ 0x3f2e07a1febL;
      com.intellij.ide.x.U[] flowGuard = D.x();
      ArrayList items = new ArrayList<>();
      Object[] args = com.jetbrains.codeWithMe.model.s.d();
      Method method = com.jetbrains.codeWithMe.model.s.d(4368818053902918847L, key);
      Iterator iterator;
      try {
        iterator = (Iterator)method.invoke(list, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        args = com.jetbrains.codeWithMe.model.s.d();
        method = com.jetbrains.codeWithMe.model.s.d(4369316780049096559L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean)method.invoke(iterator, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object current = null;
        boolean finished;
        if (hasNext) {
          args = com.jetbrains.codeWithMe.model.s.d();
          method = com.jetbrains.codeWithMe.model.s.d(4369253620649509406L, key);
          try {
            current = method.invoke(iterator, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          finished = false;
        }
        else {
          finished = true;
        }
        while (true) {
          if (finished) {
            current = items;
            if (key > 0L) {
              return items;
            }
            finished = false;
            continue;
          }
          xE descriptor = (xE)current;
          boolean matches = descriptor instanceof T;
          if (key >= 0L && flowGuard != null) {
            if (matches) {
              args = com.jetbrains.codeWithMe.model.s.a(textKey,
                decrypt(-1053671730 + -(char)-29531, -1053671730 - 28029, (int)key), new Object[0]);
              method = com.jetbrains.codeWithMe.model.s.d(4364947439235161994L, key);
              Object title;
              try {
                title = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(actions);
              method = com.jetbrains.codeWithMe.model.s.d(4573336975049476212L, key);
              try {
                method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(title, itemKey, (Supplier<CompletionStage>)() -> actions.k());
              method = com.jetbrains.codeWithMe.model.s.d(4568104155657203760L, key);
              Object actionItem;
              try {
                actionItem = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(actionItem);
              method = com.jetbrains.codeWithMe.model.s.d(4348274672052270385L, key);
              try {
                method.invoke(items, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = descriptor instanceof z;
          }
          if (key > 0L && flowGuard != null) {
            if (matches) {
              args = com.jetbrains.codeWithMe.model.s.a(textKey,
                decrypt(-1053671730 + -(char)-29530, 1053671730 + (char)-19869, (int)key), new Object[0]);
              method = com.jetbrains.codeWithMe.model.s.d(4364947439235161994L, key);
              Object title;
              try {
                title = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(textKey,
                decrypt(-1053671730 + -(char)-29537, -1053671730 - 18292, (int)key), new Object[0]);
              method = com.jetbrains.codeWithMe.model.s.d(4364947439235161994L, key);
              Object description;
              try {
                description = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(actions);
              method = com.jetbrains.codeWithMe.model.s.d(4573336975049476212L, key);
              try {
                method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(title, description, (Supplier<CompletionStage>)() -> actions.q());
              method = com.jetbrains.codeWithMe.model.s.d(4568326552494470378L, key);
              Object actionItem;
              try {
                actionItem = method.invoke(null, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.s.a(actionItem);
              method = com.jetbrains.codeWithMe.model.s.d(4348274672052270385L, key);
              try {
                method.invoke(items, args);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            matches = descriptor instanceof H;
          }
          if (flowGuard != null && matches) {
            args = com.jetbrains.codeWithMe.model.s.a(textKey,
              decrypt(-1053671730 + -(char)-29536, -1053671730 - 25078, (int)key), new Object[0]);
            method = com.jetbrains.codeWithMe.model.s.d(4364947439235161994L, key);
            Object title;
            try {
              title = method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.s.a(actions);
            method = com.jetbrains.codeWithMe.model.s.d(4573336975049476212L, key);
            try {
              method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.s.a(title, itemKey, (Supplier<CompletionStage>)() -> actions.S());
            method = com.jetbrains.codeWithMe.model.s.d(4568104155657203760L, key);
            Object actionItem;
            try {
              actionItem = method.invoke(null, args);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = com.jetbrains.codeWithMe.model.s.a(actionItem);
            method = com.jetbrains.codeWithMe.model.s.d(4348274672052270385L, key);
            try {
              ((Boolean)method.invoke(items, args)).booleanValue();
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (flowGuard == null) {
            finished = true;
            continue;
          }
          break;
        }
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> S() {
    try {
      long key = 99764223065287L;
      long activateKey = key ^ 0x71a2407a6983L;
      long stateKey = key ^ 0x582c50ee7530L;
      long statusKey = key ^ 0x396da25eb4e8L;
      long startKey = key ^ 0x491cc15c8a38L;
      int startHigh = (int)(startKey >>> 32);
      int startMid = (int)(startKey << 32 >>> 48);
      int startLow = (int)(startKey << 48 >>> 48);
      H controller = (H)ContainerUtil.find((List)com.jetbrains.codeWithMe.model.s.c(-4731343045228564674L, key).get(this),
                                           item -> item instanceof H);
      com.intellij.ide.x.U[] flowGuard = D.x();
      Object[] args = com.jetbrains.codeWithMe.model.s.a(activateKey,
        com.jetbrains.codeWithMe.model.s.c(-4736269536086194399L, key).get(null), controller);
      Method method = com.jetbrains.codeWithMe.model.s.d(-4686274899044925561L, key);
      try {
        method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean start = true;
      if (flowGuard != null) {
        args = com.jetbrains.codeWithMe.model.s.a(stateKey,
          com.jetbrains.codeWithMe.model.s.c(-4703250697317726098L, key).get(null));
        method = com.jetbrains.codeWithMe.model.s.d(-4709663510805791220L, key);
        Object stateValue;
        try {
          stateValue = method.invoke(controller, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        x7 state = (x7)stateValue;
        args = com.jetbrains.codeWithMe.model.s.a(statusKey);
        method = com.jetbrains.codeWithMe.model.s.d(-4708345025588606830L, key);
        Object status;
        try {
          status = method.invoke(state, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        start = status == (com.intellij.ide.x.S.e)com.jetbrains.codeWithMe.model.s.c(-4718777807217254730L, key).get(null);
      }
      if (start) {
        args = com.jetbrains.codeWithMe.model.s.a(startHigh, (char)startMid, (char)startLow);
        method = com.jetbrains.codeWithMe.model.s.d(-4736701144191582730L, key);
        try {
          method.invoke(controller, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = com.jetbrains.codeWithMe.model.s.a(null);
      method = com.jetbrains.codeWithMe.model.s.d(-4695902508956715525L, key);
      try {
        return (CompletableFuture)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> k() {
    try {
      long key = 31384607459858L;
      long messageKey = key ^ 0x2c9064f9bb7cL;
      long dialogKey = key ^ 0x4219d210dfa7L;
      long scheduleKey = key ^ 0x37952708df56L;
      com.intellij.ide.x.U[] flowGuard = D.x();
      xE participant = (xE)ContainerUtil.find((List)com.jetbrains.codeWithMe.model.s.c(613512808265439723L, key).get(this),
                                              item -> item instanceof T);
      Object[] args;
      Method method;
      if (flowGuard != null) {
        if (participant == null) {
          args = com.jetbrains.codeWithMe.model.s.a(messageKey,
            decrypt(-1281471390 - -14694, -1281471390 - -30923, (int)key), new Object[0]);
          method = com.jetbrains.codeWithMe.model.s.d(825871636580526191L, key);
          String message;
          try {
            message = (String)method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(604858638626380313L, key).get(null),
                                                    message, dialogKey, new xk[0]);
          method = com.jetbrains.codeWithMe.model.s.d(605060096656599584L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.s.a(new IllegalArgumentException(message));
          method = com.jetbrains.codeWithMe.model.s.d(612723623253471007L, key);
          try {
            return (CompletableFuture)method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        args = com.jetbrains.codeWithMe.model.s.a(scheduleKey,
          com.jetbrains.codeWithMe.model.s.c(617034672733860340L, key).get(null), participant);
        method = com.jetbrains.codeWithMe.model.s.d(586110038664956242L, key);
        try {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = com.jetbrains.codeWithMe.model.s.a(null);
      method = com.jetbrains.codeWithMe.model.s.d(576895863271867182L, key);
      try {
        return (CompletableFuture)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> q() {
    try {
      long key = 46362642971674L;
      long sourceKey = key ^ 0x271a4b344ea4L;
      long optionsKey = key ^ 0x134cfb4a95eL;
      long stateKey = key ^ 0x28badf20b5edL;
      long statusKey = key ^ 0x49fb2d907435L;
      long enabledKey = key ^ 0x6ab6bfc95660L;
      long disabledKey = key ^ 0x3596bba7bfd8L;
      com.intellij.ide.x.U[] flowGuard = D.x();
      Object state = null;
      boolean readStatus = true;
      Object[] args;
      Method method;
      if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
        args = com.jetbrains.codeWithMe.model.s.a(sourceKey);
        method = com.jetbrains.codeWithMe.model.s.d(9122134636372619295L, key);
        try {
          state = (com.intellij.ide.dialogs.I)method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flowGuard == null) {
          readStatus = false;
        }
        else if (state == (com.intellij.ide.dialogs.I)com.jetbrains.codeWithMe.model.s.c(9107699367815497006L, key).get(null)) {
          z options = (z)ContainerUtil.find((List)com.jetbrains.codeWithMe.model.s.c(9118544632109346787L, key).get(this),
                                            item -> item instanceof z);
          args = com.jetbrains.codeWithMe.model.s.a(optionsKey,
            com.jetbrains.codeWithMe.model.s.c(9122062373691770876L, key).get(null), options);
          method = com.jetbrains.codeWithMe.model.s.d(9091203422271979354L, key);
          try {
            method.invoke(this, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.s.a(null);
          method = com.jetbrains.codeWithMe.model.s.d(9081998046191564070L, key);
          try {
            return (CompletableFuture)method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      if (readStatus) {
        args = com.jetbrains.codeWithMe.model.s.a(stateKey,
          com.jetbrains.codeWithMe.model.s.c(9108463169420527795L, key).get(null));
        method = com.jetbrains.codeWithMe.model.s.d(9103218360244058326L, key);
        Object stateValue;
        try {
          stateValue = method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        x7 status = (x7)stateValue;
        args = com.jetbrains.codeWithMe.model.s.a(statusKey);
        method = com.jetbrains.codeWithMe.model.s.d(9112446378916612175L, key);
        try {
          state = method.invoke(status, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean matches = state == (com.intellij.ide.x.S.e)com.jetbrains.codeWithMe.model.s.c(9105988190189084267L, key).get(null);
      CompletableFuture future;
      if (flowGuard != null) {
        Object source = com.jetbrains.codeWithMe.model.s.c(9112346285144508110L, key).get(null);
        args = com.jetbrains.codeWithMe.model.s.d();
        method = com.jetbrains.codeWithMe.model.s.d(9106951380874047929L, key);
        Object sourceValue;
        try {
          sourceValue = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.s.a(optionsKey, source, sourceValue);
        method = com.jetbrains.codeWithMe.model.s.d(9091203422271979354L, key);
        try {
          method.invoke(this, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flowGuard != null && matches) {
        Object handler = com.jetbrains.codeWithMe.model.s.c(9117857051904926757L, key).get(this);
        args = com.jetbrains.codeWithMe.model.s.d();
        method = com.jetbrains.codeWithMe.model.s.d(9059400870612221990L, key);
        Object enabledValue;
        try {
          enabledValue = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        args = com.jetbrains.codeWithMe.model.s.a(enabledKey, enabledValue);
        method = com.jetbrains.codeWithMe.model.s.d(9122286155513505211L, key);
        try {
          future = (CompletableFuture)method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      else {
        Object handler = com.jetbrains.codeWithMe.model.s.c(9117857051904926757L, key).get(this);
        args = com.jetbrains.codeWithMe.model.s.a(disabledKey);
        method = com.jetbrains.codeWithMe.model.s.d(9122368424886424943L, key);
        try {
          future = (CompletableFuture)method.invoke(handler, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = com.jetbrains.codeWithMe.model.s.a((BiFunction<com.intellij.x.k.l, Throwable, Void>)(result, error) -> {
        try {
          long callKey = 104623764826676L;
          long panelKey = callKey ^ 0x52d92927d0ceL;
          long eventKey = callKey ^ 0x7439f53fbf70L;
          long notifyKey = callKey ^ 0xc27e37a8b17L;
          int notifyHigh = (int)(notifyKey >>> 32);
          int notifyMid = (int)(notifyKey << 32 >>> 48);
          int notifyLow = (int)(notifyKey << 48 >>> 48);
          long errorKey = callKey ^ 0x274d2230ed22L;
          int errorHigh = (int)(errorKey >>> 32);
          int errorMid = (int)(errorKey << 32 >>> 48);
          int errorLow = (int)(errorKey << 48 >>> 48);
          com.intellij.ide.x.U[] callGuard = D.x();
          Object[] callArgs;
          Method callMethod;
          if (callGuard != null) {
            if (error == null) {
              com.intellij.ide.eventlog.P panel;
              if (matches) {
                panel = (com.intellij.ide.eventlog.P)com.jetbrains.codeWithMe.model.s.c(7514345388990993486L, callKey).get(null);
              }
              else {
                panel = (com.intellij.ide.eventlog.P)com.jetbrains.codeWithMe.model.s.c(7543724758924362464L, callKey).get(null);
              }
              callArgs = com.jetbrains.codeWithMe.model.s.a(panelKey, panel);
              callMethod = com.jetbrains.codeWithMe.model.s.d(7516011636552705176L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object eventType = com.jetbrains.codeWithMe.model.s.c(7519880701779939552L, callKey).get(null);
              callArgs = com.jetbrains.codeWithMe.model.s.a(result);
              callMethod = com.jetbrains.codeWithMe.model.s.d(7513303919199988291L, callKey);
              Object eventValue;
              try {
                eventValue = callMethod.invoke(null, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArgs = com.jetbrains.codeWithMe.model.s.a(eventKey, eventType, eventValue);
              callMethod = com.jetbrains.codeWithMe.model.s.d(7495120444578408820L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              callArgs = com.jetbrains.codeWithMe.model.s.a(notifyHigh,
                com.jetbrains.codeWithMe.model.s.c(7512743148860324415L, callKey).get(null),
                null, (char)notifyMid, (char)notifyLow);
              callMethod = com.jetbrains.codeWithMe.model.s.d(7516139785017128540L, callKey);
              try {
                callMethod.invoke(this, callArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return null;
            }
            Object eventType = com.jetbrains.codeWithMe.model.s.c(7519880701779939552L, callKey).get(null);
            callArgs = com.jetbrains.codeWithMe.model.s.a(null);
            callMethod = com.jetbrains.codeWithMe.model.s.d(7513303919199988291L, callKey);
            Object eventValue;
            try {
              eventValue = callMethod.invoke(null, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            callArgs = com.jetbrains.codeWithMe.model.s.a(eventKey, eventType, eventValue);
            callMethod = com.jetbrains.codeWithMe.model.s.d(7495120444578408820L, callKey);
            try {
              callMethod.invoke(this, callArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object errorType = com.jetbrains.codeWithMe.model.s.c(7512743148860324415L, callKey).get(null);
          callArgs = com.jetbrains.codeWithMe.model.s.a(errorHigh, error, (char)errorMid, (char)errorLow);
          callMethod = com.jetbrains.codeWithMe.model.s.d(7516197924524641561L, callKey);
          Object errorValue;
          try {
            errorValue = callMethod.invoke(null, callArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          callArgs = com.jetbrains.codeWithMe.model.s.a(eventKey, errorType, errorValue);
          callMethod = com.jetbrains.codeWithMe.model.s.d(7495120444578408820L, callKey);
          try {
            callMethod.invoke(this, callArgs);
            return null;
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, com.jetbrains.codeWithMe.model.s.c(9117900750217568937L, key).get(this));
      method = com.jetbrains.codeWithMe.model.s.d(9106907610609724288L, key);
      try {
        return (CompletableFuture)method.invoke(future, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static h x(String title, long key, Supplier action) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.s.a(title, title, action);
      Method method = com.jetbrains.codeWithMe.model.s.d(2346084281216985857L, key);
      try {
        return (h)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static h x(String title, String description, Supplier<CompletionStage<Void>> action) {
    return new xB(action, title, description);
  }

  @Override
  public void t(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long linkKey = key ^ 0x50ad4220f1e7L;
      int linkHigh = (int)(linkKey >>> 32);
      int linkMid = (int)(linkKey << 32 >>> 48);
      int linkLow = (int)(linkKey << 48 >>> 48);
      long contextKey = key ^ 0x3e1e65fdb100L;
      long urlKey = key ^ 0x4e53917359f8L;
      Object owner = com.jetbrains.codeWithMe.model.s.c(8828847456929931650L, key).get(this);
      Object[] args = com.jetbrains.codeWithMe.model.s.a(linkHigh, (char)linkMid, (char)linkLow);
      Method method = com.jetbrains.codeWithMe.model.s.d(8751395437840037485L, key);
      com.intellij.ide.x.G link;
      try {
        link = (com.intellij.ide.x.G)method.invoke(owner, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.a(contextKey,
        com.jetbrains.codeWithMe.model.s.c(8831207590343677916L, key).get(null));
      method = com.jetbrains.codeWithMe.model.s.d(8842877768538799163L, key);
      Object context;
      try {
        context = method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.s.a(urlKey, (com.intellij.ide.x.f)context, false);
      method = com.jetbrains.codeWithMe.model.s.d(8751019890262709245L, key);
      String url;
      try {
        url = (String)method.invoke(link, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes and caches one entry of the encrypted string table.
  private static String decrypt(int slotKey, int cipherKey, int key) {
    int slot = (slotKey ^ key ^ 0xffff8fdc) & 0xffff;
    if (DECRYPTED_STRINGS[slot] == null) {
      char[] chars = ENCRYPTED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 249; break;
        case 1: shift = 34; break;
        case 2: shift = 216; break;
        case 3: shift = 186; break;
        case 4: shift = 150; break;
        case 5: shift = 209; break;
        case 6: shift = 61; break;
        case 7: shift = 253; break;
        case 8: shift = 114; break;
        case 9: shift = 254; break;
        case 10: shift = 37; break;
        case 11: shift = 116; break;
        case 12: shift = 159; break;
        case 13: shift = 228; break;
        case 14: shift = 222; break;
        case 15: shift = 218; break;
        case 16: shift = 87; break;
        case 17: shift = 122; break;
        case 18: shift = 35; break;
        case 19: shift = 15; break;
        case 20: shift = 174; break;
        case 21: shift = 149; break;
        case 22: shift = 104; break;
        case 23: shift = 39; break;
        case 24: shift = 124; break;
        case 25: shift = 40; break;
        case 26: shift = 93; break;
        case 27: shift = 79; break;
        case 28: shift = 0; break;
        case 29: shift = 227; break;
        case 30: shift = 182; break;
        case 31: shift = 217; break;
        case 32: shift = 73; break;
        case 33: shift = 195; break;
        case 34: shift = 197; break;
        case 35: shift = 60; break;
        case 36: shift = 246; break;
        case 37: shift = 155; break;
        case 38: shift = 113; break;
        case 39: shift = 83; break;
        case 40: shift = 2; break;
        case 41: shift = 41; break;
        case 42: shift = 21; break;
        case 43: shift = 138; break;
        case 44: shift = 78; break;
        case 45: shift = 11; break;
        case 46: shift = 120; break;
        case 47: shift = 245; break;
        case 48: shift = 239; break;
        case 49: shift = 220; break;
        case 50: shift = 19; break;
        case 51: shift = 33; break;
        case 52: shift = 20; break;
        case 53: shift = 88; break;
        case 54: shift = 18; break;
        case 55: shift = 3; break;
        case 56: shift = 247; break;
        case 57: shift = 229; break;
        case 58: shift = 248; break;
        case 59: shift = 234; break;
        case 60: shift = 243; break;
        case 61: shift = 136; break;
        case 62: shift = 74; break;
        case 63: shift = 102; break;
        case 64: shift = 7; break;
        case 65: shift = 126; break;
        case 66: shift = 119; break;
        case 67: shift = 26; break;
        case 68: shift = 233; break;
        case 69: shift = 31; break;
        case 70: shift = 158; break;
        case 71: shift = 176; break;
        case 72: shift = 57; break;
        case 73: shift = 55; break;
        case 74: shift = 224; break;
        case 75: shift = 146; break;
        case 76: shift = 148; break;
        case 77: shift = 42; break;
        case 78: shift = 99; break;
        case 79: shift = 80; break;
        case 80: shift = 29; break;
        case 81: shift = 154; break;
        case 82: shift = 231; break;
        case 83: shift = 49; break;
        case 84: shift = 183; break;
        case 85: shift = 214; break;
        case 86: shift = 129; break;
        case 87: shift = 108; break;
        case 88: shift = 165; break;
        case 89: shift = 64; break;
        case 90: shift = 81; break;
        case 91: shift = 168; break;
        case 92: shift = 170; break;
        case 93: shift = 152; break;
        case 94: shift = 53; break;
        case 95: shift = 143; break;
        case 96: shift = 206; break;
        case 97: shift = 101; break;
        case 98: shift = 198; break;
        case 99: shift = 133; break;
        case 100: shift = 46; break;
        case 101: shift = 207; break;
        case 102: shift = 238; break;
        case 103: shift = 140; break;
        case 104: shift = 115; break;
        case 105: shift = 23; break;
        case 106: shift = 96; break;
        case 107: shift = 130; break;
        case 108: shift = 139; break;
        case 109: shift = 184; break;
        case 110: shift = 230; break;
        case 111: shift = 97; break;
        case 112: shift = 69; break;
        case 113: shift = 167; break;
        case 114: shift = 65; break;
        case 115: shift = 252; break;
        case 116: shift = 76; break;
        case 117: shift = 84; break;
        case 118: shift = 56; break;
        case 119: shift = 125; break;
        case 120: shift = 185; break;
        case 121: shift = 163; break;
        case 122: shift = 202; break;
        case 123: shift = 98; break;
        case 124: shift = 86; break;
        case 125: shift = 232; break;
        case 126: shift = 94; break;
        case 127: shift = 48; break;
        case 128: shift = 236; break;
        case 129: shift = 27; break;
        case 130: shift = 62; break;
        case 131: shift = 205; break;
        case 132: shift = 106; break;
        case 133: shift = 13; break;
        case 134: shift = 36; break;
        case 135: shift = 226; break;
        case 136: shift = 172; break;
        case 137: shift = 221; break;
        case 138: shift = 17; break;
        case 139: shift = 166; break;
        case 140: shift = 103; break;
        case 141: shift = 225; break;
        case 142: shift = 107; break;
        case 143: shift = 244; break;
        case 144: shift = 212; break;
        case 145: shift = 4; break;
        case 146: shift = 219; break;
        case 147: shift = 235; break;
        case 148: shift = 90; break;
        case 149: shift = 51; break;
        case 150: shift = 192; break;
        case 151: shift = 28; break;
        case 152: shift = 58; break;
        case 153: shift = 190; break;
        case 154: shift = 6; break;
        case 155: shift = 147; break;
        case 156: shift = 68; break;
        case 157: shift = 177; break;
        case 158: shift = 204; break;
        case 159: shift = 30; break;
        case 160: shift = 63; break;
        case 161: shift = 71; break;
        case 162: shift = 112; break;
        case 163: shift = 111; break;
        case 164: shift = 70; break;
        case 165: shift = 241; break;
        case 166: shift = 188; break;
        case 167: shift = 213; break;
        case 168: shift = 141; break;
        case 169: shift = 10; break;
        case 170: shift = 44; break;
        case 171: shift = 171; break;
        case 172: shift = 211; break;
        case 173: shift = 77; break;
        case 174: shift = 255; break;
        case 175: shift = 164; break;
        case 176: shift = 82; break;
        case 177: shift = 151; break;
        case 178: shift = 16; break;
        case 179: shift = 156; break;
        case 180: shift = 201; break;
        case 181: shift = 196; break;
        case 182: shift = 43; break;
        case 183: shift = 131; break;
        case 184: shift = 100; break;
        case 185: shift = 117; break;
        case 186: shift = 162; break;
        case 187: shift = 191; break;
        case 188: shift = 89; break;
        case 189: shift = 144; break;
        case 190: shift = 132; break;
        case 191: shift = 160; break;
        case 192: shift = 237; break;
        case 193: shift = 157; break;
        case 194: shift = 110; break;
        case 195: shift = 215; break;
        case 196: shift = 50; break;
        case 197: shift = 8; break;
        case 198: shift = 45; break;
        case 199: shift = 250; break;
        case 200: shift = 128; break;
        case 201: shift = 121; break;
        case 202: shift = 67; break;
        case 203: shift = 127; break;
        case 204: shift = 9; break;
        case 205: shift = 12; break;
        case 206: shift = 66; break;
        case 207: shift = 92; break;
        case 208: shift = 145; break;
        case 209: shift = 180; break;
        case 210: shift = 178; break;
        case 211: shift = 142; break;
        case 212: shift = 25; break;
        case 213: shift = 1; break;
        case 214: shift = 123; break;
        case 215: shift = 189; break;
        case 216: shift = 32; break;
        case 217: shift = 153; break;
        case 218: shift = 203; break;
        case 219: shift = 38; break;
        case 220: shift = 194; break;
        case 221: shift = 109; break;
        case 222: shift = 59; break;
        case 223: shift = 193; break;
        case 224: shift = 5; break;
        case 225: shift = 169; break;
        case 226: shift = 75; break;
        case 227: shift = 242; break;
        case 228: shift = 95; break;
        case 229: shift = 135; break;
        case 230: shift = 175; break;
        case 231: shift = 47; break;
        case 232: shift = 251; break;
        case 233: shift = 118; break;
        case 234: shift = 181; break;
        case 235: shift = 22; break;
        case 236: shift = 54; break;
        case 237: shift = 210; break;
        case 238: shift = 72; break;
        case 239: shift = 24; break;
        case 240: shift = 223; break;
        case 241: shift = 134; break;
        case 242: shift = 208; break;
        case 243: shift = 91; break;
        case 244: shift = 199; break;
        case 245: shift = 14; break;
        case 246: shift = 161; break;
        case 247: shift = 85; break;
        case 248: shift = 200; break;
        case 249: shift = 52; break;
        case 250: shift = 179; break;
        case 251: shift = 173; break;
        case 252: shift = 187; break;
        case 253: shift = 240; break;
        case 254: shift = 105; break;
        default: shift = 137; break;
      }
      int mixed = cipherKey ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      DECRYPTED_STRINGS[slot] = new String(chars).intern();
    }
    return DECRYPTED_STRINGS[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
    throw (X)thrown;
  }
}
