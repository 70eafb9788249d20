/*
 * Walks a JSON byte array with Jackson's streaming JsonParser and reports objects, fields, scalar
 * values and arrays to a JsonHandler, making every step between methods a reflective call. Each
 * call site packs its arguments with MethodInvoker.packArgs, gets its target from
 * MethodInvoker.resolveMethod using a numeric id and a 48-bit key, and unwraps
 * InvocationTargetException so the callee's own exception travels on unchanged. Keys move between
 * methods split into an int for the bits above 32 and two chars for bits 16..31 and 0..15, and are
 * rebuilt on arrival. parseJsonInto opens the parser and hands the first token and root handler
 * on; a handler refusing an end token or a scalar raises ParseAbort, which parseJsonInto swallows.
 */
package com.intellij.ide.licensing;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class JsonTreeWalker {
  /**
   * Splits k XOR a constant into an int and two chars and packs them with the data and context in
   * readEncodedString's parameter order, with a null policy. Worked: a mixed value of
   * 0x000123456789 gives 0x0001 as the int, 0x2345 as the first char and 0x6789 as the second.
   */
  public static Object invokeEncoded(byte[] b, long k, CallContext c) throws Throwable {
    long mixed = k ^ 0x5620cca4f8a4L;
    Object[] args = MethodInvoker.packArgs(
      (int)(mixed >>> 32),
      b,
      (char)((int)(mixed << 32 >>> 48)),
      c,
      (String) null,
      (char)((int)(mixed << 48 >>> 48))
    );
    Method m = MethodInvoker.resolveMethod(-5208355424268174449L, k);
    try {
      // The null receiver means the resolved method must be static; its exceptions are unwrapped
      // below so callers see them directly.
      return m.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Rebuilds the 48-bit key, wraps policy and context in a ValueBox with the parts of one derived
   * key, and passes the box with the data and another key's parts in parseJsonInto's int, byte
   * array, object, char, char order. A String is then read from a field of the returned box.
   */
  public static Object readEncodedString(int id,
                                         byte[] data,
                                         char kHigh,
                                         CallContext context,
                                         String policy,
                                         char policySpecific) throws Throwable {
    // the three key parts are packed back into one 48 bit key
    long k = (long) id << 32 |
             (long) kHigh << 48 >>> 32 |
             (long) policySpecific << 48 >>> 48;
    // XOR with a fixed constant is its own inverse, so k can be recovered from either derived key
    // by repeating the XOR with the same constant.
    long k32 = k ^ 0x18df2f48efaaL;
    int boxHigh = (int)(k32 >>> 32);
    int boxMid = (int)(k32 << 32 >>> 48);
    int boxLow = (int)(k32 << 48 >>> 48);
    long callKey = k ^ 0x7fbbfc64c217L;
    Object[] args = MethodInvoker.packArgs(
      (int)(callKey >>> 32),
      data,
      new ValueBox(boxHigh, policy, context, (char) boxMid, (char) boxLow),
      (char)((int)(callKey << 32 >>> 48)),
      (char)((int)(callKey << 48 >>> 48))
    );
    Method tm5 = MethodInvoker.resolveMethod(5243180527871619381L, k);
    final Object vb;
    try {
      vb = tm5.invoke(null, args);
    } catch (InvocationTargetException e) { throw e.getTargetException(); }
    // The cast throws ClassCastException if the resolved method returns something other than a
    // ValueBox.
    ValueBox box = (ValueBox) vb;
    // The field is looked up by id and key, and its value is cast to String although the method is
    // declared to return Object.
    return (String) MethodInvoker.resolveField(5245692272131545199L, k).get(box);
  }

  /**
   * Derives three keys from id: k0 goes into a new HandlerChain as is, and k1 and k2 are each
   * split into an int and two chars, one set per reflective call. The first call builds on the
   * data and returns a HandlerChain; the second runs on that chain and its result is returned.
   */
  public static Object invokeChain(long id, byte[] data, CallContext context, CallContext... handlers) throws Throwable {
    long k0 = id ^ 0x8d0f309960aL;
    long k1 = id ^ 0x4d0bc68100a0L;
    int kHiA = (int)(k1 >>> 32);
    int kMidA = (int)(k1 << 32 >>> 48);
    int kLowA = (int)(k1 << 48 >>> 48);

    long k2 = id ^ 0x23bed6119c5aL;
    int kHiB = (int)(k2 >>> 32);
    int kMidB = (int)(k2 << 32 >>> 48);
    int kLowB = (int)(k2 << 48 >>> 48);
    Object[] args = MethodInvoker.packArgs(
      kHiA,
      data,
      new HandlerChain(handlers, k0, context),
      (char)kMidA,
      (char)kLowA
    );
    // The argument order matches parseJsonInto's parameters, with the chain in the handler slot.
    Method m = MethodInvoker.resolveMethod(-8469944505205935230L, id);
    Object hh;
    try {
      hh = m.invoke(null, args);
    } catch (InvocationTargetException e2) { throw e2.getTargetException(); }
    HandlerChain chain = (HandlerChain) hh;
    Object[] args2 = MethodInvoker.packArgs(kHiB, (char)kMidB, (char)kLowB);
    // The chain is the receiver here, so the resolved method is an instance method taking the
    // three parts of k2.
    Method call = MethodInvoker.resolveMethod(-8468162149398968580L, id);
    try {
      return call.invoke(chain, args2);
    } catch (InvocationTargetException e3) { throw e3.getTargetException(); }
  }

  private static JsonHandler parseJsonInto(int id, byte[] data, JsonHandler root, char kHigh, char kLow) throws Throwable {
    long k = (long)id << 32 | (long)kHigh << 48 >>> 32 | (long)kLow << 48 >>> 48;
    long k2 = k ^ 0x1750f2d27466L;
    int walkHigh = (int)(k2 >>> 32);
    int walkMid = (int)(k2 << 32 >>> 48);
    int walkLow = (int)(k2 << 48 >>> 48);
    // A zero primary flag skips the walk entirely, leaving root as it came in.
    int flag = ControlFlags.primary();
    try {
      JsonParser p = new JsonFactory().createParser(data);
      if (flag != 0) {
        try {
          // nextToken returns null for input without tokens, in which case no walker runs.
          if (p.nextToken() != null) {
            // Packed in walkValue's parameter order: a null target name, the parts of k2, the
            // parser on its first token and the root handler.
            Object[] args = MethodInvoker.packArgs(null, walkHigh, (char)walkMid, p, (char)walkLow, root);
            Method m = MethodInvoker.resolveMethod(-8440991463621491215L, k);
            try {
              m.invoke(null, args);
            } catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
        } catch (Throwable e) {
          // On failure the parser is closed here only for a positive id; a failure while closing
          // is attached as suppressed, and the original exception is rethrown.
          if (id > 0) {
            try {
              p.close();
            } catch (Throwable closeFailure) {
              e.addSuppressed(closeFailure);
            }
          }
          throw e;
        }
      }
      // A ParseAbort raised anywhere inside the outer try bypasses this close and is swallowed by
      // the catch below, ending the walk quietly.
      p.close();
    } catch (ParseAbort abort) {
      // the handler stopped the walk
    }
    // The same handler that was passed in is returned, whether the walk completed, was aborted or
    // never ran.
    return root;
  }

  /**
   * Handles a value expected to be an object: asks the handler whether to enter it, walks or skips
   * its fields, then asks the handler to accept the closing brace. k is rebuilt from its three
   * parts and four per-step keys are derived from it by XOR.
   */
  private static void walkValue(String target, int kHigh, char kMid, JsonParser p, char kLow, JsonHandler h)
    throws IOException {
    try {
      long k = (long)kHigh << 32 | (long)kMid << 48 >>> 32 | (long)kLow << 48 >>> 48;
      long kObj = k ^ 0x389e6c451b0bL;
      long kObj2 = k ^ 0x169365f43df8L;
      long kEnd = k ^ 0x15246706c2c5L;
      long kUnexpected = k ^ 0x6aa0276c59e3L;
      int flag = ControlFlags.secondary();
      JsonToken t = p.currentToken();
      // Any other token, or a nonzero secondary flag, drops to the unexpected-token report at the
      // end.
      if (flag == 0 && t == JsonToken.START_OBJECT) {
        Object[] args = MethodInvoker.packArgs(
          target,
          kObj
        );
        Method m = MethodInvoker.resolveMethod(-91032948124243169L, k);
        boolean handled;
        try {
          // The result is unboxed, so the handler method must return a Boolean; true walks the
          // fields, false skips the whole object.
          handled = (boolean) m.invoke(h, args);
        } catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (handled) {
          // Moves off START_OBJECT so the field walker starts on the first FIELD_NAME, or on
          // END_OBJECT for an empty object; the arguments follow walkObjectFields' order.
          p.nextToken();
          Object[] args2 = MethodInvoker.packArgs(p, h, kObj2);
          Method m2 = MethodInvoker.resolveMethod(-90950109665975816L, k);
          try {
            m2.invoke(null, args2);
          } catch (InvocationTargetException e2) { throw e2.getTargetException(); }
        } else {
          // skip object
          p.skipChildren();
        }
        // skipChildren leaves the parser on the matching END_OBJECT, and walkObjectFields returns
        // on it when its flag is zero.
        t = p.currentToken();
        // char is unsigned, so this holds only when kMid is zero; the end check is then skipped
        // and the parser stays on END_OBJECT.
        if (kMid <= '\0') {
          return;
        }
        if (t == JsonToken.END_OBJECT) {
          Object[] args3 = MethodInvoker.packArgs(
            target,
            kEnd
          );
          Method m3 = MethodInvoker.resolveMethod(-90327235134476166L, k);
          boolean handled2;
          try {
            handled2 = (boolean) m3.invoke(h, args3);
          } catch (InvocationTargetException e3) { throw e3.getTargetException(); }
          // Acceptance moves past END_OBJECT for the caller; refusal throws ParseAbort, which
          // unwinds every walker up to parseJsonInto.
          if (handled2) {
            p.nextToken();
            return;
          }
          throw new ParseAbort();
        }
      }
      // The arguments follow reportUnexpectedToken's order.
      Object[] args4 = MethodInvoker.packArgs(
        t,
        kUnexpected
      );
      Method m4 = MethodInvoker.resolveMethod(-90272428557920208L, k);
      try {
        m4.invoke(null, args4);
      } catch (InvocationTargetException e4) { throw e4.getTargetException(); }
    } catch (Throwable thrown) {
      // sneakyThrow rethrows the original throwable, checked or not, even though only IOException
      // is declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Walks the fields of an object whose START_OBJECT was already consumed, passing each value on
   * in walkScalarField's parameter order with key k1.
   */
  private static void walkObjectFields(JsonParser p, JsonHandler h, long k) throws IOException {
    try {
      long k1 = k ^ 0x3fed890f14faL;
      long k2 = k ^ 0x7c334298641bL;
      int flag = ControlFlags.secondary();
      // The body runs at least once; with a nonzero flag, continue jumps to the condition and the
      // loop ends after one pass.
      do {
        JsonToken t = p.currentToken();
        if (t == JsonToken.FIELD_NAME) {
          String field = p.currentName();
          // Steps from FIELD_NAME onto its value; the value walker has to leave the parser on the
          // next FIELD_NAME or END_OBJECT for the loop to go on.
          p.nextToken();
          Object[] args = MethodInvoker.packArgs(k1, (String) field, p, h);
          Method m = MethodInvoker.resolveMethod(-4375344666843840498L, k);
          try {
            m.invoke((Object) null, args);
          } catch (InvocationTargetException e) { throw e.getTargetException(); }
          // A positive k with a nonzero flag returns right after the first field.
          if (k > 0 && flag != 0) {
            return;
          }
          continue;
        }
        // object end
        if (flag == 0 && (t == JsonToken.END_OBJECT || k > 0 && t == JsonToken.END_ARRAY))
          return;
        // any other token inside an object is reported
        Object[] args80 = MethodInvoker.packArgs(t, k2);
        // Any other token goes with k2 to a method in reportUnexpectedToken's order; with a zero
        // flag the loop then looks at the current token again.
        Method m80 = MethodInvoker.resolveMethod(-4375423890797681208L, k);
        try {
          m80.invoke(null, args80);
        } catch (InvocationTargetException e80) { throw e80.getTargetException(); }
      } while (flag == 0);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dispatches one value by its token: scalars go to the handler with field name and text, objects
   * to walkValue, arrays to walkArrayElements, anything else to a failure message. direct is true
   * only when the secondary flag is zero and k is not negative.
   */
  private static void walkScalarField(long k, String targetField, JsonParser p, JsonHandler h) throws IOException {
    try {
      long k2 = k ^ 0x25a625b1bc03L;
      int scalarHigh = (int)(k2 >>> 32);
      int scalarMid = (int)(k2 << 32 >>> 48);
      int scalarLow = (int)(k2 << 48 >>> 48);
      long k3 = k ^ 0x297eecfb2902L;
      int objectHigh = (int)(k3 >>> 32);
      int objectMid = (int)(k3 << 32 >>> 48);
      int objectLow = (int)(k3 << 48 >>> 48);
      long k4 = k ^ 0x15d55d50eaa1L;
      int flag = ControlFlags.secondary();
      JsonToken t = p.currentToken();
      boolean direct = flag == 0 && k >= 0;
      if (flag == 0 && t.isScalarValue()) {
        // getText hands numbers, booleans and null over as their text.
        Object[] args = MethodInvoker.packArgs(scalarHigh, (char)scalarMid, targetField, p.getText(), (char)scalarLow);
        Method m = MethodInvoker.resolveMethod(-2900324115064003679L, k);
        boolean keep;
        try {
          keep = (boolean) m.invoke(h, args);
        } catch (InvocationTargetException e) { throw e.getTargetException(); }
        // true consumes the scalar so the caller sees the next field or END_OBJECT; false raises
        // ParseAbort.
        if (keep) {
          p.nextToken();
          return;
        }
        throw new ParseAbort();
      }
      if (direct && t == JsonToken.START_OBJECT) {
        // Packed in walkValue's order, with the field name as target and the parts of k3 as its
        // key.
        Object[] args2 = MethodInvoker.packArgs(targetField, objectHigh, (char) objectMid, p, (char) objectLow, h);
        Method m2 = MethodInvoker.resolveMethod(-2900409615238440811L, k);
        try {
          m2.invoke(null, args2);
        } catch (InvocationTargetException e2) { throw e2.getTargetException(); }
        return;
      }
      // without the direct path an object token goes to the array walker
      if (t == (direct ? JsonToken.START_ARRAY : JsonToken.START_OBJECT)) {
        // walkArrayElements XORs the same constant into kElem, so kElem there equals this k again:
        // elements are walked with the key of the field holding the array.
        Object[] args3 = MethodInvoker.packArgs(targetField, p, k4, h);
        Method m3 = MethodInvoker.resolveMethod(-2900855631175812768L, k);
        try {
          m3.invoke(null, args3);
        } catch (InvocationTargetException e3) { throw e3.getTargetException(); }
        // With a nonzero flag execution falls through to the failure message even after the array
        // walk.
        if (flag == 0) {
          return;
        }
      }
      // don't accept
      String s80 = t.name();
      // The message is a decoded table entry followed by the token's enum name, passed alone in
      // failParse's parameter order.
      Object[] args80 = MethodInvoker.packArgs(decodeString(86506200 + (char)-31284, -86506200 + -(char)-26804, (int)k) + s80);
      Method um = MethodInvoker.resolveMethod(-2900764202319242841L, k);
      try {
        um.invoke(null, args80);
      } catch (InvocationTargetException e8) { throw e8.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Walks an array: asks the handler with kObj and the array name whether to enter, walks each
   * element or skips the array, then asks the handler to accept END_ARRAY.
   */
  private static void walkArrayElements(String arrayName, JsonParser p, long k, JsonHandler h) throws IOException {
    try {
      long kObj = k ^ 0x1fc0bb1b74d8L;
      long kElem = k ^ 0x15d55d50eaa1L;
      long kArr = k ^ 0x2ee114998cceL;
      int endHigh = (int)(kArr >>> 32);
      int endMid = (int)(kArr << 32 >>> 48);
      int endLow = (int)(kArr << 48 >>> 48);
      long kUnexpected = k ^ 0x560b96c79a40L;
      int flag = ControlFlags.primary();
      JsonToken t = p.currentToken();
      // Any other token, or a zero primary flag, goes straight to the unexpected-token report.
      if (flag != 0 && t == JsonToken.START_ARRAY) {
        Object[] args = MethodInvoker.packArgs(kObj, (String) arrayName);
        Method m = MethodInvoker.resolveMethod(4403617559485241338L, k);
        boolean handled;
        try {
          handled = (boolean) m.invoke(h, args);
        } catch (InvocationTargetException e) { throw e.getTargetException(); }
        if (handled) {
          p.nextToken(); // consume START_ARRAY
          // The loop ends only when an element walk leaves the parser on END_ARRAY, so each
          // element call must advance it; an empty array ends it at once.
          while (p.currentToken() != JsonToken.END_ARRAY) {
            // Elements use walkScalarField's order with a null field name, so nested values are
            // dispatched like field values.
            Object[] args6 = MethodInvoker.packArgs(kElem, (String) null, p, h);
            Method m6 = MethodInvoker.resolveMethod(4403549626234338901L, k);
            try {
              m6.invoke(null, args6);
            } catch (InvocationTargetException e6) { throw e6.getTargetException(); }
          }
        } else {
          // skipChildren moves from START_ARRAY to its matching END_ARRAY, passing over nested
          // content.
          p.skipChildren();
        }
        t = p.currentToken();
        // With k zero or negative the end is not confirmed and the parser stays on END_ARRAY.
        if (k <= 0) {
          return;
        }
        if (t == JsonToken.END_ARRAY) {
          Object[] args3 = MethodInvoker.packArgs(
            endHigh,
            (char) endMid,
            (char) endLow,
            (String) arrayName
          );
          Method m3 = MethodInvoker.resolveMethod(4403735436211462340L, k);
          boolean handled2;
          try {
            handled2 = (boolean) m3.invoke(h, args3);
          } catch (InvocationTargetException e3) { throw e3.getTargetException(); }
          // Acceptance moves past END_ARRAY; refusal throws ParseAbort.
          if (handled2) {
            p.nextToken();
            return;
          }
          throw new ParseAbort();
        }
      }
      // unexpected token
      Object[] args80 = MethodInvoker.packArgs(t, kUnexpected);
      // Reached when the entry test fails or the token after the elements is not END_ARRAY;
      // arguments follow reportUnexpectedToken's order.
      Method m80 = MethodInvoker.resolveMethod(4403523315614931859L, k);
      try {
        m80.invoke(null, args80);
      } catch (InvocationTargetException e8) { throw e8.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Appends the token's enum name to a decoded table entry and passes the message alone in
   * failParse's parameter order.
   */
  private static void reportUnexpectedToken(JsonToken t, long k) throws IOException {
    try {
      String s80 = t.name();
      Object[] args80 = MethodInvoker.packArgs(decodeString(-826265280 - 16636, -826265280 - 30689, (int)k) + s80);
      Method um80 = MethodInvoker.resolveMethod(-6386340059343165114L, k);
      try {
        um80.invoke(null, args80);
      } catch (InvocationTargetException e9) { throw e9.getTargetException(); }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void failParse(String s) throws IOException {
    // Never returns normally; the message becomes the exception's detail.
    throw new JsonSyntaxException(s);
  }

  /**
   * Returns the given throwable unchanged.
   */
  private static Throwable passThrough(Throwable t) {
    return t;
  }

  /**
   * encodedStrings holds the entries unpacked by the static initializer; decodedStrings caches
   * each entry's decoded form by the same index.
   */
  private static final String[] encodedStrings, decodedStrings;

  /**
   * Decodes and caches an entry of the string table.
   */
  private static String decodeString(int str, int sid, int k) {
    // The index is the low 16 bits of str ^ k ^ 0x5393; once cached, an entry is returned as is,
    // whatever sid and k later calls pass.
    int i = (str ^ k ^ 0x5393) & 0xffff;
    if (decodedStrings[i] == null) {
      char[] chars = encodedStrings[i].toCharArray();
      // The low byte of the entry's first char selects offset2.
      int offset2 = switch (chars[0] & 0xff) {
               case 0 -> 237;
               case 1 -> 3;
               case 2 -> 178;
               case 3 -> 62;
               case 4 -> 24;
               case 5 -> 150;
               case 6 -> 97;
               case 7 -> 205;
               case 8 -> 134;
               case 9 -> 248;
               case 10 -> 79;
               case 11 -> 249;
               case 12 -> 243;
               case 13 -> 157;
               case 14 -> 112;
               case 15 -> 59;
               case 16 -> 206;
               case 17 -> 135;
               case 18 -> 198;
               case 19 -> 184;
               case 20 -> 54;
               case 21 -> 155;
               case 22 -> 190;
               case 23 -> 123;
               case 24 -> 88;
               case 25 -> 193;
               case 26 -> 14;
               case 27 -> 143;
               case 28 -> 116;
               case 29 -> 102;
               case 30 -> 196;
               case 31 -> 168;
               case 32 -> 138;
               case 33 -> 69;
               case 34 -> 41;
               case 35 -> 132;
               case 36 -> 172;
               case 37 -> 232;
               case 38 -> 12;
               case 39 -> 20;
               case 40 -> 121;
               case 41 -> 93;
               case 42 -> 225;
               case 43 -> 29;
               case 44 -> 109;
               case 45 -> 209;
               case 46 -> 66;
               case 47 -> 60;
               case 48 -> 182;
               case 49 -> 30;
               case 50 -> 26;
               case 51 -> 96;
               case 52 -> 103;
               case 53 -> 211;
               case 54 -> 28;
               case 55 -> 111;
               case 56 -> 32;
               case 57 -> 72;
               case 58 -> 67;
               case 59 -> 125;
               case 60 -> 183;
               case 61 -> 104;
               case 62 -> 226;
               case 63 -> 240;
               case 64 -> 234;
               case 65 -> 141;
               case 66 -> 51;
               case 67 -> 77;
               case 68 -> 139;
               case 69 -> 38;
               case 70 -> 31;
               case 71 -> 208;
               case 72 -> 242;
               case 73 -> 39;
               case 74 -> 199;
               case 75 -> 94;
               case 76 -> 165;
               case 77 -> 227;
               case 78 -> 156;
               case 79 -> 105;
               case 80 -> 200;
               case 81 -> 85;
               case 82 -> 188;
               case 83 -> 231;
               case 84 -> 61;
               case 85 -> 25;
               case 86 -> 9;
               case 87 -> 201;
               case 88 -> 42;
               case 89 -> 87;
               case 90 -> 229;
               case 91 -> 75;
               case 92 -> 149;
               case 93 -> 133;
               case 94 -> 63;
               case 95 -> 117;
               case 96 -> 191;
               case 97 -> 76;
               case 98 -> 146;
               case 99 -> 115;
               case 100 -> 177;
               case 101 -> 16;
               case 102 -> 254;
               case 103 -> 11;
               case 104 -> 176;
               case 105 -> 163;
               case 106 -> 159;
               case 107 -> 217;
               case 108 -> 124;
               case 109 -> 74;
               case 110 -> 15;
               case 111 -> 2;
               case 112 -> 119;
               case 113 -> 147;
               case 114 -> 5;
               case 115 -> 47;
               case 116 -> 80;
               case 117 -> 131;
               case 118 -> 45;
               case 119 -> 173;
               case 120 -> 161;
               case 121 -> 81;
               case 122 -> 181;
               case 123 -> 90;
               case 124 -> 22;
               case 125 -> 53;
               case 126 -> 128;
               case 127 -> 235;
               case 128 -> 91;
               case 129 -> 70;
               case 130 -> 170;
               case 131 -> 58;
               case 132 -> 100;
               case 133 -> 10;
               case 134 -> 244;
               case 135 -> 220;
               case 136 -> 241;
               case 137 -> 71;
               case 138 -> 118;
               case 139 -> 233;
               case 140 -> 154;
               case 141 -> 251;
               case 142 -> 137;
               case 143 -> 64;
               case 144 -> 224;
               case 145 -> 218;
               case 146 -> 166;
               case 147 -> 21;
               case 148 -> 92;
               case 149 -> 0;
               case 150 -> 230;
               case 151 -> 162;
               case 152 -> 57;
               case 153 -> 65;
               case 154 -> 219;
               case 155 -> 55;
               case 156 -> 4;
               case 157 -> 120;
               case 158 -> 13;
               case 159 -> 195;
               case 160 -> 6;
               case 161 -> 185;
               case 162 -> 210;
               case 163 -> 73;
               case 164 -> 164;
               case 165 -> 48;
               case 166 -> 194;
               case 167 -> 56;
               case 168 -> 46;
               case 169 -> 152;
               case 170 -> 78;
               case 171 -> 44;
               case 172 -> 204;
               case 173 -> 239;
               case 174 -> 89;
               case 175 -> 175;
               case 176 -> 114;
               case 177 -> 247;
               case 178 -> 98;
               case 179 -> 17;
               case 180 -> 192;
               case 181 -> 99;
               case 182 -> 151;
               case 183 -> 95;
               case 184 -> 221;
               case 185 -> 140;
               case 186 -> 187;
               case 187 -> 144;
               case 188 -> 214;
               case 189 -> 84;
               case 190 -> 101;
               case 191 -> 180;
               case 192 -> 18;
               case 193 -> 50;
               case 194 -> 37;
               case 195 -> 153;
               case 196 -> 189;
               case 197 -> 145;
               case 198 -> 158;
               case 199 -> 107;
               case 200 -> 126;
               case 201 -> 148;
               case 202 -> 68;
               case 203 -> 142;
               case 204 -> 52;
               case 205 -> 169;
               case 206 -> 255;
               case 207 -> 122;
               case 208 -> 86;
               case 209 -> 174;
               case 210 -> 34;
               case 211 -> 23;
               case 212 -> 202;
               case 213 -> 40;
               case 214 -> 250;
               case 215 -> 27;
               case 216 -> 207;
               case 217 -> 171;
               case 218 -> 216;
               case 219 -> 19;
               case 220 -> 110;
               case 221 -> 113;
               case 222 -> 245;
               case 223 -> 246;
               case 224 -> 215;
               case 225 -> 49;
               case 226 -> 106;
               case 227 -> 213;
               case 228 -> 167;
               case 229 -> 35;
               case 230 -> 197;
               case 231 -> 253;
               case 232 -> 108;
               case 233 -> 36;
               case 234 -> 130;
               case 235 -> 160;
               case 236 -> 82;
               case 237 -> 8;
               case 238 -> 33;
               case 239 -> 238;
               case 240 -> 203;
               case 241 -> 228;
               case 242 -> 222;
               case 243 -> 136;
               case 244 -> 129;
               case 245 -> 7;
               case 246 -> 236;
               case 247 -> 43;
               case 248 -> 212;
               case 249 -> 127;
               case 250 -> 179;
               case 251 -> 223;
               case 252 -> 1;
               case 253 -> 83;
               case 254 -> 186;
                 default -> 252;
        };
      // Two running keys start from the low and high byte of sid ^ k, each reduced by offset2 and
      // wrapped into 0..255. Worked: mix 0x1234 with offset2 64 gives 52 - 64 = -12, wrapped to
      // 244, and 18 - 64 = -46, wrapped to 210.
      int mix = sid ^ k;
      int fDataOffset = (mix & 0xFF) - offset2;
      if (fDataOffset < 0)
        fDataOffset += 256;
      int offset = ((mix & 0xFFFF) >>> 8) - offset2;
      if (offset < 0)
        offset += 256;
      // Even positions use the first key, odd ones the second; each key then becomes itself
      // rotated right by three within eight bits, XORed with the char just produced, so every
      // output char depends on the earlier ones of its parity.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ fDataOffset);
          fDataOffset = ((fDataOffset >>> 3 | fDataOffset << 5) ^ chars[j]) & 0xFF;
        } else {
          chars[j] = (char) (chars[j] ^ offset);
          offset = ((offset >>> 3 | offset << 5) ^ chars[j]) & 0xFF;
        }
      }
      // Interning lets equal results share one instance, and the cache makes decoding run once per
      // index.
      decodedStrings[i] = new String(chars).intern();
    }
    return decodedStrings[i];
  }

  /**
   * The cast to T is unchecked and erased, so the throwable leaves unchanged without being
   * declared; the RuntimeException return type only lets callers write throw sneakyThrow(x), and
   * no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // unpacks the length-prefixed chunks of the string table
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length is set here; each later length is read from the char just before
    // its chunk.
    char chunkLength = '\u0011';
    // Starting at -1 makes the increment at the loop top land on 0, and later steps over each
    // length char.
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // The key repeats every seven chars within a chunk, and each char is XORed with 93 ^ key.
        int key = switch (index % 7) {
          case 0 -> 124;
          case 1 -> 120;
          case 2 -> 30;
          case 3 -> 90;
          case 4 -> 116;
          case 5 -> 124;
          default -> 97;
        };
        chars[index] = (char) (chars[index] ^ (93 ^ key));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // The loop stops once position reaches the end of packed; otherwise the char there gives the
      // next chunk's length.
      if (position >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(position);
    }
    encodedStrings = decoded;
    // The cache has the same two slots, each left null until decodeString fills it.
    decodedStrings = new String[2];
  }
}
