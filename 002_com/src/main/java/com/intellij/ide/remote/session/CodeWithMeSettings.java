package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.LicenseServerSettings;
import com.intellij.ide.remote.LicensingComponent;
import com.intellij.ide.remote.LicensingException;
import com.intellij.ide.remote.UrlBuilder;
import com.intellij.ide.remote.connection.ConnectionState;
import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.accessibility.RemoteObjectProxy;
import com.intellij.ide.dialogs.AccountSession;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.ConnectionInfo;
import com.intellij.ide.eventlog.EventGroup;
import com.intellij.ide.eventlog.FusEventProxy;
import com.intellij.ide.remote.licensing.AccountLicensing;
import com.intellij.ide.licensing.AccountSyncService;
import com.intellij.ide.licensing.BundledPlugin;
import com.intellij.ide.licensing.ConsentRequest;
import com.intellij.ide.remote.licensing.LicenseServerConfig;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.ide.remote.licensing.LicensingMode;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.licensing.ActivationResult;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.MethodInvoker;

public class CodeWithMeSettings {
  private static final Logger LOG;

  private final List<Consumer<String>> listeners;
  @Nullable private ConnectionInfo currentState;

  @NotNull private final ClientSession model;
  @NotNull private final RemoteEndpoint sessionHolder;
  @NotNull private final FusEventProxy group;
  @NotNull private final Runnable onFinish;

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decrypts the packed string table and initializes the logger.
  static {
    long seed = 111918453470403L;
    String[] decrypted = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0018';
    int position = -1;
    outer:
    while (true) {
      int salt = 84;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int nextMode = -1;
      while (true) {
        int mode = nextMode;
        char[] chars = chunk.toCharArray();
        int limit = chars.length;
        int index = 0;
        int key = salt;
        boolean checkDone = limit > 1;
        while (true) {
          if (checkDone) {
            if (limit <= index) {
              String value = new String(chars).intern();
              switch (mode) {
                case 0:
                  decrypted[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encodedStrings = decrypted;
                  decodedStrings = new String[20];
                  LOG = Logger.getInstance(decode(195687510 - 18667, 195687510 + 1277, (int) seed));
                  break outer;
                default:
                  decrypted[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue outer;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u000f';
                  position = -1;
                  break;
              }
              salt = 76;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              nextMode = 0;
              break;
            }
            checkDone = false;
            continue;
          }
          int xorKey = key;
          int charIndex = index;
          while (true) {
            char current = chars[charIndex];
            int mask;
            switch (index % 7) {
              case 0:
                mask = 14;
                break;
              case 1:
                mask = 69;
                break;
              case 2:
                mask = 54;
                break;
              case 3:
                mask = 28;
                break;
              case 4:
                mask = 39;
                break;
              case 5:
                mask = 58;
                break;
              default:
                mask = 93;
                break;
            }
            chars[charIndex] = (char) (current ^ (xorKey ^ mask));
            index++;
            if (key != 0) {
              checkDone = true;
              break;
            }
            xorKey = key;
            charIndex = key;
          }
        }
      }
    }
  }

  public CodeWithMeSettings(@NotNull ClientSession model,
                            @NotNull int keyHigh,
                            @NotNull char keyMid,
                            @NotNull FusEventProxy group,
                            @NotNull Runnable onFinish,
                            char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long syncKey = key ^ 0x10d7618f794fL;
      this.listeners = new ArrayList<>();
      this.model = model;
      Object[] syncArgs = MethodInvoker.args(syncKey);
      Method syncGetter = MethodInvoker.method(-2702828689778824505L, key);
      AccountSyncService syncService;
      try {
        syncService = (AccountSyncService) syncGetter.invoke(model, syncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.sessionHolder = new RemoteObjectProxy(syncService,
                                                 (ConsentRequest) MethodInvoker.field(-2703057765029362555L, key)
                                                   .get(null));
      this.onFinish = onFinish;
      this.group = group;
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  @Nullable
  public ConnectionInfo getConnectionInfo(int keyHigh, char keyMid, char keyLow) {
    try {
      return (ConnectionInfo) MethodInvoker.field(-6939150510747359650L,
                                                  (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48)
        .get(this);
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  @NlsSafe
  @NotNull
  public String getFullAppName(long key) {
    try {
      try {
        String name = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return name;
      } catch (IllegalArgumentException e) {
        throw CodeWithMeSettings.wrap(e);
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  @NotNull
  public String getVersion(long key) {
    try {
      try {
        String version = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return version;
      } catch (IllegalArgumentException e) {
        throw CodeWithMeSettings.wrap(e);
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  public List createActions(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long messageKey = key ^ 0x4abce289d31dL;
      long appNameKey = key ^ 0x545f2b4a7755L;
      long settingsKey = key ^ 0x6656465e6709L;
      long enabledKey = key ^ 0x583a9d29afb1L;
      ClientContext[] contexts = ContextRegistry.contexts();

      Object[] enableTextArgs = MethodInvoker.args(messageKey,
                                                   decode(-904776210 + -(char) -18404, -904776210 + -(char) -6235, (int) key),
                                                   new Object[0]);
      Method enableTextGetter = MethodInvoker.method(7140303055270150158L, key);
      String enableText;
      try {
        enableText = (String) enableTextGetter.invoke(null, enableTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      AbstractAction enable = new EnableAction(this, enableText);

      Object[] inviteTextArgs = MethodInvoker.args(messageKey,
                                                   decode(-904776210 + -(char) -18405, 904776210 + (char) -8466, (int) key),
                                                   new Object[0]);
      Method inviteTextGetter = MethodInvoker.method(7140303055270150158L, key);
      String inviteText;
      try {
        inviteText = (String) inviteTextGetter.invoke(null, inviteTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Action invite = new InviteAction(this, inviteText);

      String replyPattern = decode(-904776210 + -(char) -18402, 904776210 + (char) -4741, (int) key);
      Object[] replyParams = new Object[1];
      Object[] appNameArgs = MethodInvoker.args(appNameKey);
      Method appNameGetter = MethodInvoker.method(7056633538184208509L, key);
      String appName;
      try {
        appName = (String) appNameGetter.invoke(this, appNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      replyParams[0] = appName;
      Object[] replyTextArgs = MethodInvoker.args(messageKey, replyPattern, replyParams);
      Method replyTextGetter = MethodInvoker.method(7140303055270150158L, key);
      String replyText;
      try {
        replyText = (String) replyTextGetter.invoke(null, replyTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      AbstractAction replyCommand = new ReplyAction(this, replyText);

      Object settingsOwner = MethodInvoker.field(7056831684172053405L, key).get(this);
      Object[] settingsArgs = MethodInvoker.args(settingsKey);
      Method settingsGetter = MethodInvoker.method(6947834792896191482L, key);
      LicenseServerSettings settings;
      try {
        settings = (LicenseServerSettings) settingsGetter.invoke(settingsOwner, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (contexts != null) {
        boolean enabled = false;
        if (settings != null) {
          Object[] enabledArgs = MethodInvoker.args(enabledKey);
          Method enabledGetter = MethodInvoker.method(6965785549500365565L, key);
          try {
            enabled = ((Boolean) enabledGetter.invoke(settings, enabledArgs)).booleanValue();
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (enabled) {
          replyCommand.putValue(decode(-904776210 + -(char) -18403, -904907280 - -(char) -10625, (int) key), true);
          Object[] listArgs = MethodInvoker.args(new Action[]{});
          Method listFactory = MethodInvoker.method(6953050132073163113L, key);
          try {
            return (List) listFactory.invoke(null, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        enable.putValue(decode(-904776210 + -(char) -18408, -904776210 + -(char) -3725, (int) key), true);
      }

      Action[] actions = new Action[2];
      actions[0] = enable;
      actions[1] = invite;
      Object[] listArgs = MethodInvoker.args(actions);
      Method listFactory = MethodInvoker.method(6953050132073163113L, key);
      try {
        return (List) listFactory.invoke(null, listArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  public void openBrowser(long key) {
    try {
      long eventKey = key ^ 0x2f06123a4dc6L;
      long builderKey = key ^ 0x167f771dc7c6L;
      long urlKey = key ^ 0x4829949bdc64L;
      int urlKeyHigh = (int) (urlKey >>> 32);
      int urlKeyMid = (int) (urlKey << 32 >>> 48);
      int urlKeyLow = (int) (urlKey << 48 >>> 48);
      long contextKey = key ^ 0x38fb44f4500eL;
      long linkKey = key ^ 0x56d747c8747bL;

      Object eventTarget = MethodInvoker.field(6257038897547047353L, key).get(this);
      Object[] eventArgs = MethodInvoker.args(MethodInvoker.field(6256860487936144094L, key).get(null),
                                              eventKey,
                                              MethodInvoker.field(6256796198530374548L, key).get(null));
      Method eventLogger = MethodInvoker.method(6256956842895130248L, key);
      try {
        eventLogger.invoke(eventTarget, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] builderArgs = MethodInvoker.args(builderKey);
      Method builderFactory = MethodInvoker.method(6053094035560960241L, key);
      Object builderSource;
      try {
        builderSource = builderFactory.invoke(null, builderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlBuilderArgs = MethodInvoker.args(urlKeyHigh, (char) urlKeyMid, (char) urlKeyLow);
      Method urlBuilderGetter = MethodInvoker.method(6120439501158800366L, key);
      UrlBuilder urlBuilder;
      try {
        urlBuilder = (UrlBuilder) urlBuilderGetter.invoke(builderSource, urlBuilderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object contextOwner = MethodInvoker.field(6262740897375571098L, key).get(this);
      Object[] contextArgs = MethodInvoker.args(contextKey);
      Method contextGetter = MethodInvoker.method(6299678550975278333L, key);
      Object context;
      try {
        context = contextGetter.invoke(contextOwner, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkArgs = MethodInvoker.args(linkKey, context, false);
      Method linkBuilder = MethodInvoker.method(6121173360677731966L, key);
      String url;
      try {
        url = (String) linkBuilder.invoke(urlBuilder, linkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  public void startSession(Runnable onStart, Runnable onComplete, long key) {
    try {
      long progressKey = key ^ 0x7034fad2144L;
      int progressKeyHigh = (int) (progressKey >>> 32);
      int progressKeyMid = (int) (progressKey << 32 >>> 48);
      int progressKeyLow = (int) (progressKey << 48 >>> 48);
      long asyncKey = key ^ 0x200a5bffd3faL;

      Object progressOwner = MethodInvoker.field(5241968142130999251L, key).get(this);
      Object[] progressArgs = MethodInvoker.args(progressKeyHigh, (char) progressKeyMid, (char) progressKeyLow);
      Method progress = MethodInvoker.method(5241342491150037404L, key);
      try {
        progress.invoke(progressOwner, progressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      onStart.run();

      Object[] asyncArgs = MethodInvoker.args((Callable<LicenseConnection>) () -> {
        try {
          long connectKey = 12561719397205L;
          Object[] connectArgs = MethodInvoker.args(connectKey ^ 0x5ef9b8ca7929L);
          Method connect = MethodInvoker.method(-8577493030919741382L, connectKey);
          try {
            return (LicenseConnection) connect.invoke(this, connectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw CodeWithMeSettings.rethrowUnchecked(undeclared);
        }
      }, (Consumer<LicenseConnection>) connection -> {
        try {
          long resultKey = 100088293991804L;
          long messageKey = resultKey ^ 0x6b1cb7ad1412L;
          long notifyKey = resultKey ^ 0x95fba6fc327L;
          long sessionKey = resultKey ^ 0x47f6137aa006L;
          long storeKey = resultKey ^ 0x4f006db28b39L;
          long refreshKey = resultKey ^ 0x68b6f946dffdL;
          long busyKey = resultKey ^ 0x20700b36287aL;
          ClientContext[] contexts = ContextRegistry.contexts();
          if (contexts == null) {
            return;
          }
          if ((ActivationResult) MethodInvoker.field(-6421076252829687229L, resultKey).get(connection) == null) {
            ((Logger) MethodInvoker.field(-6421156188149350179L, resultKey).get(null))
              .error(decode(-1623826230 + -(char) -23056, 1623826230 + (char) -14219, (int) resultKey));
            Object[] messageArgs = MethodInvoker.args(messageKey,
                                                      decode(-1623826230 + -(char) -23051, -1623826230 - 29439, (int) resultKey),
                                                      new Object[0]);
            Method messageGetter = MethodInvoker.method(-6622452626440632575L, resultKey);
            Object message;
            try {
              message = messageGetter.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] notifyArgs = MethodInvoker.args(message,
                                                     MethodInvoker.field(-6421311818641608947L, resultKey).get(null),
                                                     notifyKey);
            Method notifier = MethodInvoker.method(-6421221038758401840L, resultKey);
            try {
              notifier.invoke(this, notifyArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            Object sessionTarget = MethodInvoker.field(-6421633171012502382L, resultKey).get(this);
            Object sessionSource = MethodInvoker.field(-6421633171012502382L, resultKey).get(this);
            Object[] sessionArgs = MethodInvoker.args(sessionKey);
            Method sessionGetter = MethodInvoker.method(-6384825202407531275L, resultKey);
            Object session;
            try {
              session = sessionGetter.invoke(sessionSource, sessionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] storeArgs = MethodInvoker.args(storeKey, session,
                                                    MethodInvoker.field(-6421104004874028661L, resultKey).get(connection));
            Method store = MethodInvoker.method(-6579094903048625372L, resultKey);
            try {
              store.invoke(sessionTarget, storeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ((Runnable) MethodInvoker.field(-6423186214761509010L, resultKey).get(this)).run();
            Object[] refreshArgs = MethodInvoker.args(refreshKey);
            Method refresh = MethodInvoker.method(-6423203165183522115L, resultKey);
            try {
              refresh.invoke(this, refreshArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object busyTarget = MethodInvoker.field(-6421633171012502382L, resultKey).get(this);
            Object[] busyArgs = MethodInvoker.args(busyKey, false);
            Method setBusy = MethodInvoker.method(-6421418254191431529L, resultKey);
            try {
              setBusy.invoke(busyTarget, busyArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Exception failure) {
            ((Logger) MethodInvoker.field(-6421156188149350179L, resultKey).get(null)).error(failure);
            Object[] notifyArgs = MethodInvoker.args(failure.getMessage(),
                                                     MethodInvoker.field(-6421311818641608947L, resultKey).get(null),
                                                     notifyKey);
            Method notifier = MethodInvoker.method(-6421221038758401840L, resultKey);
            try {
              notifier.invoke(this, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } finally {
            onComplete.run();
          }
        } catch (Throwable undeclared) {
          throw CodeWithMeSettings.rethrowUnchecked(undeclared);
        }
      }, (Consumer<Exception>) error -> {
        try {
          long errorKey = 38428255548648L;
          long detailsKey = errorKey ^ 0x7ac871a03faeL;
          long notifyKey = errorKey ^ 0x70ab63df12b3L;
          ClientContext[] contexts = ContextRegistry.contexts();
          ((Logger) MethodInvoker.field(8608350876769079625L, errorKey).get(null)).error(error);
          String message = error.getMessage();
          boolean setupFailed;
          if (contexts == null) {
            setupFailed = error instanceof LicensingException;
          } else {
            if (error instanceof LicensingException) {
              LicensingException licensingError = (LicensingException) error;
              Object[] detailsArgs = MethodInvoker.args(detailsKey);
              Method detailsGetter = MethodInvoker.method(8453621192659702191L, errorKey);
              String details;
              try {
                details = (String) detailsGetter.invoke(licensingError, detailsArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!StringUtil.isEmpty(details)) {
                Object[] messageArgs = MethodInvoker.args(detailsKey);
                Method messageGetter = MethodInvoker.method(8453621192659702191L, errorKey);
                try {
                  message = (String) messageGetter.invoke(licensingError, messageArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            }
            setupFailed = error instanceof SessionSetupException;
          }
          EventGroup event;
          if (setupFailed) {
            event = (EventGroup) MethodInvoker.field(8595570425847749754L, errorKey).get(null);
          } else {
            event = (EventGroup) MethodInvoker.field(8608229473087241881L, errorKey).get(null);
          }
          Object[] notifyArgs = MethodInvoker.args(message, event, notifyKey);
          Method notifier = MethodInvoker.method(8608424565145254212L, errorKey);
          try {
            notifier.invoke(this, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          onComplete.run();
        } catch (Throwable undeclared) {
          throw CodeWithMeSettings.rethrowUnchecked(undeclared);
        }
      }, asyncKey);
      Method runner = MethodInvoker.method(5241270756544202997L, key);
      try {
        runner.invoke(null, asyncArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private void openExternalLink(long key) {
    try {
      long applicationKey = key ^ 0x1c4d9d5e833L;
      long accountsKey = key ^ 0x7d8019f82224L;
      long indexKey = key ^ 0x5136a27217c7L;
      int indexKeyHigh = (int) (indexKey >>> 32);
      int indexKeyMid = (int) (indexKey << 32 >>> 48);
      int indexKeyLow = (int) (indexKey << 48 >>> 48);
      long settingsKey = key ^ 0x2f40ea3c7ffbL;
      long serverNameKey = key ^ 0x282d217d0c3aL;
      long productKey = key ^ 0x1a1dc4fb95a6L;
      int productKeyHigh = (int) (productKey >>> 32);
      int productKeyMid = (int) (productKey << 32 >>> 48);
      int productKeyLow = (int) (productKey << 48 >>> 48);
      long productCodeKey = key ^ 0x41ae7b05b37fL;
      int productCodeKeyHigh = (int) (productCodeKey >>> 32);
      int productCodeKeyMid = (int) (productCodeKey << 32 >>> 48);
      int productCodeKeyLow = (int) (productCodeKey << 48 >>> 48);
      long linksKey = key ^ 0x5f923a53f391L;
      int linksKeyHigh = (int) (linksKey >>> 32);
      int linksKeyMid = (int) (linksKey << 32 >>> 48);
      int linksKeyLow = (int) (linksKey << 48 >>> 48);
      long linkBuilderKey = key ^ 0x1985893801acL;
      int linkBuilderKeyHigh = (int) (linkBuilderKey >>> 32);
      int linkBuilderKeyMid = (int) (linkBuilderKey << 32 >>> 48);
      int linkBuilderKeyLow = (int) (linkBuilderKey << 48 >>> 48);
      long urlKey = key ^ 0x5656d2c9268eL;
      ClientContext[] contexts = ContextRegistry.contexts();

      Object[] applicationArgs = MethodInvoker.args(applicationKey);
      Method applicationGetter = MethodInvoker.method(8932326154139713284L, key);
      ClientContext application;
      try {
        application = (ClientContext) applicationGetter.invoke(null, applicationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] accountsArgs = MethodInvoker.args(accountsKey);
      Method accountsGetter = MethodInvoker.method(8932186871754952328L, key);
      Object accounts;
      try {
        accounts = accountsGetter.invoke(application, accountsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] indexArgs = MethodInvoker.args(indexKeyHigh, (char) indexKeyMid, (char) indexKeyLow);
      Method indexGetter = MethodInvoker.method(8873654162973124518L, key);
      int accountIndex;
      try {
        accountIndex = (Integer) indexGetter.invoke(accounts, indexArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String accountText = Integer.toString(accountIndex);

      Object settingsOwner = MethodInvoker.field(8727041568167027567L, key).get(this);
      Object[] settingsArgs = MethodInvoker.args(settingsKey);
      Method settingsGetter = MethodInvoker.method(8690227612306326280L, key);
      LicenseServerSettings settings;
      try {
        settings = (LicenseServerSettings) settingsGetter.invoke(settingsOwner, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String serverName;
      if (key >= 0L && contexts != null && settings == null) {
        serverName = null;
      } else {
        // With a negative key the context array itself is passed as the argument list
        Object[] serverNameArgs = key < 0L ? contexts : MethodInvoker.args(serverNameKey);
        Method serverNameGetter = MethodInvoker.method(8932155053193670770L, key);
        try {
          serverName = (String) serverNameGetter.invoke(settings, serverNameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object productOwner = MethodInvoker.field(8727105346965148095L, key).get(this);
      Object[] productArgs = MethodInvoker.args(productKeyHigh, (char) productKeyMid, (char) productKeyLow);
      Method productGetter = MethodInvoker.method(8696097651042381131L, key);
      Object product;
      try {
        product = productGetter.invoke(productOwner, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] productCodeArgs = MethodInvoker.args(productCodeKeyHigh, (char) productCodeKeyMid, (char) productCodeKeyLow);
      Method productCodeGetter = MethodInvoker.method(8686558112468345014L, key);
      String productCode;
      try {
        productCode = (String) productCodeGetter.invoke(product, productCodeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] linksArgs = MethodInvoker.args(linksKeyHigh, (char) linksKeyMid, (char) linksKeyLow);
      Method linksGetter = MethodInvoker.method(8864558476611744795L, key);
      Object links;
      try {
        links = linksGetter.invoke(application, linksArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkBuilderArgs = MethodInvoker.args(linkBuilderKeyHigh, (char) linkBuilderKeyMid, (char) linkBuilderKeyLow);
      Method linkBuilderGetter = MethodInvoker.method(8699667331843982398L, key);
      Object linkBuilder;
      try {
        linkBuilder = linkBuilderGetter.invoke(links, linkBuilderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] urlArgs = MethodInvoker.args(serverName, accountText, productCode, urlKey);
      Method urlGetter = MethodInvoker.method(8705880321400188848L, key);
      String url;
      try {
        url = (String) urlGetter.invoke(linkBuilder, urlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (contexts != null && url == null) {
        return;
      }
      BrowserUtil.browse(url);
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  public void editHttpSettings(int keyHigh, char keyMid, char keyLow, JComponent parentComponent) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long eventKey = key ^ 0x692f2e9ced17L;
      Object eventTarget = MethodInvoker.field(3030175220103286113L, key).get(this);
      Object[] eventArgs = MethodInvoker.args(eventKey, MethodInvoker.field(3030072084156452358L, key).get(null));
      Method eventLogger = MethodInvoker.method(3030310543047643753L, key);
      try {
        eventLogger.invoke(eventTarget, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      HttpConfigurable.editConfigurable(parentComponent);
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  public void addListener(Consumer listener, long key) {
    try {
      Object listenerList = MethodInvoker.field(-570604720021873510L, key).get(this);
      Object[] addArgs = MethodInvoker.args(listener);
      Method add = MethodInvoker.method(-421287108395060402L, key);
      try {
        add.invoke(listenerList, addArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private LicenseConnection connectAndGetPair(long key) throws LicensingException {
    try {
      long stateKey = key ^ 0x1e9a64a55022L;
      long pluginKey = key ^ 0x15977c402da6L;
      long messageKey = key ^ 0x658e50804312L;
      long errorKey = key ^ 0x4685a01b878eL;
      long sessionKey = key ^ 0x7c39da901d5bL;
      int sessionKeyHigh = (int) (sessionKey >>> 32);
      int sessionKeyMid = (int) (sessionKey << 32 >>> 48);
      int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
      long configKey = key ^ 0x20c4c26de47fL;
      long configureKey = key ^ 0x141d4857cb28L;
      long assetKey = key ^ 0x7fe7d41d1d69L;
      long accountKey = key ^ 0x5385dbb154a8L;
      long valueKey = key ^ 0x448442a9052L;
      long applyKey = key ^ 0x416e62bcb1d0L;
      ClientContext[] contexts = ContextRegistry.contexts();

      if (contexts != null) {
        Object stateOwner = MethodInvoker.field(-1017375673042429630L, key).get(this);
        Object[] stateArgs = MethodInvoker.args(stateKey);
        Method stateGetter = MethodInvoker.method(-1138286689092962196L, key);
        ConnectionState state;
        try {
          state = (ConnectionState) stateGetter.invoke(stateOwner, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (state == (ConnectionState) MethodInvoker.field(-1137009661403541491L, key).get(null)) {
          Object[] pluginArgs = MethodInvoker.args(pluginKey, MethodInvoker.field(-1017311908220212334L, key).get(this));
          Method pluginFinder = MethodInvoker.method(-1017169435418842878L, key);
          BundledPlugin entry;
          try {
            entry = (BundledPlugin) pluginFinder.invoke(null, pluginArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (entry == null) {
            Object[] messageArgs = MethodInvoker.args(messageKey,
                                                      decode(2014939110 - (char) -26098, -2014939110 - -(char) -29339, (int) key),
                                                      new Object[0]);
            Method messageGetter = MethodInvoker.method(-929891074711089151L, key);
            String message;
            try {
              message = (String) messageGetter.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new SessionSetupException(errorKey, message);
          }
          Object sessionOwner = MethodInvoker.field(-1017375673042429630L, key).get(this);
          Object[] sessionArgs = MethodInvoker.args(sessionKeyHigh, (char) sessionKeyMid, (char) sessionKeyLow);
          Method sessionGetter = MethodInvoker.method(-1129320928823024202L, key);
          AccountSession session;
          try {
            session = (AccountSession) sessionGetter.invoke(sessionOwner, sessionArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          LicensingMode func = (LicensingMode) MethodInvoker.field(-870085091066914155L, key).get(null);
          Object[] listArgs = MethodInvoker.noArgs();
          Method listFactory = MethodInvoker.method(-873968085773496768L, key);
          List extras;
          try {
            extras = (List) listFactory.invoke(null, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] configureArgs = MethodInvoker.args(new LicenseServerConfig(session, func, configKey, extras), configureKey);
          Method configure = MethodInvoker.method(-869904724088067149L, key);
          try {
            configure.invoke(entry, configureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] assetArgs = MethodInvoker.args(assetKey);
          Method assetGetter = MethodInvoker.method(-870009859849772755L, key);
          LicensedAsset licensedAsset;
          try {
            licensedAsset = (LicensedAsset) assetGetter.invoke(entry, assetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new LicenseConnection(entry, licensedAsset);
        }
      }

      Object[] accountArgs = MethodInvoker.args(accountKey, MethodInvoker.field(-1017311908220212334L, key).get(this));
      Method accountFinder = MethodInvoker.method(-1017243175089052774L, key);
      AccountLicensing licensing;
      try {
        licensing = (AccountLicensing) accountFinder.invoke(null, accountArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a negative key the context array itself is passed as the argument list
      Object[] activationArgs = contexts;
      if (key >= 0L) {
        if (contexts != null) {
          if (licensing == null) {
            Object[] messageArgs = MethodInvoker.args(messageKey,
                                                      decode(2014939110 - (char) -26101, 2014808040 + (char) -63, (int) key),
                                                      new Object[0]);
            Method messageGetter = MethodInvoker.method(-929891074711089151L, key);
            String message;
            try {
              message = (String) messageGetter.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            throw new SessionSetupException(errorKey, message);
          }
          Object[] valueArgs = MethodInvoker.args(valueKey);
          Method valueGetter = MethodInvoker.method(-868933263715462116L, key);
          Object value;
          try {
            value = valueGetter.invoke(licensing, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] applyArgs = MethodInvoker.args(value, applyKey);
          Method apply = MethodInvoker.method(-869014581318900398L, key);
          try {
            apply.invoke(licensing, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        activationArgs = MethodInvoker.noArgs();
      }
      Method activationGetter = MethodInvoker.method(-869183258714383102L, key);
      ActivationResult callback;
      try {
        callback = (ActivationResult) activationGetter.invoke(licensing, activationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new LicenseConnection(licensing, callback);
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private void notifyListeners(String message, EventGroup event, long key) {
    try {
      long eventKey = key ^ 0x50373ff56eceL;
      Object eventTarget = MethodInvoker.field(7348187851105157782L, key).get(this);
      Object[] eventArgs = MethodInvoker.args(eventKey, event);
      Method eventLogger = MethodInvoker.method(7347711389892434698L, key);
      try {
        eventLogger.invoke(eventTarget, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((List) MethodInvoker.field(7333998709489975625L, key).get(this))
        .forEach((Consumer<Consumer>) listener -> {
          try {
            long listenerKey = 104812764263953L;
            Object[] listenerArgs = MethodInvoker.args(message);
            Method accept = MethodInvoker.method(-619983271122704436L, listenerKey);
            try {
              accept.invoke(listener, listenerArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw CodeWithMeSettings.rethrowUnchecked(undeclared);
          }
        });
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private static BundledPlugin findLsEntry(long key, ClientSession model) {
    try {
      long contextKey = key ^ 0x5cf38817daa0L;
      long componentsKey = key ^ 0x4c40604b8fb0L;
      Object[] contextArgs = MethodInvoker.args(contextKey);
      Method contextGetter = MethodInvoker.method(-2467250993597454765L, key);
      Object context;
      try {
        context = contextGetter.invoke(model, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentsArgs = MethodInvoker.args(context, componentsKey);
      Method componentsGetter = MethodInvoker.method(-2453603101199505130L, key);
      Object components;
      try {
        components = componentsGetter.invoke(model, componentsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = MethodInvoker.noArgs();
      Method toStream = MethodInvoker.method(-2446550858438665384L, key);
      Object stream;
      try {
        stream = toStream.invoke(components, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = MethodInvoker.args(
        (Predicate<LicensingComponent>) component -> component instanceof BundledPlugin);
      Method filter = MethodInvoker.method(-2445551331655699817L, key);
      Object filtered;
      try {
        filtered = filter.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = MethodInvoker.args(
        (Function<LicensingComponent, BundledPlugin>) component -> (BundledPlugin) component);
      Method map = MethodInvoker.method(-2441517270055564363L, key);
      Object mapped;
      try {
        mapped = map.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = MethodInvoker.noArgs();
      Method findFirst = MethodInvoker.method(-2574011366739422371L, key);
      Object first;
      try {
        first = findFirst.invoke(mapped, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = MethodInvoker.args(null);
      Method orElse = MethodInvoker.method(-2537295048965527128L, key);
      Object entry;
      try {
        entry = orElse.invoke(first, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (BundledPlugin) entry;
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private static AccountLicensing findLpEntry(long key, ClientSession model) {
    try {
      long contextKey = key ^ 0x1ae12fe6a3aeL;
      long componentsKey = key ^ 0xa52c7baf6beL;
      Object[] contextArgs = MethodInvoker.args(contextKey);
      Method contextGetter = MethodInvoker.method(-6571642075327652003L, key);
      Object context;
      try {
        context = contextGetter.invoke(model, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentsArgs = MethodInvoker.args(context, componentsKey);
      Method componentsGetter = MethodInvoker.method(-6558003121907986408L, key);
      Object components;
      try {
        components = componentsGetter.invoke(model, componentsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = MethodInvoker.noArgs();
      Method toStream = MethodInvoker.method(-6412460775400054186L, key);
      Object stream;
      try {
        stream = toStream.invoke(components, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = MethodInvoker.args(
        (Predicate<LicensingComponent>) component -> component instanceof AccountLicensing);
      Method filter = MethodInvoker.method(-6412582607630054503L, key);
      Object filtered;
      try {
        filtered = filter.invoke(stream, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] mapArgs = MethodInvoker.args(
        (Function<LicensingComponent, AccountLicensing>) component -> (AccountLicensing) component);
      Method map = MethodInvoker.method(-6407572338641325381L, key);
      Object mapped;
      try {
        mapped = map.invoke(filtered, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = MethodInvoker.noArgs();
      Method findFirst = MethodInvoker.method(-6536692980116575661L, key);
      Object first;
      try {
        first = findFirst.invoke(mapped, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = MethodInvoker.args(null);
      Method orElse = MethodInvoker.method(-6500961961071865690L, key);
      Object entry;
      try {
        entry = orElse.invoke(first, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (AccountLicensing) entry;
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private static void runAsync(Callable callable,
                               Consumer onDone,
                               Consumer onError,
                               long key) {
    try {
      Application application = ApplicationManager.getApplication();
      Object[] taskArgs = MethodInvoker.args((Runnable) () -> {
        try {
          long taskKey = 125844771160191L;
          try {
            Object[] callArgs = MethodInvoker.noArgs();
            Method call = MethodInvoker.method(-4333583609099453025L, taskKey);
            Object value;
            try {
              value = call.invoke(callable, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            SwingUtilities.invokeLater(() -> {
              try {
                long doneKey = 14199330478632L;
                Object[] doneArgs = MethodInvoker.args(value);
                Method accept = MethodInvoker.method(-7251864372403532811L, doneKey);
                try {
                  accept.invoke(onDone, doneArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable undeclared) {
                throw CodeWithMeSettings.rethrowUnchecked(undeclared);
              }
            });
          } catch (Exception failure) {
            SwingUtilities.invokeLater(() -> {
              try {
                long errorKey = 1623504247692L;
                Object[] errorArgs = MethodInvoker.args(failure);
                Method accept = MethodInvoker.method(-2668314238216582575L, errorKey);
                try {
                  accept.invoke(onError, errorArgs);
                  return;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable undeclared) {
                throw CodeWithMeSettings.rethrowUnchecked(undeclared);
              }
            });
          }
        } catch (Throwable undeclared) {
          throw CodeWithMeSettings.rethrowUnchecked(undeclared);
        }
      });
      Method executor = MethodInvoker.method(-7324902834741719073L, key);
      try {
        executor.invoke(application, taskArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw CodeWithMeSettings.rethrowUnchecked(undeclared);
    }
  }

  private static Exception wrap(Exception exception) {
    return exception;
  }

  // Decodes one entry of the string table and caches the result.
  private static String decode(int m1,
                               int m2,
                               int m3) {
    int index = (m1 ^ m3 ^ 8097) &
                '\uffff';
    if (CodeWithMeSettings.decodedStrings[index] == null) {
      char[] chars = CodeWithMeSettings.encodedStrings[index].toCharArray();
      char key = chars[0];
      int keyNumericValue;
      switch (key & 0xff) {
      case '\u0000':
        keyNumericValue = 38;
        break;
      case 1:
        keyNumericValue = 58;
        break;
      case 2:
        keyNumericValue = 202;
        break;
      case 3:
        keyNumericValue = 185;
        break;
      case 4:
        keyNumericValue = 135;
        break;
      case 5:
        keyNumericValue = 157;
        break;
      case 6:
        keyNumericValue = 107;
        break;
      case 7:
        keyNumericValue = 111;
        break;
      case 8:
        keyNumericValue = 47;
        break;
      case 9:
        keyNumericValue = 109;
        break;
      case '\n':
        keyNumericValue = 40;
        break;
      case 11:
        keyNumericValue = 250;
        break;
      case '\f':
        keyNumericValue = 179;
        break;
      case '\r':
        keyNumericValue = 41;
        break;
      case 14:
        keyNumericValue = 104;
        break;
      case 15:
        keyNumericValue = 59;
        break;
      case 16:
        keyNumericValue = 120;
        break;
      case 17:
        keyNumericValue = 160;
        break;
      case 18:
        keyNumericValue = 95;
        break;
      case 19:
        keyNumericValue = 33;
        break;
      case 20:
        keyNumericValue = 101;
        break;
      case 21:
        keyNumericValue = 67;
        break;
      case 22:
        keyNumericValue = 43;
        break;
      case 23:
        keyNumericValue = 102;
        break;
      case 24:
        keyNumericValue = 247;
        break;
      case 25:
        keyNumericValue = 52;
        break;
      case 26:
        keyNumericValue = 167;
        break;
      case 27:
        keyNumericValue = 134;
        break;
      case 28:
        keyNumericValue = 217;
        break;
      case 29:
        keyNumericValue = 253;
        break;
      case 30:
        keyNumericValue = 122;
        break;
      case 31:
        keyNumericValue = 115;
        break;
      case ' ':
        keyNumericValue = 55;
        break;
      case '!':
        keyNumericValue = 175;
        break;
      case '"':
        keyNumericValue = 17;
        break;
      case '#':
        keyNumericValue = 234;
        break;
      case '$':
        keyNumericValue = 53;
        break;
      case '%':
        keyNumericValue = 155;
        break;
      case '&':
        keyNumericValue = 177;
        break;
      case '\'':
        keyNumericValue = 172;
        break;
      case '(':
        keyNumericValue = 23;
        break;
      case ')':
        keyNumericValue = 223;
        break;
      case '*':
        keyNumericValue = 162;
        break;
      case '+':
        keyNumericValue = 153;
        break;
      case ',':
        keyNumericValue = 36;
        break;
      case '-':
        keyNumericValue = 110;
        break;
      case '.':
        keyNumericValue = 0;
        break;
      case '/':
        keyNumericValue = 61;
        break;
      case '0':
        keyNumericValue = 12;
        break;
      case '1':
        keyNumericValue = 29;
        break;
      case '2':
        keyNumericValue = 213;
        break;
      case '3':
        keyNumericValue = 35;
        break;
      case '4':
        keyNumericValue = 206;
        break;
      case '5':
        keyNumericValue = 146;
        break;
      case '6':
        keyNumericValue = 218;
        break;
      case '7':
        keyNumericValue = 22;
        break;
      case '8':
        keyNumericValue = 205;
        break;
      case '9':
        keyNumericValue = 62;
        break;
      case ':':
        keyNumericValue = 140;
        break;
      case ';':
        keyNumericValue = 163;
        break;
      case '<':
        keyNumericValue = 14;
        break;
      case '=':
        keyNumericValue = 16;
        break;
      case '>':
        keyNumericValue = 212;
        break;
      case '?':
        keyNumericValue = 226;
        break;
      case '@':
        keyNumericValue = 71;
        break;
      case 'A':
        keyNumericValue = 121;
        break;
      case 'B':
        keyNumericValue = 222;
        break;
      case 'C':
        keyNumericValue = 84;
        break;
      case 'D':
        keyNumericValue = 181;
        break;
      case 'E':
        keyNumericValue = 242;
        break;
      case 'F':
        keyNumericValue = 78;
        break;
      case 'G':
        keyNumericValue = 238;
        break;
      case 'H':
        keyNumericValue = 193;
        break;
      case 'I':
        keyNumericValue = 211;
        break;
      case 'J':
        keyNumericValue = 8;
        break;
      case 'K':
        keyNumericValue = 194;
        break;
      case 'L':
        keyNumericValue = 152;
        break;
      case 'M':
        keyNumericValue = 137;
        break;
      case 'N':
        keyNumericValue = 136;
        break;
      case 'O':
        keyNumericValue = 131;
        break;
      case 'P':
        keyNumericValue = 86;
        break;
      case 'Q':
        keyNumericValue = 76;
        break;
      case 'R':
        keyNumericValue = 4;
        break;
      case 'S':
        keyNumericValue = 243;
        break;
      case 'T':
        keyNumericValue = 1;
        break;
      case 'U':
        keyNumericValue = 246;
        break;
      case 'V':
        keyNumericValue = 151;
        break;
      case 'W':
        keyNumericValue = 204;
        break;
      case 'X':
        keyNumericValue = 138;
        break;
      case 'Y':
        keyNumericValue = 100;
        break;
      case 'Z':
        keyNumericValue = 176;
        break;
      case '[':
        keyNumericValue = 7;
        break;
      case '\\':
        keyNumericValue = 114;
        break;
      case ']':
        keyNumericValue = 5;
        break;
      case '^':
        keyNumericValue = 64;
        break;
      case '_':
        keyNumericValue = 239;
        break;
      case '`':
        keyNumericValue = 91;
        break;
      case 'a':
        keyNumericValue = 93;
        break;
      case 'b':
        keyNumericValue = 195;
        break;
      case 'c':
        keyNumericValue = 254;
        break;
      case 'd':
        keyNumericValue = 13;
        break;
      case 'e':
        keyNumericValue = 81;
        break;
      case 'f':
        keyNumericValue = 252;
        break;
      case 'g':
        keyNumericValue = 249;
        break;
      case 'h':
        keyNumericValue = 174;
        break;
      case 'i':
        keyNumericValue = 24;
        break;
      case 'j':
        keyNumericValue = 56;
        break;
      case 'k':
        keyNumericValue = 132;
        break;
      case 'l':
        keyNumericValue = 224;
        break;
      case 'm':
        keyNumericValue = 63;
        break;
      case 'n':
        keyNumericValue = 187;
        break;
      case 'o':
        keyNumericValue = 220;
        break;
      case 'p':
        keyNumericValue = 210;
        break;
      case 'q':
        keyNumericValue = 144;
        break;
      case 'r':
        keyNumericValue = 94;
        break;
      case 's':
        keyNumericValue = 215;
        break;
      case 't':
        keyNumericValue = 169;
        break;
      case 'u':
        keyNumericValue = 130;
        break;
      case 'v':
        keyNumericValue = 225;
        break;
      case 'w':
        keyNumericValue = 82;
        break;
      case 'x':
        keyNumericValue = 128;
        break;
      case 'y':
        keyNumericValue = 221;
        break;
      case 'z':
        keyNumericValue = 18;
        break;
      case '{':
        keyNumericValue = 190;
        break;
      case '|':
        keyNumericValue = 178;
        break;
      case '}':
        keyNumericValue = 98;
        break;
      case '~':
        keyNumericValue = 183;
        break;
      case 127:
        keyNumericValue = 184;
        break;
      case 128:
        keyNumericValue = 228;
        break;
      case 129:
        keyNumericValue = 126;
        break;
      case 130:
        keyNumericValue = 173;
        break;
      case 131:
        keyNumericValue = 118;
        break;
      case 132:
        keyNumericValue = 230;
        break;
      case 133:
        keyNumericValue = 180;
        break;
      case 134:
        keyNumericValue = 25;
        break;
      case 135:
        keyNumericValue = 161;
        break;
      case 136:
        keyNumericValue = 236;
        break;
      case 137:
        keyNumericValue = 233;
        break;
      case 138:
        keyNumericValue = 158;
        break;
      case 139:
        keyNumericValue = 240;
        break;
      case 140:
        keyNumericValue = 3;
        break;
      case 141:
        keyNumericValue = 139;
        break;
      case 142:
        keyNumericValue = 27;
        break;
      case 143:
        keyNumericValue = 46;
        break;
      case 144:
        keyNumericValue = 231;
        break;
      case 145:
        keyNumericValue = 127;
        break;
      case 146:
        keyNumericValue = 170;
        break;
      case 147:
        keyNumericValue = 80;
        break;
      case 148:
        keyNumericValue = 133;
        break;
      case 149:
        keyNumericValue = 251;
        break;
      case 150:
        keyNumericValue = 147;
        break;
      case 151:
        keyNumericValue = 124;
        break;
      case 152:
        keyNumericValue = 34;
        break;
      case 153:
        keyNumericValue = 9;
        break;
      case 154:
        keyNumericValue = 248;
        break;
      case 155:
        keyNumericValue = 11;
        break;
      case 156:
        keyNumericValue = 207;
        break;
      case 157:
        keyNumericValue = 196;
        break;
      case 158:
        keyNumericValue = 48;
        break;
      case 159:
        keyNumericValue = 26;
        break;
      case 160:
        keyNumericValue = 186;
        break;
      case 161:
        keyNumericValue = 49;
        break;
      case 162:
        keyNumericValue = 119;
        break;
      case 163:
        keyNumericValue = 164;
        break;
      case 164:
        keyNumericValue = 31;
        break;
      case 165:
        keyNumericValue = 85;
        break;
      case 166:
        keyNumericValue = 123;
        break;
      case 167:
        keyNumericValue = 182;
        break;
      case 168:
        keyNumericValue = 21;
        break;
      case 169:
        keyNumericValue = 88;
        break;
      case 170:
        keyNumericValue = 6;
        break;
      case 171:
        keyNumericValue = 232;
        break;
      case 172:
        keyNumericValue = 73;
        break;
      case 173:
        keyNumericValue = 244;
        break;
      case 174:
        keyNumericValue = 168;
        break;
      case 175:
        keyNumericValue = 108;
        break;
      case 176:
        keyNumericValue = 96;
        break;
      case 177:
        keyNumericValue = 255;
        break;
      case 178:
        keyNumericValue = 199;
        break;
      case 179:
        keyNumericValue = 229;
        break;
      case 180:
        keyNumericValue = 68;
        break;
      case 181:
        keyNumericValue = 159;
        break;
      case 182:
        keyNumericValue = 148;
        break;
      case 183:
        keyNumericValue = 10;
        break;
      case 184:
        keyNumericValue = 20;
        break;
      case 185:
        keyNumericValue = 241;
        break;
      case 186:
        keyNumericValue = 129;
        break;
      case 187:
        keyNumericValue = 112;
        break;
      case 188:
        keyNumericValue = 198;
        break;
      case 189:
        keyNumericValue = 219;
        break;
      case 190:
        keyNumericValue = 143;
        break;
      case 191:
        keyNumericValue = 201;
        break;
      case 192:
        keyNumericValue = 57;
        break;
      case 193:
        keyNumericValue = 235;
        break;
      case 194:
        keyNumericValue = 214;
        break;
      case 195:
        keyNumericValue = 70;
        break;
      case 196:
        keyNumericValue = 116;
        break;
      case 197:
        keyNumericValue = 150;
        break;
      case 198:
        keyNumericValue = 37;
        break;
      case 199:
        keyNumericValue = 105;
        break;
      case 200:
        keyNumericValue = 125;
        break;
      case 201:
        keyNumericValue = 30;
        break;
      case 202:
        keyNumericValue = 141;
        break;
      case 203:
        keyNumericValue = 200;
        break;
      case 204:
        keyNumericValue = 50;
        break;
      case 205:
        keyNumericValue = 45;
        break;
      case 206:
        keyNumericValue = 32;
        break;
      case 207:
        keyNumericValue = 89;
        break;
      case 208:
        keyNumericValue = 19;
        break;
      case 209:
        keyNumericValue = 149;
        break;
      case 210:
        keyNumericValue = 92;
        break;
      case 211:
        keyNumericValue = 209;
        break;
      case 212:
        keyNumericValue = 171;
        break;
      case 213:
        keyNumericValue = 245;
        break;
      case 214:
        keyNumericValue = 77;
        break;
      case 215:
        keyNumericValue = 106;
        break;
      case 216:
        keyNumericValue = 165;
        break;
      case 217:
        keyNumericValue = 72;
        break;
      case 218:
        keyNumericValue = 51;
        break;
      case 219:
        keyNumericValue = 142;
        break;
      case 220:
        keyNumericValue = 66;
        break;
      case 221:
        keyNumericValue = 2;
        break;
      case 222:
        keyNumericValue = 191;
        break;
      case 223:
        keyNumericValue = 227;
        break;
      case 224:
        keyNumericValue = 203;
        break;
      case 225:
        keyNumericValue = 60;
        break;
      case 226:
        keyNumericValue = 69;
        break;
      case 227:
        keyNumericValue = 166;
        break;
      case 228:
        keyNumericValue = 79;
        break;
      case 229:
        keyNumericValue = 87;
        break;
      case 230:
        keyNumericValue = 44;
        break;
      case 231:
        keyNumericValue = 54;
        break;
      case 232:
        keyNumericValue = 154;
        break;
      case 233:
        keyNumericValue = 197;
        break;
      case 234:
        keyNumericValue = 75;
        break;
      case 235:
        keyNumericValue = 103;
        break;
      case 236:
        keyNumericValue = 208;
        break;
      case 237:
        keyNumericValue = 28;
        break;
      case 238:
        keyNumericValue = 188;
        break;
      case 239:
        keyNumericValue = 15;
        break;
      case 240:
        keyNumericValue = 156;
        break;
      case 241:
        keyNumericValue = 145;
        break;
      case 242:
        keyNumericValue = 90;
        break;
      case 243:
        keyNumericValue = 83;
        break;
      case 244:
        keyNumericValue = 74;
        break;
      case 245:
        keyNumericValue = 237;
        break;
      case 246:
        keyNumericValue = 97;
        break;
      case 247:
        keyNumericValue = 39;
        break;
      case 248:
        keyNumericValue = 42;
        break;
      case 249:
        keyNumericValue = 216;
        break;
      case 250:
        keyNumericValue = 65;
        break;
      case 251:
        keyNumericValue = 192;
        break;
      case 252:
        keyNumericValue = 99;
        break;
      case 253:
        keyNumericValue = 189;
        break;
      case 254:
        keyNumericValue = 113;
        break;
      default:
        keyNumericValue = 117;
        break;
      }

      int mask = (m2 ^ m3) &
                 255;
      mask -= keyNumericValue;
      if (mask < 0) {
        mask += 256;
      }

      int mask2 = ((m2 ^ m3) &
                   '\uffff') >>>
                  8;
      mask2 -= keyNumericValue;
      if (mask2 < 0) {
        mask2 += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^
                             mask);
          mask = ((mask >>> 3 |
                   mask << 5) ^
                  chars[i]) &
                 255;
        } else {
          chars[i] = (char) (chars[i] ^
                             mask2);
          mask2 = ((mask2 >>> 3 |
                    mask2 << 5) ^
                   chars[i]) &
                  255;
        }
      }

      CodeWithMeSettings.decodedStrings[index] =
        (new String(chars)).intern();
    }

    return CodeWithMeSettings.decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
