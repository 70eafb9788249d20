package com.intellij.ide.licensing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.intellij.ide.licensing.LicenseException;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import org.jetbrains.annotations.NotNull;

public final class LicenseRecord extends com.intellij.account.core.BaseRecord implements CacheEntryKind {
  @NotNull
  private final String licenseeName;
  @NotNull
  private final String productCode;
  @NotNull
  private final Date validFrom;
  @NotNull
  private final Date validUntil;
  private final ReportState token;
  private static final String[] decodedStrings;
  private static final String[] decodeCache;

  // Builds the encoded string table from two chunked blobs, each chunk XOR-masked with its blob's key.
  static {
    String[] strings = new String[14];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u0006';
    int pos = -1;
    int key = 34;
    boolean secondBlob = false;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 6;
            break;
          case 1:
            mask = 12;
            break;
          case 2:
            mask = 65;
            break;
          case 3:
            mask = 91;
            break;
          case 4:
            mask = 105;
            break;
          case 5:
            mask = 78;
            break;
          default:
            mask = 42;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((pos += chunkLength) < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      if (secondBlob) {
        break;
      }
      secondBlob = true;
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0015';
      pos = -1;
      key = 3;
    }
    decodedStrings = strings;
    decodeCache = new String[14];
  }

  public LicenseRecord(
    @NotNull long seed,
    @NotNull String licenseeName,
    @NotNull String productCode,
    @NotNull Date expirationDate,
    Date value
  ) throws LicenseException {
    long k1 = (seed ^ 0x15f231e83b66L);
    long k2 = (seed ^ 0x2cfef02580aL);
    long k3 = (seed ^ 0x4b82c9d389d1L);
    long k4 = (seed ^ 0x697dd26ced09L);
    long k5 = (seed ^ 0x130576f8068aL);
    long k6 = (seed ^ 0x26378ef3a989L);
    long k7 = (seed ^ 0x3df35ab7c060L);
    int flags = FlagChecker.primaryFlags();
    if (licenseeName == null) {
      throwLicenseError(0);
    }
    if (productCode == null) {
      throwLicenseError(1);
    }
    if (expirationDate == null) {
      throwLicenseError(2);
    }
    try {
      this.licenseeName = licenseeName;
      this.productCode = productCode;
      this.validUntil = expirationDate;
      this.validFrom = value;
      Object[] args = MethodInvoker.emptyArgs();
      Method method = MethodInvoker.findMethod(4877101201967556252L, seed);
      long s;
      try {
        s = (Long) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Random random = new Random(s);
      args = MethodInvoker.emptyArgs();
      method = MethodInvoker.findMethod(4735467439574870963L, seed);
      boolean expression;
      try {
        expression = (Boolean) method.invoke(random, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean rejected = expression;
      if (seed > 0L && flags != 0 && rejected) {
        args = MethodInvoker.args(null, new Class[]{}, MethodInvoker.findField(4735040483070443762L, seed).get(null));
        method = MethodInvoker.findMethod(4620948732856733194L, seed);
        Object created;
        try {
          created = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Function function = Function.class.cast(created);
        args = MethodInvoker.args(licenseeName);
        method = MethodInvoker.findMethod(4845984367013172056L, seed);
        Object mapped;
        try {
          mapped = method.invoke(function, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ReportState mappedState = new ReportState(
          (int) (k1 >>> 32),
          mapped,
          (char) (int) (k1 << 32 >>> 48),
          (char) (int) (k1 << 48 >>> 48)
        );
        args = MethodInvoker.args(k2, new Settings());
        method = MethodInvoker.findMethod(4866514004013757567L, seed);
        Object checked;
        try {
          checked = method.invoke(mappedState, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        rejected = Boolean.TRUE.equals(checked);
      }
      try {
        if (rejected) {
          throw new LicenseException(k3, "");
        }
      } catch (LicenseException e) {
        throw unwrapException(e);
      }
      ReportState token = new ReportState(
        (int) (k1 >>> 32),
        licenseeName,
        (char) (int) (k1 << 32 >>> 48),
        (char) (int) (k1 << 48 >>> 48)
      );
      args = MethodInvoker.args(k2, new Settings());
      method = MethodInvoker.findMethod(4866514004013757567L, seed);
      Object o;
      try {
        o = method.invoke(token, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != 0) {
        if (o != Boolean.TRUE) {
          throw new LicenseException(k3, "");
        }
        args = MethodInvoker.args(k2, new Marker());
        method = MethodInvoker.findMethod(4866514004013757567L, seed);
        try {
          o = method.invoke(token, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = MethodInvoker.args(k4, String.valueOf(o));
      method = MethodInvoker.findMethod(4735067486930537350L, seed);
      Object parsed;
      try {
        parsed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(parsed, (int) (k5 >>> 32), (char) (int) (k5 << 32 >>> 48), (char) (int) (k5 << 48 >>> 48));
      method = MethodInvoker.findMethod(4735182223251313104L, seed);
      char dateString;
      try {
        dateString = (Character) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int verdict = "".charAt(0);
      if (seed >= 0L && flags != 0) {
        if (verdict != dateString) {
          int marker = "".charAt(0);
          if (seed > 0L && flags != 0) {
            if (marker != dateString) {
              throw new LicenseException(k3, "");
            }
            args = MethodInvoker.args(k2, new DefaultSettings());
            method = MethodInvoker.findMethod(4866514004013757567L, seed);
            Object defaultsChecked;
            try {
              defaultsChecked = method.invoke(token, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            marker = Boolean.TRUE.equals(defaultsChecked) ? 1 : 0;
          }
          if (marker == 0) {
            throw new LicenseException(k3, "");
          }
          args = MethodInvoker.args(k2, new PredicateStub());
          method = MethodInvoker.findMethod(4866514004013757567L, seed);
          Object data;
          try {
            data = method.invoke(token, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String decryptedParameters = String.valueOf(data);
          if (!decryptedParameters.startsWith(decodeString(-1713609180 + -(char) -8098,
            -1713609180 + -(char) -16276, (int) seed))) {
            throw new LicenseException(k3, "");
          }
          int len = decryptedParameters.indexOf(58,
            decodeString(-1713609180 + -(char) -8099, -1713609180 + -(char) -30849, (int) seed).length());
          if (len <= decodeString(-1713609180 + -(char) -8099, -1713609180 + -(char) -30849, (int) seed).length()) {
            throw new LicenseException(k3, "");
          }
          args = MethodInvoker.emptyArgs();
          method = MethodInvoker.findMethod(4735226645229233097L, seed);
          Object decoder;
          try {
            decoder = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(decryptedParameters.substring(decodeString(-1713609180 + -(char) -8099,
            -1713609180 + -(char) -30849, (int) seed).length(), len).getBytes(StandardCharsets.UTF_8));
          method = MethodInvoker.findMethod(4871979042420264116L, seed);
          byte[] decoded;
          try {
            decoded = (byte[]) method.invoke(decoder, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Payload payload = new Payload(this, (int) (k6 >>> 32), (char) (int) (k6 << 32 >>> 48),
            (char) (int) (k6 << 48 >>> 48), decoded);
          args = MethodInvoker.emptyArgs();
          method = MethodInvoker.findMethod(4734745974654675663L, seed);
          String expected;
          try {
            expected = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = MethodInvoker.args(payload, (int) (k7 >>> 32), (char) (int) (k7 << 32 >>> 48),
            (char) (int) (k7 << 48 >>> 48), expected.getBytes(StandardCharsets.UTF_8));
          method = MethodInvoker.findMethod(4734809971182498460L, seed);
          boolean equals;
          try {
            equals = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          int passed = equals ? 1 : 0;
          if (seed >= 0L) {
            if (passed == 0) {
              throw new LicenseException(k3, "");
            }
            passed = flags;
          }
          if (passed == 0) {
            throw new LicenseException(k3, "");
          }
        }
        verdict = expression ? 1 : 0;
      }
      if (flags == 0 || verdict == 0) {
        if (flags != 0) {
          args = MethodInvoker.args(null, new Class[]{}, MethodInvoker.findField(4735040483070443762L, seed).get(null));
          method = MethodInvoker.findMethod(4620948732856733194L, seed);
          Object created;
          try {
            created = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Function function = Function.class.cast(created);
          args = MethodInvoker.args(licenseeName);
          method = MethodInvoker.findMethod(4845984367013172056L, seed);
          Object mapped;
          try {
            mapped = method.invoke(function, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ReportState mappedState = new ReportState(
            (int) (k1 >>> 32),
            mapped,
            (char) (int) (k1 << 32 >>> 48),
            (char) (int) (k1 << 48 >>> 48)
          );
          args = MethodInvoker.args(k2, new Settings());
          method = MethodInvoker.findMethod(4866514004013757567L, seed);
          Object checked;
          try {
            checked = method.invoke(mappedState, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          verdict = Boolean.TRUE.equals(checked) ? 1 : 0;
        }
        try {
          if (verdict != 0) {
            throw new LicenseException(k3, "");
          }
        } catch (LicenseException e) {
          throw unwrapException(e);
        }
      }
      this.token = token;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  public String getLicenseeName(long seed) {
    try {
      try {
        String licenseeName = (String) MethodInvoker.findField(-7536934137656530060L, seed).get(this);
        if (seed > 0L && licenseeName == null) {
          Object[] args = MethodInvoker.args(3);
          Method method = MethodInvoker.findMethod(-7537047879788386463L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return licenseeName;
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  public ReportState getRecord(long seed) {
    try {
      try {
        ReportState token = (ReportState) MethodInvoker.findField(5839686738072506947L, seed).get(this);
        if (seed > 0L && token == null) {
          Object[] args = MethodInvoker.args(4);
          Method method = MethodInvoker.findMethod(5837915092154507522L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return token;
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  public String getProductCode(long seed) {
    try {
      try {
        String productCode = (String) MethodInvoker.findField(-4031613273429502610L, seed).get(this);
        if (seed > 0L && productCode == null) {
          Object[] args = MethodInvoker.args(5);
          Method method = MethodInvoker.findMethod(-4031780997623482358L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return productCode;
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  public Date getValidFrom(long seed) {
    try {
      try {
        Date validFrom = (Date) MethodInvoker.findField(2043415056398537022L, seed).get(this);
        if (seed > 0L && validFrom == null) {
          Object[] args = MethodInvoker.args(6);
          Method method = MethodInvoker.findMethod(2041603624936451155L, seed);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return validFrom;
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isEnabled(long seed) {
    try {
      Object[] args = MethodInvoker.args(seed ^ 0x615a5bdd3e7bL, true);
      Method method = MethodInvoker.findMethod(4563173256917082750L, seed);
      try {
        return (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean checkAccess(long seed, boolean bVal) {
    try {
      long k1 = (seed ^ 0x7749929dc924L);
      long k2 = (seed ^ 0x1876b8049775L);
      long k3 = (seed ^ 0x3a77731c1899L);
      int flags = FlagChecker.primaryFlags();
      try {
        Object window = MethodInvoker.findField(82902350565163631L, seed).get(this);
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(83038154571323007L, seed);
        String decryptedParameters;
        try {
          decryptedParameters = (String) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] checkArgs = MethodInvoker.args(k3,
          new ValidityWindow(decryptedParameters,
            (Date) MethodInvoker.findField(82994737179249731L, seed).get(this),
            k2,
            (Date) MethodInvoker.findField(83112656338647076L, seed).get(this),
            bVal
          ));
        Method checkMethod = MethodInvoker.findMethod(223609928083469548L, seed);
        Object result;
        try {
          result = checkMethod.invoke(window, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean isDateValid = Boolean.TRUE.equals(result);
        if (flags != 0) {
          isDateValid = !isDateValid;
        }
        return isDateValid;
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public Date getValidUntil(long seed) {
    try {
      long k1 = (seed ^ 0x555355ce8f90L);
      long k2 = (seed ^ 0x354aa81bb63bL);
      long k3 = (seed ^ 0x186db44f5e2dL);
      Object parser = MethodInvoker.findField(5157366103288579291L, seed).get(this);
      Object[] args = MethodInvoker.args(k1);
      Method method = MethodInvoker.findMethod(5157502111383310539L, seed);
      String decryptedParameters;
      try {
        decryptedParameters = (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = MethodInvoker.args(k3, new DateParser(k2, decryptedParameters));
      Method parseMethod = MethodInvoker.findMethod(5021036472656540248L, seed);
      Object validUntil;
      try {
        validUntil = parseMethod.invoke(parser, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Date) validUntil;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getDisplayName(long seed) {
    try {
      long k1 = (seed ^ 0x4125ff1cdd2aL);
      Object[] args = MethodInvoker.args((int) (k1 >>> 32),
        (char) (int) (k1 << 32 >>> 48), (char) (int) (k1 << 48 >>> 48)
      );
      Method method = MethodInvoker.findMethod(877994623164546869L, seed);
      try {
        return (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private char computeChecksumChar(long seed) {
    try {
      long k1 = (seed ^ 0x2533b4d09890L);
      long k2 = (seed ^ 0x245e95e8d025L);
      long k3 = (seed ^ 0x4feca8866526L);
      long k4 = (seed ^ 0x1021935ba293L);
      Object[] args = MethodInvoker.args(k1);
      Method method = MethodInvoker.findMethod(-3900316634874050614L, seed);
      Object record;
      try {
        record = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(k2, new Marker());
      method = MethodInvoker.findMethod(-3772202144881525680L, seed);
      Object o;
      try {
        o = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(k3, String.valueOf(o));
      method = MethodInvoker.findMethod(-3919978461232004183L, seed);
      Object parsed;
      try {
        parsed = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = MethodInvoker.args(parsed, k4);
      method = MethodInvoker.findMethod(-3919376166073750894L, seed);
      try {
        return (Character) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isPerpetual(long seed) {
    try {
      long k1 = (seed ^ 0x3ea85ddcbd07L);
      int flags = FlagChecker.primaryFlags();
      try {
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(8399890395700244911L, seed);
        char result;
        try {
          result = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flags;
        if (seed >= 0L) {
          if (expected == 0) {
            return (result & 1) != 0;
          }
          expected = 69;
        }
        result = result == expected ? '\u0001' : '\0';
        return (result & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrapException(e);
        } catch (IllegalArgumentException inner) {
          throw unwrapException(inner);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isFloating(long seed) {
    try {
      long k1 = (seed ^ 0x7ac1f0873cfaL);
      int flags = FlagChecker.secondaryFlags();
      try {
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(-761350612394299310L, seed);
        char active;
        try {
          active = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flags;
        if (seed >= 0L) {
          if (expected != 0) {
            return (active & 1) != 0;
          }
          expected = 70;
        }
        active = active == expected ? '\u0001' : '\0';
        return (active & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrapException(e);
        } catch (IllegalArgumentException inner) {
          throw unwrapException(inner);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isActivated(long seed) {
    try {
      long k1 = (seed ^ 0x64927f3a73dcL);
      Boolean activated = Boolean.TRUE;
      Object predicate = MethodInvoker.findField(7666210523865491754L, seed).get(this);
      Object[] args = MethodInvoker.args(k1, new ActivationQuery());
      Method method = MethodInvoker.findMethod(7520785902521294761L, seed);
      Object result;
      try {
        result = method.invoke(predicate, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return activated.equals(result);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isLimited(long seed) {
    try {
      long k1 = (seed ^ 0x66cc4779f125L);
      int flags = FlagChecker.secondaryFlags();
      try {
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(4084834867463388557L, seed);
        char limited;
        try {
          limited = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flags;
        if (seed > 0L) {
          if (expected != 0) {
            return (limited & 1) != 0;
          }
          expected = 80;
        }
        limited = limited == expected ? '\u0001' : '\0';
        return (limited & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrapException(e);
        } catch (IllegalArgumentException inner) {
          throw unwrapException(inner);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isExpired(long seed) {
    try {
      long k1 = (seed ^ 0x23d8fe8b8222L);
      int flags = FlagChecker.primaryFlags();
      try {
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(5455964437841874570L, seed);
        char result;
        try {
          result = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flags;
        if (seed > 0L) {
          if (expected == 0) {
            return (result & 1) != 0;
          }
          expected = 76;
        }
        result = result == expected ? '\u0001' : '\0';
        return (result & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrapException(e);
        } catch (IllegalArgumentException inner) {
          throw unwrapException(inner);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isTrial(long seed) {
    try {
      long k1 = (seed ^ 0x1a4ec896a769L);
      int flags = FlagChecker.primaryFlags();
      try {
        Object[] args = MethodInvoker.args(k1);
        Method method = MethodInvoker.findMethod(7997340885545626561L, seed);
        char result;
        try {
          result = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int expected = flags;
        if (seed >= 0L) {
          if (expected == 0) {
            return (result & 1) != 0;
          }
          expected = 79;
        }
        result = result == expected ? '\u0001' : '\0';
        return (result & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrapException(e);
        } catch (IllegalArgumentException inner) {
          throw unwrapException(inner);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public int getDefaultFlags(long seed) {
    return 0;
  }

  @Override
  public Date getExpiryDate(long seed) {
    try {
      long k6 = (seed ^ 0x55ca13a11d26L);
      long k7 = (seed ^ 0x90fc9b02a61L);
      int flags = FlagChecker.primaryFlags();
      Object record = MethodInvoker.findField(331551695933163472L, seed).get(this);
      Object[] args = MethodInvoker.args(k6, new Marker());
      Method method = MethodInvoker.findMethod(478793016058278227L, seed);
      Object o;
      try {
        o = method.invoke(record, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = MethodInvoker.args(k7, String.valueOf(o));
      Method parseMethod = MethodInvoker.findMethod(331158936724996448L, seed);
      Date date;
      try {
        date = (Date) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        if (flags == 0) {
          return date;
        }
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }
      return date != null ? date : new Date();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void throwLicenseError(int i) {
    try {
      long seed = 63151801157482L;
      int flags = FlagChecker.primaryFlags();
      String s;
      try {
        switch (i) {
          case 3:
          case 4:
          case 5:
          case 6:
            s = decodeString(1397992620 - (char) -21424, 1397992620 - (char) -29111, (int) seed);
            break;
          default:
            s = decodeString(1397992620 - (char) -21425, -1397992620 - -15197, (int) seed);
            break;
        }
      } catch (IllegalArgumentException e) {
        throw unwrapException(e);
      }

      int j = i;
      if (flags != 0) {
        switch (j) {
          case 3:
          case 4:
          case 5:
          case 6:
            j = 2;
            break;
          default:
            j = 3;
            break;
        }
      }

      Object[] argValues = new Object[j];
      if (flags != 0) {
        switch (i) {
          case 1:
            argValues[0] = decodeString(1397992620 - (char) -21422, 1397992620 - 28423, (int) seed);
            break;
          case 2:
            argValues[0] = decodeString(1397992620 - (char) -21421, 1397992620 - 24302, (int) seed);
            break;
          case 3:
          case 4:
          case 5:
          case 6:
            argValues[0] = decodeString(1397992620 - (char) -21420, -1397992620 - -(char) -22559, (int) seed);
            break;
          default:
            argValues[0] = decodeString(1397992620 - (char) -21423, -1397992620 - -29524, (int) seed);
            break;
        }
      }

      // Without flags each branch falls through, leaving the last assignment in place.
      switch (i) {
        default:
          argValues[1] = decodeString(1397992620 - (char) -21419, -1397992620 - -(char) -30388, (int) seed);
          if (flags != 0) {
            break;
          }
        case 3:
          argValues[1] = decodeString(1397992620 - (char) -21418, -1397992620 - -(char) -24881, (int) seed);
          if (flags != 0) {
            break;
          }
        case 4:
          argValues[1] = decodeString(1397992620 - (char) -21417, 1397992620 - 17430, (int) seed);
          if (flags != 0) {
            break;
          }
        case 5:
          argValues[1] = decodeString(1397992620 - (char) -21416, -1397992620 - -(char) -31977, (int) seed);
          if (flags != 0) {
            break;
          }
        case 6:
          argValues[1] = decodeString(1397992620 - (char) -21415, 1397992620 - 31197, (int) seed);
          break;
      }

      switch (i) {
        case 3:
        case 4:
        case 5:
        case 6:
          break;
        default:
          argValues[2] = decodeString(1397992620 - (char) -21414, 1397992620 - 21340, (int) seed);
          break;
      }

      String message = String.format(s, argValues);
      RuntimeException error;
      switch (i) {
        case 3:
        case 4:
        case 5:
        case 6:
          error = new IllegalStateException(message);
          break;
        default:
          error = new IllegalArgumentException(message);
          break;
      }
      throw error;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Exception unwrapException(Exception e) {
    return e;
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int i, int key, int seed) {
    int j = (i ^ seed ^ 0xffffc735) & 0xFFFF;
    if (LicenseRecord.decodeCache[j] == null) {
      char[] keyBytes = decodedStrings[j].toCharArray();
      int k;
      switch (keyBytes[0] & 0xff) {
        case 0:
          k = 32;
          break;
        case 1:
          k = 183;
          break;
        case 2:
          k = 227;
          break;
        case 3:
          k = 198;
          break;
        case 4:
          k = 86;
          break;
        case 5:
          k = 247;
          break;
        case 6:
          k = 119;
          break;
        case 7:
          k = 87;
          break;
        case 8:
          k = 142;
          break;
        case 9:
          k = 80;
          break;
        case 10:
          k = 40;
          break;
        case 11:
          k = 250;
          break;
        case 12:
          k = 41;
          break;
        case 13:
          k = 201;
          break;
        case 14:
          k = 78;
          break;
        case 15:
          k = 195;
          break;
        case 16:
          k = 81;
          break;
        case 17:
          k = 120;
          break;
        case 18:
          k = 126;
          break;
        case 19:
          k = 209;
          break;
        case 20:
          k = 155;
          break;
        case 21:
          k = 27;
          break;
        case 22:
          k = 22;
          break;
        case 23:
          k = 60;
          break;
        case 24:
          k = 72;
          break;
        case 25:
          k = 196;
          break;
        case 26:
          k = 131;
          break;
        case 27:
          k = 180;
          break;
        case 28:
          k = 164;
          break;
        case 29:
          k = 182;
          break;
        case 30:
          k = 77;
          break;
        case 31:
          k = 53;
          break;
        case 32:
          k = 79;
          break;
        case 33:
          k = 82;
          break;
        case 34:
          k = 136;
          break;
        case 35:
          k = 9;
          break;
        case 36:
          k = 101;
          break;
        case 37:
          k = 37;
          break;
        case 38:
          k = 129;
          break;
        case 39:
          k = 34;
          break;
        case 40:
          k = 95;
          break;
        case 41:
          k = 156;
          break;
        case 42:
          k = 245;
          break;
        case 43:
          k = 50;
          break;
        case 44:
          k = 230;
          break;
        case 45:
          k = 225;
          break;
        case 46:
          k = 55;
          break;
        case 47:
          k = 139;
          break;
        case 48:
          k = 98;
          break;
        case 49:
          k = 62;
          break;
        case 50:
          k = 219;
          break;
        case 51:
          k = 218;
          break;
        case 52:
          k = 100;
          break;
        case 53:
          k = 253;
          break;
        case 54:
          k = 188;
          break;
        case 55:
          k = 191;
          break;
        case 56:
          k = 147;
          break;
        case 57:
          k = 162;
          break;
        case 58:
          k = 166;
          break;
        case 59:
          k = 26;
          break;
        case 60:
          k = 113;
          break;
        case 61:
          k = 130;
          break;
        case 62:
          k = 109;
          break;
        case 63:
          k = 206;
          break;
        case 64:
          k = 200;
          break;
        case 65:
          k = 240;
          break;
        case 66:
          k = 64;
          break;
        case 67:
          k = 160;
          break;
        case 68:
          k = 118;
          break;
        case 69:
          k = 35;
          break;
        case 70:
          k = 114;
          break;
        case 71:
          k = 92;
          break;
        case 72:
          k = 66;
          break;
        case 73:
          k = 216;
          break;
        case 74:
          k = 16;
          break;
        case 75:
          k = 241;
          break;
        case 76:
          k = 226;
          break;
        case 77:
          k = 135;
          break;
        case 78:
          k = 167;
          break;
        case 79:
          k = 122;
          break;
        case 80:
          k = 243;
          break;
        case 81:
          k = 94;
          break;
        case 82:
          k = 176;
          break;
        case 83:
          k = 43;
          break;
        case 84:
          k = 106;
          break;
        case 85:
          k = 208;
          break;
        case 86:
          k = 210;
          break;
        case 87:
          k = 134;
          break;
        case 88:
          k = 239;
          break;
        case 89:
          k = 115;
          break;
        case 90:
          k = 7;
          break;
        case 91:
          k = 58;
          break;
        case 92:
          k = 192;
          break;
        case 93:
          k = 125;
          break;
        case 94:
          k = 186;
          break;
        case 95:
          k = 158;
          break;
        case 96:
          k = 5;
          break;
        case 97:
          k = 246;
          break;
        case 98:
          k = 54;
          break;
        case 99:
          k = 90;
          break;
        case 100:
          k = 254;
          break;
        case 101:
          k = 111;
          break;
        case 102:
          k = 171;
          break;
        case 103:
          k = 104;
          break;
        case 104:
          k = 56;
          break;
        case 105:
          k = 151;
          break;
        case 106:
          k = 107;
          break;
        case 107:
          k = 12;
          break;
        case 108:
          k = 127;
          break;
        case 109:
          k = 24;
          break;
        case 110:
          k = 97;
          break;
        case 111:
          k = 75;
          break;
        case 112:
          k = 25;
          break;
        case 113:
          k = 67;
          break;
        case 114:
          k = 152;
          break;
        case 115:
          k = 169;
          break;
        case 116:
          k = 121;
          break;
        case 117:
          k = 189;
          break;
        case 118:
          k = 33;
          break;
        case 119:
          k = 207;
          break;
        case 120:
          k = 220;
          break;
        case 121:
          k = 174;
          break;
        case 122:
          k = 128;
          break;
        case 123:
          k = 71;
          break;
        case 124:
          k = 70;
          break;
        case 125:
          k = 36;
          break;
        case 126:
          k = 215;
          break;
        case 127:
          k = 153;
          break;
        case 128:
          k = 181;
          break;
        case 129:
          k = 238;
          break;
        case 130:
          k = 252;
          break;
        case 131:
          k = 149;
          break;
        case 132:
          k = 244;
          break;
        case 133:
          k = 150;
          break;
        case 134:
          k = 161;
          break;
        case 135:
          k = 15;
          break;
        case 136:
          k = 248;
          break;
        case 137:
          k = 255;
          break;
        case 138:
          k = 222;
          break;
        case 139:
          k = 145;
          break;
        case 140:
          k = 11;
          break;
        case 141:
          k = 249;
          break;
        case 142:
          k = 138;
          break;
        case 143:
          k = 178;
          break;
        case 144:
          k = 48;
          break;
        case 145:
          k = 141;
          break;
        case 146:
          k = 13;
          break;
        case 147:
          k = 237;
          break;
        case 148:
          k = 172;
          break;
        case 149:
          k = 223;
          break;
        case 150:
          k = 63;
          break;
        case 151:
          k = 73;
          break;
        case 152:
          k = 8;
          break;
        case 153:
          k = 146;
          break;
        case 154:
          k = 89;
          break;
        case 155:
          k = 105;
          break;
        case 156:
          k = 4;
          break;
        case 157:
          k = 194;
          break;
        case 158:
          k = 184;
          break;
        case 159:
          k = 49;
          break;
        case 160:
          k = 124;
          break;
        case 161:
          k = 61;
          break;
        case 162:
          k = 173;
          break;
        case 163:
          k = 76;
          break;
        case 164:
          k = 234;
          break;
        case 165:
          k = 88;
          break;
        case 166:
          k = 229;
          break;
        case 167:
          k = 233;
          break;
        case 168:
          k = 84;
          break;
        case 169:
          k = 14;
          break;
        case 170:
          k = 157;
          break;
        case 171:
          k = 0;
          break;
        case 172:
          k = 1;
          break;
        case 173:
          k = 132;
          break;
        case 174:
          k = 228;
          break;
        case 175:
          k = 51;
          break;
        case 176:
          k = 30;
          break;
        case 177:
          k = 96;
          break;
        case 178:
          k = 221;
          break;
        case 179:
          k = 31;
          break;
        case 180:
          k = 212;
          break;
        case 181:
          k = 85;
          break;
        case 182:
          k = 203;
          break;
        case 183:
          k = 154;
          break;
        case 184:
          k = 137;
          break;
        case 185:
          k = 168;
          break;
        case 186:
          k = 65;
          break;
        case 187:
          k = 224;
          break;
        case 188:
          k = 190;
          break;
        case 189:
          k = 213;
          break;
        case 190:
          k = 144;
          break;
        case 191:
          k = 10;
          break;
        case 192:
          k = 163;
          break;
        case 193:
          k = 202;
          break;
        case 194:
          k = 214;
          break;
        case 195:
          k = 112;
          break;
        case 196:
          k = 23;
          break;
        case 197:
          k = 39;
          break;
        case 198:
          k = 177;
          break;
        case 199:
          k = 143;
          break;
        case 200:
          k = 108;
          break;
        case 201:
          k = 2;
          break;
        case 202:
          k = 57;
          break;
        case 203:
          k = 19;
          break;
        case 204:
          k = 68;
          break;
        case 205:
          k = 28;
          break;
        case 206:
          k = 175;
          break;
        case 207:
          k = 38;
          break;
        case 208:
          k = 187;
          break;
        case 209:
          k = 123;
          break;
        case 210:
          k = 232;
          break;
        case 211:
          k = 197;
          break;
        case 212:
          k = 251;
          break;
        case 213:
          k = 140;
          break;
        case 214:
          k = 205;
          break;
        case 215:
          k = 148;
          break;
        case 216:
          k = 110;
          break;
        case 217:
          k = 3;
          break;
        case 218:
          k = 6;
          break;
        case 219:
          k = 18;
          break;
        case 220:
          k = 185;
          break;
        case 221:
          k = 20;
          break;
        case 222:
          k = 242;
          break;
        case 223:
          k = 117;
          break;
        case 224:
          k = 45;
          break;
        case 225:
          k = 83;
          break;
        case 226:
          k = 21;
          break;
        case 227:
          k = 159;
          break;
        case 228:
          k = 42;
          break;
        case 229:
          k = 116;
          break;
        case 230:
          k = 44;
          break;
        case 231:
          k = 193;
          break;
        case 232:
          k = 211;
          break;
        case 233:
          k = 236;
          break;
        case 234:
          k = 231;
          break;
        case 235:
          k = 133;
          break;
        case 236:
          k = 235;
          break;
        case 237:
          k = 217;
          break;
        case 238:
          k = 170;
          break;
        case 239:
          k = 103;
          break;
        case 240:
          k = 91;
          break;
        case 241:
          k = 179;
          break;
        case 242:
          k = 46;
          break;
        case 243:
          k = 17;
          break;
        case 244:
          k = 47;
          break;
        case 245:
          k = 69;
          break;
        case 246:
          k = 199;
          break;
        case 247:
          k = 93;
          break;
        case 248:
          k = 52;
          break;
        case 249:
          k = 29;
          break;
        case 250:
          k = 165;
          break;
        case 251:
          k = 204;
          break;
        case 252:
          k = 99;
          break;
        case 253:
          k = 74;
          break;
        case 254:
          k = 59;
          break;
        default:
          k = 102;
          break;
      }

      int charIdx;
      int l = (((charIdx = key ^ seed) & 0xff) - k);
      if (l < 0) {
        l += 256;
      }

      int charIdx2 = (((charIdx & 0xFFFF) >>> 8) - k);
      if (charIdx2 < 0) {
        charIdx2 += 256;
      }

      for (int index = 0; index < keyBytes.length; index++) {
        int parity = index % 2;
        if (parity == 0) {
          keyBytes[index] = (char) (keyBytes[index] ^ l);
          l = ((l >>> 3 | l << 5) ^ keyBytes[index]) & 0xff;
        } else {
          keyBytes[index] = (char) (keyBytes[index] ^ charIdx2);
          charIdx2 = ((charIdx2 >>> 3 | charIdx2 << 5) ^ keyBytes[index]) & 0xff;
        }
      }

      LicenseRecord.decodeCache[j] = new String(keyBytes).intern();
    }
    return LicenseRecord.decodeCache[j];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
