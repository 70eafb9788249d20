package com.intellij.ide.licensing;

import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringHelper {
  private static final String datePattern;

  static {
    // XOR-decodes the pattern; a string of at most one character is decoded before the length check
    char[] chars = "".toCharArray();
    int index = 0;
    boolean checkLength = chars.length > 1;
    while (!checkLength || index < chars.length) {
      int key;
      switch (index % 7) {
        case 0:
          key = 46;
          break;
        case 1:
          key = 5;
          break;
        case 2:
          key = 117;
          break;
        case 3:
          key = 28;
          break;
        case 4:
          key = 115;
          break;
        case 5:
          key = 100;
          break;
        default:
          key = 89;
          break;
      }
      chars[index] = (char) (chars[index] ^ (49 ^ key));
      index++;
      checkLength = true;
    }
    datePattern = new String(chars).intern();
  }

  public static int readLength(String paramString, long paramLong) {
    int gate = GuardFlags.primary();
    try {
      if (paramLong >= 0L && gate != 0) {
        if (paramString == null) {
          return -1;
        }
      }
      int length = paramString.length();
      int minLength = gate;
      if (paramLong > 0L) {
        if (minLength == 0)
          return length;
        minLength = 20;
      }
      if (length >= minLength)
        return Integer.parseInt(paramString, 0, 2, 10);
    } catch (Throwable throwable) {
      return -1;
    }
    return -1;
  }

  public static Date parseDate(long paramLong, String paramString) {
    int gate = GuardFlags.secondary();
    try {
      if (gate == 0) {
        if (paramString == null) {
          return null;
        }
      }
      if (paramString.length() < 20)
        return null;
      return new SimpleDateFormat(datePattern, Locale.ENGLISH).parse(paramString.substring(2, 10));
    } catch (Throwable throwable) {
      return null;
    }
  }

  public static char charAtOffset10(String paramString, long paramLong) {
    int gate = GuardFlags.primary();
    try {
      if (paramLong >= 0L && gate != 0) {
        if (paramString == null) {
          return '-';
        }
      }
      int length = paramString.length();
      int minLength = gate;
      if (paramLong >= 0L) {
        if (minLength == 0)
          return (char) length;
        minLength = 20;
      }
      if (length >= minLength)
        return paramString.charAt(10);
      return '-';
    } catch (Throwable throwable) {
      return '-';
    }
  }

  public static char charAtOffset12(String paramString, int millis, char ch, char flag) {
    long packedKey = (long) millis << 32 | (long) ch << 48 >>> 32 | (long) flag << 48 >>> 48;
    int gate = GuardFlags.secondary();
    try {
      if (gate == 0) {
        if (paramString == null) {
          return '-';
        }
      }
      int length = paramString.length();
      int minLength = gate;
      if (flag > '\0') {
        if (minLength != 0)
          return (char) length;
        minLength = 20;
      }
      if (length >= minLength)
        return paramString.charAt(12);
      return '-';
    } catch (Throwable throwable) {
      return '-';
    }
  }

  public static char charAtOffset20(int millis, String paramString, char ch, char flag) {
    long packedKey = (long) millis << 32 | (long) ch << 48 >>> 32 | (long) flag << 48 >>> 48;
    int gate = GuardFlags.secondary();
    try {
      if (gate == 0) {
        if (paramString == null) {
          return '-';
        }
      }
      int length = paramString.length();
      int minLength = gate;
      if (flag > '\0') {
        if (minLength != 0)
          return (char) length;
        minLength = 21;
      }
      if (length >= minLength)
        return paramString.charAt(20);
      return '-';
    } catch (Throwable throwable) {
      return '-';
    }
  }

  public static String decodeText(long l1, String encodedString) {
    try {
      long lengthKey = l1 ^ 0x6F31E832AC84L;
      long dateKey = l1 ^ 0x3777E77F8244L;
      int gate = GuardFlags.primary();
      Object value = encodedString;
      if (gate != 0) {
        // reflective check whose result must be at least 1
        Object[] lengthArgs = MethodInvoker.args(value, lengthKey);
        Method lengthCheck = MethodInvoker.method(-6095361459601418843L, l1);
        int result;
        try {
          result = (Integer) lengthCheck.invoke(null, lengthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (result < 1)
          return null;
        value = encodedString;
      }
      if (l1 >= 0L) {
        if (gate == 0)
          return (String) value;
        Object[] dateArgs = MethodInvoker.args(dateKey, value);
        Method dateParser = MethodInvoker.method(-5999431096251504315L, l1);
        try {
          value = dateParser.invoke(null, dateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Date date = (Date) value;
      if (date == null)
        return null;
      return encodedString;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
