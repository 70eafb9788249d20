package com.intellij.ide.licensing.store;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.licensing.ApplicationBuildInfo;
import com.intellij.ide.licensing.CacheException;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ConnectionException;
import com.intellij.ide.licensing.LicenseRecord;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectionScopeBody implements ConnectionSettings {
  private static final Logger LOG;

  private final @NotNull ClientContext owner;
  private final String path;
  private final String version;
  private final Date created;
  private final Date expires;
  private final String etag;

  public ConnectionScopeBody(@NotNull ClientContext owner, Date created, int keyHigh, @Nullable Date expires, @NonNls char keyMiddle, @Nullable @NonNls String etag, @NonNls String path, @NonNls String version, char keyLow) {
    // Call key packed from the int and char parameters
    long key = ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48);
    if (owner == null) {
      failInvalidArgument(0);
    }

    this.owner = owner;
    this.path = path;
    this.version = version;
    this.created = created;
    this.expires = expires;
    this.etag = etag;
  }

  @Override
  public boolean exists2(int keyHigh, char keyMiddle, char keyLow) {
    try {
      String filePath = (String) MethodInvoker.field(-6107579365034308508L, ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48)).get(this);
      return new File(filePath).exists();
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public boolean deleteFile(long key) {
    try {
      String filePath = (String) MethodInvoker.field(3170424933844470950L, key).get(this);
      File file = new File(filePath);
      return FileUtil.delete(file);
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @Override
  public void writeEntry(long key, ClientCallback clientCallback) throws CacheException {
    try {
      long buildInfoKey = key ^ 0x2e52ef7b4c9bL;
      long utfKey = key ^ 0x4fe121bf9448L;
      int utfKeyHigh = (int) (utfKey >>> 32);
      int utfKeyMiddle = (int) (utfKey << 32 >>> 48);
      int utfKeyLow = (int) (utfKey << 48 >>> 48);
      long assetKey = key ^ 0x456a81bba18fL;
      int assetKeyHigh = (int) (assetKey >>> 32);
      int assetKeyMiddle = (int) (assetKey << 32 >>> 48);
      int assetKeyLow = (int) (assetKey << 48 >>> 48);
      long keyEntryKey = key ^ 0x5b3aa933acabL;
      int flag = FlagChecker.primary();

      try {
        try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(
            (String) MethodInvoker.field(4303054483804675310L, key).get(this)))) {
          // Two-byte header in front of the UTF-16 content
          outputStream.write(255);
          outputStream.write(255);
          int matches = clientCallback instanceof ApplicationBuildInfo ? 1 : 0;

          if (flag != 0) {
            if (matches != 0) {
              ApplicationBuildInfo buildInfo = (ApplicationBuildInfo) clientCallback;
              Object[] args = MethodInvoker.args(buildInfoKey);
              Method method = MethodInvoker.method(4140910681692873053L, key);

              String text;
              try {
                text = (String) method.invoke(buildInfo, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] writeArgs = MethodInvoker.args(utfKeyHigh, (char) utfKeyMiddle, outputStream,
                decodeString(1744148490 - 24099, -1744148490 - -13074, (int) key) + text, (char) utfKeyLow);
              Method writeMethod = MethodInvoker.method(4303151918674422013L, key);

              try {
                writeMethod.invoke(null, writeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (flag != 0) {
                return;
              }
            }

            matches = clientCallback instanceof LicensedAsset ? 1 : 0;
          }

          if (key >= 0L && flag != 0) {
            if (matches != 0) {
              Object[] prefixArgs = MethodInvoker.args(utfKeyHigh, (char) utfKeyMiddle, outputStream,
                decodeString(1744148490 - 24100, -1744148490 - -20414, (int) key), (char) utfKeyLow);
              Method prefixMethod = MethodInvoker.method(4303151918674422013L, key);

              try {
                prefixMethod.invoke(null, prefixArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] encoderArgs = MethodInvoker.noArgs();
              Method encoderMethod = MethodInvoker.method(4300161887407908919L, key);

              Object encoder;
              try {
                encoder = encoderMethod.invoke(null, encoderArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] serializeArgs = MethodInvoker.args(assetKeyHigh, (char) assetKeyMiddle,
                (LicensedAsset) clientCallback, (char) assetKeyLow);
              Method serializeMethod = MethodInvoker.method(4300976974339639809L, key);

              byte[] bytes;
              try {
                bytes = (byte[]) serializeMethod.invoke(null, serializeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] encodeArgs = MethodInvoker.args(bytes);
              Method encodeMethod = MethodInvoker.method(4302986848195649855L, key);

              Object encoded;
              try {
                encoded = encodeMethod.invoke(encoder, encodeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] contentArgs = MethodInvoker.args(utfKeyHigh, (char) utfKeyMiddle, outputStream, encoded, (char) utfKeyLow);
              Method contentMethod = MethodInvoker.method(4303151918674422013L, key);

              try {
                contentMethod.invoke(null, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              if (flag != 0) {
                return;
              }
            }

            matches = clientCallback instanceof KeyEntry ? 1 : 0;
          }

          if (key > 0L) {
            if (matches == 0) {
              return;
            }

            matches = utfKeyHigh;
          }

          Object[] prefixArgs = MethodInvoker.args(matches, (char) utfKeyMiddle, outputStream,
            decodeString(1744148490 - 24101, 1744148490 - 23521, (int) key), (char) utfKeyLow);
          Method prefixMethod = MethodInvoker.method(4303151918674422013L, key);

          try {
            prefixMethod.invoke(null, prefixArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] valueArgs = MethodInvoker.args(keyEntryKey);
          Method valueMethod = MethodInvoker.method(4225421710343687171L, key);

          Object value;
          try {
            value = valueMethod.invoke(clientCallback, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] contentArgs = MethodInvoker.args(utfKeyHigh, (char) utfKeyMiddle, outputStream, value, (char) utfKeyLow);
          Method contentMethod = MethodInvoker.method(4303151918674422013L, key);

          try {
            contentMethod.invoke(null, contentArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (Throwable ex) {
        Logger logger = (Logger) MethodInvoker.field(4302443556440637036L, key).get(null);
        String message = ex.getMessage();
        logger.info(decodeString(1744148490 - 24102, -1744148490 - -9032, (int) key) + message);
        throw new CacheWriteException(this, ex);
      }
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private static byte[] serializeResponse(int keyHigh, char keyMiddle, LicensedAsset asset, char keyLow) throws IOException {
    try {
      long key = ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48);
      long firstKey = key ^ 0x27b778a79375L;
      long secondKey = key ^ 0x51af26d5bd8eL;
      long thirdKey = key ^ 0xd83c63caf86L;
      int flag = FlagChecker.primary();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      try (DataOutputStream dos = new DataOutputStream(baos)) {
        Object[] args = MethodInvoker.args(firstKey);
        Method method = MethodInvoker.method(-7438756877712368337L, key);

        String first;
        try {
          first = (String) method.invoke(asset, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        dos.writeUTF(first);
        args = MethodInvoker.args(secondKey);
        method = MethodInvoker.method(-7438553392380317857L, key);

        String second;
        try {
          second = (String) method.invoke(asset, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        String secondValue = second;
        if (flag != 0) {
          secondValue = secondValue != null ? second : "";
        }

        dos.writeUTF(secondValue);
        args = MethodInvoker.args(thirdKey);
        method = MethodInvoker.method(-7438630965223611446L, key);

        Object third;
        try {
          third = method.invoke(asset, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        args = MethodInvoker.noArgs();
        method = MethodInvoker.method(-7332130338810721426L, key);

        String thirdText;
        try {
          thirdText = (String) method.invoke(third, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        String thirdValue = thirdText;
        if (flag != 0) {
          thirdValue = thirdValue != null ? thirdText : "";
        }

        dos.writeUTF(thirdValue);
      }

      return baos.toByteArray();
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private @Nullable ClientCallback parseEntry(long key, String line) {
    try {
      long assetKey = key ^ 0x4555a7769087L;
      long recordKey = key ^ 0x509b14d2687fL;
      int recordKeyHigh = (int) (recordKey >>> 32);
      int recordKeyMiddle = (int) (recordKey << 32 >>> 48);
      int recordKeyLow = (int) (recordKey << 48 >>> 48);
      int flag = FlagChecker.secondary();

      boolean matches = line.startsWith(decodeString(-352054020 - -(char) -724, -351922950 + -(char) -2720, (int) key));
      if (flag == 0) {
        if (matches) {
          Object[] args = MethodInvoker.args(
            line.substring(decodeString(-352054020 - -(char) -724, -351922950 + -(char) -2720, (int) key).length()), assetKey, MethodInvoker.field(1187712511412476571L, key).get(this), MethodInvoker.field(1187373680350846278L, key).get(this));
          Method method = MethodInvoker.method(1187287513397730123L, key);

          try {
            return (LicensedAsset) method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        matches = line.startsWith(decodeString(-352054020 - -(char) -723, 352054020 - (char) -2614, (int) key));
      }

      if (matches) {
        Object[] args = MethodInvoker.args(line.substring(decodeString(-352054020 - -(char) -723, 352054020 - (char) -2614, (int) key).length()), recordKeyHigh, (char) recordKeyMiddle, MethodInvoker.field(1187712511412476571L, key).get(this), (char) recordKeyLow, MethodInvoker.field(1187373680350846278L, key).get(this));
        Method method = MethodInvoker.method(1187536318210660752L, key);

        try {
          return (LicenseRecord) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  // Writes each char as two bytes, low byte first
  private static void writeUtf16(int keyHigh, char keyMiddle, OutputStream outputStream, final String text, char keyLow) throws IOException {
    long key = ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48);
    int flag = FlagChecker.primary();
    int i = 0;

    while (i < text.length()) {
      char ch = text.charAt(i);
      byte l = (byte)(ch & 255);
      byte h = (byte)((ch >> 8) & 255);
      outputStream.write(l);
      outputStream.write(h);
      ++i;
      if (flag == 0) {
        break;
      }
    }
  }

  @Override
  public @Nullable ClientCallback readEntry(long key) {
    try {
      long readKey = key ^ 0x50206f65d03cL;
      int readKeyHigh = (int) (readKey >>> 32);
      int readKeyMiddle = (int) (readKey << 32 >>> 48);
      int readKeyLow = (int) (readKey << 48 >>> 48);
      long parseKey = key ^ 0x643483ed0637L;

      try {
        Object[] args = MethodInvoker.args(readKeyHigh, (char) readKeyMiddle, (char) readKeyLow);
        Method method = MethodInvoker.method(1606131912846798084L, key);

        Object text;
        try {
          text = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] parseArgs = MethodInvoker.args(parseKey, text);
        Method parseMethod = MethodInvoker.method(1606827161403138931L, key);

        try {
          return (ClientCallback) parseMethod.invoke(this, parseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (FileNotFoundException ex) {
        // No stored entry yet
      } catch (Throwable ex) {
        ((Logger) MethodInvoker.field(1605936077255922576L, key).get(null)).info(ex.getMessage());
      }
      return null;
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  @Override
  public @Nullable ApplicationBuildInfo readAsset(long key) {
    try {
      long readKey = key ^ 0x1d36fac3c47bL;
      int readKeyHigh = (int) (readKey >>> 32);
      int readKeyMiddle = (int) (readKey << 32 >>> 48);
      int readKeyLow = (int) (readKey << 48 >>> 48);
      long parseKey = key ^ 0x2b97e434c202L;
      long normalizeKey = key ^ 0x28b275c6f022L;
      long fallbackKey = key ^ 0x54b7f62d30d2L;
      int fallbackKeyHigh = (int) (fallbackKey >>> 32);
      int fallbackKeyMiddle = (int) (fallbackKey << 32 >>> 48);
      int fallbackKeyLow = (int) (fallbackKey << 48 >>> 48);
      int flag = FlagChecker.primary();

      try {
        Object[] args = MethodInvoker.args(readKeyHigh, (char) readKeyMiddle, (char) readKeyLow);
        Method method = MethodInvoker.method(147894628736104771L, key);

        Object text;
        try {
          text = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] parseArgs = MethodInvoker.args(parseKey, text);
        Method parseMethod = MethodInvoker.method(147806555297813271L, key);

        try {
          return (ApplicationBuildInfo) parseMethod.invoke(null, parseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException ex) {
        // Fall back to the configured value, then the environment, then a property
        Object[] args = MethodInvoker.args(normalizeKey, MethodInvoker.field(147990740691609511L, key).get(this));
        Method method = MethodInvoker.method(147949131391324628L, key);

        String url;
        try {
          url = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (flag != 0 && url == null) {
          args = MethodInvoker.args(normalizeKey, EnvironmentUtil.getValue(decodeString(-45219150 - 600, -45219150 - -20649, (int) key)));
          method = MethodInvoker.method(147949131391324628L, key);

          try {
            url = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (flag != 0 && url == null) {
            args = MethodInvoker.args(decodeString(-45219150 - 599, -45219150 - -26900, (int) key), null);
            method = MethodInvoker.method(44372892870617024L, key);

            Object property;
            try {
              property = method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            args = MethodInvoker.args(normalizeKey, property);
            method = MethodInvoker.method(147949131391324628L, key);

            try {
              url = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }

        args = MethodInvoker.args(fallbackKeyHigh, (char) fallbackKeyMiddle, (char) fallbackKeyLow, url);
        method = MethodInvoker.method(147572136474566681L, key);

        try {
          return (ApplicationBuildInfo) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Throwable ex) {
        return null;
      }
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private static String normalizeUrl(long key, String url) {
    try {
      int flag = FlagChecker.secondary();
      String trimmed = url;
      if (flag == 0) {
        if (trimmed == null) {
          return null;
        }

        trimmed = url.strip();
      }

      int prefixId = flag;
      if (key > 0L) {
        if (prefixId != 0) {
          return trimmed;
        }

        prefixId = -2004322440 - -30974;
      }

      if (StringUtilRt.startsWithIgnoreCase(trimmed, decodeString(prefixId, -2004322440 - -8643, (int) key))) {
        return trimmed;
      }

      if (flag != 0) {
        return trimmed;
      }

      if (StringUtilRt.startsWithIgnoreCase(trimmed, decodeString(-2004322440 - -30975, 2004322440 - 9639, (int) key))) {
        return trimmed;
      }

      return null;
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private static @Nullable ApplicationBuildInfo parseAsset(long key, String text) {
    try {
      long buildKey = key ^ 0x7f201219f2d0L;
      int buildKeyHigh = (int) (buildKey >>> 32);
      int buildKeyMiddle = (int) (buildKey << 32 >>> 48);
      int buildKeyLow = (int) (buildKey << 48 >>> 48);
      int flag = FlagChecker.secondary();
      StringTokenizer tokenizer = new StringTokenizer(text, decodeString(427419270 + (char) -9266, -427550340 - -(char) -4821, (int) key));

      if (flag == 0) {
        Object[] args = MethodInvoker.noArgs();
        Method method = MethodInvoker.method(-4609269538662475416L, key);

        boolean hasMoreTokens;
        try {
          hasMoreTokens = (Boolean) method.invoke(tokenizer, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (!hasMoreTokens) {
          return null;
        }
      }

      Object[] args = MethodInvoker.noArgs();
      Method method = MethodInvoker.method(-4608516924234392839L, key);

      String token;
      try {
        token = (String) method.invoke(tokenizer, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String value = token;
      // Serves first as the prefix id, then as part of the call key
      int selector = flag;
      if (key >= 0L) {
        if (selector == 0) {
          if (value == null) {
            return null;
          }

          value = token;
        }

        selector = 427419270 + (char) -9265;
      }

      if (key >= 0L) {
        String prefix = decodeString(selector, -427419270 + -(char) -20137, (int) key);
        if (flag == 0) {
          if (!value.startsWith(prefix)) {
            return null;
          }

          value = token;
          prefix = decodeString(427419270 + (char) -9265, -427419270 + -(char) -20137, (int) key);
        }

        value = value.substring(prefix.length());
        selector = buildKeyHigh;
      }

      Object[] buildArgs = MethodInvoker.args(selector, (char) buildKeyMiddle, (char) buildKeyLow, value);
      Method buildMethod = MethodInvoker.method(-4607635948531146213L, key);

      try {
        return (ApplicationBuildInfo) buildMethod.invoke(null, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private String readString(int keyHigh, char keyMiddle, char keyLow) throws IOException {
    try {
      long key = ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48);
      int flag = FlagChecker.primary();

      String result;
      try (InputStream inputStream = new BufferedInputStream(new FileInputStream(
        (String) MethodInvoker.field(-4147218228204553870L, key).get(this)))) {
        // Skip the two-byte header
        inputStream.read();
        inputStream.read();
        StringBuilder stringBuilder = new StringBuilder();

        while (true) {
          int b = inputStream.read();
          if (b == -1) {
            break;
          }

          int b2 = inputStream.read();
          if (keyHigh > 0 && flag != 0) {
            if (b2 == -1) {
              break;
            }

            stringBuilder.append((char)((b2 << 8) + b));
          }

          if (flag == 0) {
            break;
          }
        }

        result = stringBuilder.toString();
      }

      return result;
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private LicenseRecord buildEntry(final String value, int keyHigh, char keyMiddle, Date created, char keyLow, Date expires) {
    try {
      long key = ((long)keyHigh << 32) | ((long)keyMiddle << 48 >>> 32) | ((long)keyLow << 48 >>> 48);
      long digestKey = key ^ 0x2a11b8d90d8bL;
      long recordKey = key ^ 0x2dc999f339c3L;
      long detailKey = key ^ 0x69b6c8f23076L;
      int flag = FlagChecker.primary();

      try {
        Object context = MethodInvoker.field(8647374410868465192L, key).get(this);
        Object[] args = MethodInvoker.args(digestKey);
        Method method = MethodInvoker.method(8810274037213540803L, key);

        String digest;
        try {
          digest = (String) method.invoke(context, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        return new LicenseRecord(recordKey, value, digest, created, expires);
      } catch (ConnectionException ex) {
        Object[] args = MethodInvoker.args(detailKey);
        Method method = MethodInvoker.method(8829686202452942455L, key);

        String errorMessage;
        try {
          errorMessage = (String) method.invoke(ex, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        StringBuilder errorMessageBuilder = new StringBuilder(ex.getMessage());
        if (flag == 0) {
          return null;
        }

        Object logger = errorMessage;
        if (keyHigh >= 0) {
          if (errorMessage != null) {
            errorMessageBuilder.append(decodeString(-2621400 + -(char) -31287, -2621400 + -(char) -13777, (int) key)).append(errorMessage);
          }

          logger = MethodInvoker.field(8647292768377224664L, key).get(null);
        }

        ((Logger) logger).info(errorMessageBuilder.toString());
        return null;
      }
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  private LicensedAsset readResponse(String encoded, long key, Date date1, Date date2) {
    try {
      long assetKey = key ^ 0x30cead96c4d8L;
      long detailKey = key ^ 0x7c787b56c88eL;
      int flag = FlagChecker.secondary();

      try {
        Object[] decoderArgs = MethodInvoker.noArgs();
        Method decoderMethod = MethodInvoker.method(-9149149044422606299L, key);

        Object decoder;
        try {
          decoder = decoderMethod.invoke(null, decoderArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] decodeArgs = MethodInvoker.args(encoded);
        Method decodeMethod = MethodInvoker.method(-9153059274218877999L, key);

        byte[] bytes;
        try {
          bytes = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        LicensedAsset asset;
        try (DataInputStream dataInput = new DataInputStream(new ByteArrayInputStream(bytes))) {
          String value = dataInput.readUTF();
          String typeString = dataInput.readUTF();
          String digest = dataInput.readUTF();
          Object[] args = MethodInvoker.args(typeString, value, MethodInvoker.field(-9153090174291614000L, key).get(this), assetKey, date1, date2, new EncodedAsset(digest));
          Method method = MethodInvoker.method(-9118094971065231411L, key);

          try {
            asset = (LicensedAsset) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return asset;
      } catch (ConnectionException ex) {
        Object[] args = MethodInvoker.args(detailKey);
        Method method = MethodInvoker.method(-9047365378912229745L, key);

        String errorMessage;
        try {
          errorMessage = (String) method.invoke(ex, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        StringBuilder errorMessageBuilder = new StringBuilder(ex.getMessage());
        if (flag != 0) {
          return null;
        }

        Object logger = errorMessage;
        if (key > 0L) {
          if (errorMessage != null) {
            errorMessageBuilder.append(decodeString(1282651020 - 12518, 1282651020 - 1731, (int) key)).append(errorMessage);
          }

          logger = MethodInvoker.field(-9153197649941674720L, key).get(null);
        }

        ((Logger) logger).info(errorMessageBuilder.toString());
      } catch (Throwable ex) {
        ((Logger) MethodInvoker.field(-9153197649941674720L, key).get(null))
          .info(decodeString(1282651020 - 12519, 1282651020 - 4689, (int) key));
      }
      return null;
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  // Throws for a null @NotNull argument
  private static void failInvalidArgument(int ignoredCnt) {
    long key = 70629995445141L;
    String formatted = String.format(decodeString(-741725130 - 12624, -741725130 - 31677, (int) key), decodeString(-741725130 - 12623, -741725130 + -(char) -32682, (int) key), decodeString(-741725130 - 12626, -741725130 - 30498, (int) key), decodeString(-741725130 - 12625, -741725130 - 28910, (int) key));
    throw new IllegalArgumentException(formatted);
  }

  private static Throwable passThrough(Throwable var0) {
    return var0;
  }

  private static String decodeString(int cacheIdx, int lengthXor, int globalSalt) {
    // Cache slot index derived from the id and the salt.
    int rawIdx = (cacheIdx ^ globalSalt ^ 0x163) & 0xFFFF;
    if (decodeCache[rawIdx] == null) {
      char[] chars = decodedStrings[rawIdx].toCharArray();

      // Pick mask depending on the first char of the encoded string.
      int mask;
      switch (chars[0] & 0xff) {
        case 0: mask = 'x'; break;
        case 1: mask = '\u0080'; break;
        case 2: mask = '6'; break;
        case 3: mask = 'f'; break;
        case 4: mask = '\u0002'; break;
        case 5: mask = '9'; break;
        case 6: mask = '('; break;
        case 7: mask = 'Q'; break;
        case 8: mask = '\u00fa'; break;
        case 9: mask = '\u00cf'; break;
        case 10: mask = '~'; break;
        case 11: mask = '4'; break;
        case 12: mask = 'R'; break;
        case 13: mask = 'G'; break;
        case 14: mask = '\u00c0'; break;
        case 15: mask = '\u000b'; break;
        case 16: mask = '+'; break;
        case 17: mask = 'q'; break;
        case 18: mask = '\u00c6'; break;
        case 19: mask = '\u0011'; break;
        case 20: mask = '@'; break;
        case 21: mask = '\u00e8'; break;
        case 22: mask = '\n'; break;
        case 23: mask = '\u00d1'; break;
        case 24: mask = '\u001d'; break;
        case 25: mask = '\u00e3'; break;
        case 26: mask = '|'; break;
        case 27: mask = '\u0084'; break;
        case 28: mask = ','; break;
        case 29: mask = 'W'; break;
        case 30: mask = '\b'; break;
        case 31: mask = '\u008b'; break;
        case 32: mask = '\u00b4'; break;
        case 33: mask = '_'; break;
        case 34: mask = '\u00cd'; break;
        case 35: mask = '\u009a'; break;
        case 36: mask = '`'; break;
        case 37: mask = '8'; break;
        case 38: mask = '{'; break;
        case 39: mask = '\u00c4'; break;
        case 40: mask = 'b'; break;
        case 41: mask = '\u0010'; break;
        case 42: mask = '\u00b6'; break;
        case 43: mask = '\u007f'; break;
        case 44: mask = 'A'; break;
        case 45: mask = '\u00c5'; break;
        case 46: mask = '\u00dc'; break;
        case 47: mask = 'l'; break;
        case 48: mask = 'C'; break;
        case 49: mask = 'F'; break;
        case 50: mask = 'h'; break;
        case 51: mask = '\u00ca'; break;
        case 52: mask = '.'; break;
        case 53: mask = '\u009f'; break;
        case 54: mask = 'u'; break;
        case 55: mask = 'M'; break;
        case 56: mask = '\u00e0'; break;
        case 57: mask = '\u00ae'; break;
        case 58: mask = '\u00c7'; break;
        case 59: mask = 'V'; break;
        case 60: mask = 'a'; break;
        case 61: mask = '^'; break;
        case 62: mask = '\u00cb'; break;
        case 63: mask = '\u00ac'; break;
        case 64: mask = '\u0089'; break;
        case 65: mask = ';'; break;
        case 66: mask = '\u0088'; break;
        case 67: mask = '\u008c'; break;
        case 68: mask = '\u0004'; break;
        case 69: mask = '*'; break;
        case 70: mask = '\u00e2'; break;
        case 71: mask = '?'; break;
        case 72: mask = '\u00a9'; break;
        case 73: mask = '\u0092'; break;
        case 74: mask = 'm'; break;
        case 75: mask = '\u00d8'; break;
        case 76: mask = '\u001c'; break;
        case 77: mask = '\u00a8'; break;
        case 78: mask = 'S'; break;
        case 79: mask = 't'; break;
        case 80: mask = '\u00c8'; break;
        case 81: mask = '\u0013'; break;
        case 82: mask = '\u00b3'; break;
        case 83: mask = '\u00b8'; break;
        case 84: mask = '\u00bb'; break;
        case 85: mask = '\u00f9'; break;
        case 86: mask = '\u00a7'; break;
        case 87: mask = '\\'; break;
        case 88: mask = '\u00f8'; break;
        case 89: mask = '\u00d5'; break;
        case 90: mask = '\u0003'; break;
        case 91: mask = '\u00ab'; break;
        case 92: mask = '\u00e7'; break;
        case 93: mask = 'T'; break;
        case 94: mask = '\u009d'; break;
        case 95: mask = '\u00f6'; break;
        case 96: mask = '\u0001'; break;
        case 97: mask = '"'; break;
        case 98: mask = '\u00df'; break;
        case 99: mask = '\u009b'; break;
        case 100: mask = '\u00c9'; break;
        case 101: mask = '\u00d0'; break;
        case 102: mask = '\u00b0'; break;
        case 103: mask = '<'; break;
        case 104: mask = ']'; break;
        case 105: mask = 'O'; break;
        case 106: mask = '\u00f7'; break;
        case 107: mask = '-'; break;
        case 108: mask = '\u00c1'; break;
        case 109: mask = 'N'; break;
        case 110: mask = '\u001a'; break;
        case 111: mask = '\u00fc'; break;
        case 112: mask = '='; break;
        case 113: mask = 'Z'; break;
        case 114: mask = '\u0015'; break;
        case 115: mask = 'g'; break;
        case 116: mask = '\u00f4'; break;
        case 117: mask = 'Y'; break;
        case 118: mask = '}'; break;
        case 119: mask = '/'; break;
        case 120: mask = '\u00de'; break;
        case 121: mask = '\u00af'; break;
        case 122: mask = '>'; break;
        case 123: mask = '5'; break;
        case 124: mask = ')'; break;
        case 125: mask = '\u008f'; break;
        case 126: mask = '\u0007'; break;
        case 127: mask = '\u00b1'; break;
        case 128: mask = '\u0097'; break;
        case 129: mask = '\u00ce'; break;
        case 130: mask = '\u000f'; break;
        case 131: mask = '\u004c'; break;
        case 132: mask = '\u00cc'; break;
        case 133: mask = '\u0024'; break;
        case 134: mask = '\u0030'; break;
        case 135: mask = '\u0096'; break;
        case 136: mask = '\u0063'; break;
        case 137: mask = '\u00fd'; break;
        case 138: mask = '\u008d'; break;
        case 139: mask = '\u00ec'; break;
        case 140: mask = '\u00ee'; break;
        case 141: mask = '\u0032'; break;
        case 142: mask = '\u00a0'; break;
        case 143: mask = '\u0044'; break;
        case 144: mask = '\u008e'; break;
        case 145: mask = '\u00ea'; break;
        case 146: mask = '\u0009'; break;
        case 147: mask = '\u00bf'; break;
        case 148: mask = '\u00db'; break;
        case 149: mask = '\u001f'; break;
        case 150: mask = '\u00ed'; break;
        case 151: mask = '\u0070'; break;
        case 152: mask = '\u008a'; break;
        case 153: mask = '\u00d6'; break;
        case 154: mask = '\u0023'; break;
        case 155: mask = '\u00da'; break;
        case 156: mask = '\u006e'; break;
        case 157: mask = '\u00dd'; break;
        case 158: mask = '\r'; break;
        case 159: mask = '\u00bd'; break;
        case 160: mask = '\u0064'; break;
        case 161: mask = '\u0087'; break;
        case 162: mask = '\u00f3'; break;
        case 163: mask = '\u009e'; break;
        case 164: mask = '\u0086'; break;
        case 165: mask = '\u00a4'; break;
        case 166: mask = '\u0085'; break;
        case 167: mask = '\u0069'; break;
        case 168: mask = '\u009c'; break;
        case 169: mask = '\u0025'; break;
        case 170: mask = '\u00d7'; break;
        case 171: mask = '\u0072'; break;
        case 172: mask = '\u0012'; break;
        case 173: mask = '\u00b7'; break;
        case 174: mask = '\u00aa'; break;
        case 175: mask = '\u000c'; break;
        case 176: mask = '\u00fe'; break;
        case 177: mask = '\u00e5'; break;
        case 178: mask = '\u0077'; break;
        case 179: mask = '\u00d4'; break;
        case 180: mask = '\u00d9'; break;
        case 181: mask = '\u0031'; break;
        case 182: mask = '\u00ff'; break;
        case 183: mask = '\u00b2'; break;
        case 184: mask = '\u0083'; break;
        case 185: mask = '\u0021'; break;
        case 186: mask = '\u00ef'; break;
        case 187: mask = '\u00eb'; break;
        case 188: mask = '\u0050'; break;
        case 189: mask = '\u0037'; break;
        case 190: mask = '\u00b9'; break;
        case 191: mask = '\u0006'; break;
        case 192: mask = '\u00e9'; break;
        case 193: mask = '\u0014'; break;
        case 194: mask = '\u00c2'; break;
        case 195: mask = '\u0049'; break;
        case 196: mask = '\u000e'; break;
        case 197: mask = '\u0099'; break;
        case 198: mask = '\u0082'; break;
        case 199: mask = '\u0058'; break;
        case 200: mask = '\u001b'; break;
        case 201: mask = '\u00f0'; break;
        case 202: mask = '\u00be'; break;
        case 203: mask = '\u00ba'; break;
        case 204: mask = '\u0065'; break;
        case 205: mask = '\u00bc'; break;
        case 206: mask = '\u0018'; break;
        case 207: mask = '\u001e'; break;
        case 208: mask = '\u00e1'; break;
        case 209: mask = '\u0095'; break;
        case 210: mask = '\u0019'; break;
        case 211: mask = '\u0094'; break;
        case 212: mask = '\u0045'; break;
        case 213: mask = '\u0000'; break;
        case 214: mask = '\u00d3'; break;
        case 215: mask = '\u0091'; break;
        case 216: mask = '\u0020'; break;
        case 217: mask = '\u006a'; break;
        case 218: mask = '\u0090'; break;
        case 219: mask = '\u005b'; break;
        case 220: mask = '\u00c3'; break;
        case 221: mask = '\u0079'; break;
        case 222: mask = '\u0016'; break;
        case 223: mask = '\u00e4'; break;
        case 224: mask = '\u0098'; break;
        case 225: mask = '\u00a5'; break;
        case 226: mask = '\u004b'; break;
        case 227: mask = '\u0033'; break;
        case 228: mask = '\u0026'; break;
        case 229: mask = '\u004a'; break;
        case 230: mask = '\u00ad'; break;
        case 231: mask = '\u0073'; break;
        case 232: mask = '\u0076'; break;
        case 233: mask = '\u0048'; break;
        case 234: mask = '\u00a1'; break;
        case 235: mask = '\u0042'; break;
        case 236: mask = '\u006f'; break;
        case 237: mask = '\u00f5'; break;
        case 238: mask = '\''; break;
        case 239: mask = '\u00e6'; break;
        case 240: mask = '\u0055'; break;
        case 241: mask = '\u00b5'; break;
        case 242: mask = '\u00a2'; break;
        case 243: mask = '\u0017'; break;
        case 244: mask = '\u00a6'; break;
        case 245: mask = '\u00d2'; break;
        case 246: mask = '\u00fb'; break;
        case 247: mask = '\u007a'; break;
        case 248: mask = '\u00a3'; break;
        case 249: mask = '\u0093'; break;
        case 250: mask = '\u0005'; break;
        case 251: mask = '\u003a'; break;
        case 252: mask = '\u006b'; break;
        case 253: mask = '\u00f2'; break;
        case 254: mask = '\u00f1'; break;
        default: mask = '\u0081'; break;
      }
      int m = mask;
      int n = lengthXor ^ globalSalt;
      int keyLow  = ((n & 0xff) - m) & 0xff;
      int keyHigh = (((n & 0xffff) >>> 8) - m) & 0xff;

      for (int i = 0; i < chars.length; i++) {
        if ((i % 2) == 0) {
          chars[i] = (char) (chars[i] ^ keyLow);
          keyLow   = (((keyLow >>> 3) | (keyLow << 5)) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ keyHigh);
          keyHigh  = (((keyHigh >>> 3) | (keyHigh << 5)) ^ chars[i]) & 0xff;
        }
      }
      decodeCache[rawIdx] = new String(chars).intern();
    }
    return decodeCache[rawIdx];
  }

  private static final String[] decodedStrings;

  private static final String[] decodeCache;

  static {
    long seed = 21349779073718L;
    String[] table = new String[20];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '\u0004';
    int pos = -1;

    // Each chunk is preceded by its length; chunks are XOR-decoded into the table
    outer:
    while (true) {
      int xorKey = 52;
      pos++;
      String chunk = data.substring(pos, pos + chunkLength);
      int stage = -1;

      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 20;
              break;
            case 1:
              mask = 89;
              break;
            case 2:
              mask = 125;
              break;
            case 3:
              mask = 5;
              break;
            case 4:
              mask = 34;
              break;
            case 5:
              mask = 49;
              break;
            default:
              mask = 41;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < chars.length);

        String decoded = new String(chars).intern();
        table[count++] = decoded;
        if (stage == 0) {
          if ((pos += chunkLength) >= dataLength) {
            break outer;
          }

          chunkLength = data.charAt(pos);
        } else {
          if ((pos += chunkLength) < dataLength) {
            chunkLength = data.charAt(pos);
            continue outer;
          }

          data = "";
          dataLength = data.length();
          chunkLength = '\u0017';
          pos = -1;
        }

        xorKey = 88;
        pos++;
        chunk = data.substring(pos, pos + chunkLength);
        stage = 0;
      }
    }

    decodedStrings = table;
    decodeCache = new String[20];
    LOG = Logger.getInstance(decodeString(-503308800 + -(char) -19930, 503308800 + (char) -6613, (int) seed));
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }
}
