package com.jetbrains.cipher;

import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.ls.DateFormats;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads response objects from XML and writes them back to XML.
 * Most steps are dispatched through reflective method and field lookups.
 */
public class XmlResponseCodec {

  /**
   * Built once in the static initializer from a count of 1, a DefaultFactory and the key combined
   * at the top of that initializer.
   */
  private static final Lazy2<DocumentBuilder> documentBuilderHolder;
  /**
   * Maps each class's simple name to the class itself for sixteen value types, so primitive and
   * boxed forms get separate keys, for example long and Long. All sixteen simple names differ,
   * which Collectors.toMap requires, since a repeated key would make it throw
   * IllegalStateException while the class initializes.
   */
  private static final Map<String, Class<?>> classesByName;
  /**
   * Holds the thirteen encoded entries unpacked by the static initializer; decodeString reads one
   * entry by slot number and never writes here.
   */
  private static final String[] stringTable;
  /**
   * Parallel to stringTable: slot i stays null until decodeString first decodes entry i, and the
   * interned result is reused on every later call for that slot.
   */
  private static final String[] decodedCache;

  // Unpacks the encoded string table: two packed blocks, each chunk prefixed by its length.
  static {
    // Combined once here and handed only to the Lazy2 constructor below; the unpacking loop does
    // not use it.
    long key = 0x6e098bfb0c11L ^ 0x19ed43daaafbL;
    // Sized for exactly thirteen chunks. count advances once per chunk across both blocks, so the
    // packed data must yield no more than thirteen chunks in total.
    String[] table = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    // Length of the first chunk; each later length is stored as the single character that directly
    // follows the previous chunk.
    char chunkLength = '\u001a';
    // Starts one before the data because the loop increments before reading. With a first chunk of
    // 26 characters, that chunk covers positions 0 to 25, offset then lands on 26 where the next
    // length character sits, and the next increment starts the second chunk at 27.
    int offset = -1;
    // XOR key for the first block; the second block switches to 25.
    int xorKey = 123;
    boolean lastBlock = false;
    // Runs once per chunk and leaves only after the second block is exhausted.
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Each character is XORed with xorKey combined with one of seven masks chosen by its
        // position modulo 7, so the masks repeat every seven characters. In the first block,
        // position 0 uses 123 ^ 76 = 55, and position 9 falls on mask 59, giving 123 ^ 59 = 64.
        switch (index % 7) {
          case 0:
            mask = 76;
            break;
          case 1:
            mask = 74;
            break;
          case 2:
            mask = 59;
            break;
          case 3:
            mask = 123;
            break;
          case 4:
            mask = 111;
            break;
          case 5:
            mask = 55;
            break;
          default:
            mask = 16;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal unpacked chunks share one instance.
      table[count++] = new String(chars).intern();
      offset += chunkLength;
      // More data remains in this block, so the character at offset gives the length of the next
      // chunk.
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // Both blocks are done; this is the loop's only exit.
      if (lastBlock) {
        break;
      }
      // Switches to the second block with its own first chunk length, the character '4' (52), and
      // XOR key 25, and marks it as the last block.
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '4';
      offset = -1;
      xorKey = 25;
      lastBlock = true;
    }
    stringTable = table;
    // Same size as stringTable, so each slot has one cache cell.
    decodedCache = new String[13];
    documentBuilderHolder = new Lazy2<>(1, new DefaultFactory(), key);
    classesByName = Stream.<Class<?>>of(
        String.class, long.class, Long.class, int.class, Integer.class, short.class, Short.class, float.class, Float.class,
        double.class, Double.class, byte.class, Byte.class, boolean.class, Boolean.class, Date.class
      ).collect(Collectors.toMap(Class::getSimpleName, Function.identity()));
  }

  // Parses the XML with a decoded second argument.
  public static Object callStaticMethod(String methodSignature, long key) {
    try {
      // The arguments are the caller's signature string, a string from decodeString whose slot
      // depends on the low 32 bits of key, and key XORed with a constant. The method found for the
      // fixed id and key is static, as the null receiver shows.
      Object[] arguments = MethodInvoker.args(methodSignature,
          decodeString(-1142930400 - -(char) -5921, -1142799330 + -(char) -9710, (int) key), key ^ 0x6f74b451489L);
      Method method = MethodInvoker.method(-1748785212522995749L, key);
      try {
        return method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the invoked method's own exception. The
        // outer catch hands every Throwable to rethrow, which throws it unchanged and without
        // wrapping; the same pattern guards every reflective call below.
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Parses the XML with a pooled document builder and reads the root element.
  public static Object parseXmlAndCall(String jsonString, String methodSignature, long key) {
    try {
      // Each step gets its own key, formed by XORing the caller's key with a fixed constant, while
      // every lookup uses the caller's key itself. Changing a constant changes what the invoked
      // method receives, not which method is found.
      long acquireKey = key ^ 0x193e931f153bL;
      long builderKey = key ^ 0x7b65657570fbL;
      long releaseKey = key ^ 0x1f48b60ffc3fL;
      long readKey = key ^ 0x53f7a1357860L;
      try {
        // Reads a static field (null receiver); its value is the receiver for the acquire call
        // below.
        Object documentBuilderInstance = MethodInvoker.field(-922426454433762195L, key).get(null);
        Object[] arguments = MethodInvoker.args(acquireKey);
        Method method = MethodInvoker.method(-922478942127946587L, key);
        BuilderLease lease;
        try {
          // The acquired object must be a BuilderLease, or the cast throws ClassCastException,
          // which the catch at the end wraps.
          lease = (BuilderLease) method.invoke(documentBuilderInstance, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Document doc;
        try {
          Object[] arguments1 = MethodInvoker.args(builderKey);
          Method method1 = MethodInvoker.method(-922872695382576475L, key);
          Object object;
          try {
            // The lease supplies the DocumentBuilder. The input is read as characters through a
            // StringReader, so no byte-level encoding detection takes place.
            object = method1.invoke(lease, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // parse throws SAXException on malformed input. After the finally block runs, that
          // exception reaches the catch at the end and becomes a RuntimeException.
          doc = ((DocumentBuilder) object).parse(new InputSource(new StringReader(jsonString)));
        } finally {
          // Releasing in finally returns the lease whether or not parsing succeeded. If the
          // release call itself throws, that exception replaces any parse failure.
          Object[] arguments1 = MethodInvoker.args(releaseKey);
          Method method1 = MethodInvoker.method(-922893405315859693L, key);
          try {
            method1.invoke(lease, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The root element and the caller's signature go to a static method whose result is
        // returned as is. The argument shape (long, Element, String) matches readElement's
        // parameter list.
        Object[] arguments1 = MethodInvoker.args(readKey, doc.getDocumentElement(), methodSignature);
        Method method1 = MethodInvoker.method(-921445319627191101L, key);
        try {
          return method1.invoke(null, arguments1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Rebuilds an object from one element. The element name selects the class; a simple type is
   * parsed from the element's text and returned directly. Any other class is instantiated with its
   * no-argument constructor and filled property by property from child elements with matching
   * names, recursing for nested elements and collection items. fnName goes unchanged to the
   * class-name resolver and to every recursive call.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static Object readElement(long key, Element element, String fnName) throws ClassNotFoundException,
      InstantiationException, IllegalAccessException, InvocationTargetException {
    try {
      long simpleKey = key ^ 0x5c2ba6cf3483L;
      long textKey = key ^ 0x34706d7cd5b0L;
      long parseKey = key ^ 0x1bd1cc056bf2L;
      // parseKey is split into a high int, a middle 16-bit part and a low 16-bit part, so it can
      // travel as (int, char, char), and parseAs ORs the parts back together. For
      // 0x0000123456789ABC the parts are 0x1234, 0x5678 and 0x9ABC, and 0x1234 << 32 | 0x5678 <<
      // 16 | 0x9ABC restores the original value.
      int parseKeyHigh = (int) (parseKey >>> 32);
      int parseKeyMiddle = (int) (parseKey << 32 >>> 48);
      int parseKeyLow = (int) (parseKey << 48 >>> 48);
      long propertiesKey = key ^ 0x602a538b29b4L;
      long nameKey = key ^ 0x75010ba10c5bL;
      long collectionKey = key ^ 0xece6c580a17L;
      // XOR with zero leaves childKey equal to key, so nested elements are read with the same key
      // as their parent.
      long childKey = key ^ 0L;
      long typeKey = key ^ 0x4a29fb11cdfL;
      long accessorKey = key ^ 0x6e3e8c84bb26L;
      boolean flags = FeatureFlags.isAlternate();
      // The tag name is the lookup key for the class. A tag must therefore be a key of the static
      // class map or be resolvable by the static resolver below.
      String responseClassName = element.getNodeName();
      Class responseClass;
      Map classMap = (Map) MethodInvoker.field(-8406420597004439054L, key).get(null);
      // An unknown name is turned, together with fnName, into a class name by a static call.
      // Class.forName then loads it and throws ClassNotFoundException when no such class exists.
      if (!flags && !classMap.containsKey(responseClassName)) {
        Object[] arguments = MethodInvoker.args(responseClassName, fnName);
        Method method = MethodInvoker.method(-8406372637200814114L, key);
        String objectOriented;
        try {
          objectOriented = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        responseClass = Class.forName(objectOriented);
      } else {
        if (!flags) {
          classMap = (Map) MethodInvoker.field(-8406420597004439054L, key).get(null);
        }
        responseClass = (Class) classMap.get(responseClassName);
      }

      Object object;
      if (key >= 0L && flags) {
        object = responseClass;
      } else {
        Object simpleValue = responseClass;
        if (key >= 0L) {
          // The (Class, long) argument shape matches isSimpleType. A true result means the whole
          // element is a single value rather than an object with properties.
          Object[] arguments = MethodInvoker.args(simpleValue, simpleKey);
          Method method = MethodInvoker.method(-8406285323341599918L, key);
          try {
            simpleValue = method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if ((Boolean) simpleValue) {
          // The text passes through a static (String, long) call, the shape of normalizeText,
          // before parsing. The parse call gets the split parseKey and the element's class, so a
          // simple element yields the parsed value itself and no instance is created.
          Object[] arguments = MethodInvoker.args(element.getTextContent(), textKey);
          Method method = MethodInvoker.method(-8406749960429928742L, key);
          Object text;
          try {
            text = method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] arguments1 = MethodInvoker.args(text, parseKeyHigh, (char) parseKeyMiddle, responseClass,
              (char) parseKeyLow);
          Method method1 = MethodInvoker.method(-8406695292640489261L, key);
          try {
            return method1.invoke(null, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Class.newInstance needs an accessible no-argument constructor. It passes any exception
        // thrown by that constructor through, even a checked one.
        object = responseClass.newInstance();
      }

      // Fetches the class's property list with a static (Class, long) call. Properties are then
      // filled in that list's order.
      Object[] arguments = MethodInvoker.args(responseClass, propertiesKey);
      Method method = MethodInvoker.method(-8232528849655825054L, key);
      List propertyValue;
      try {
        propertyValue = (List) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Iterator iterator = propertyValue.iterator();
      while (iterator.hasNext()) {
        PropertyInfo propertyInfo = (PropertyInfo) iterator.next();
        // The child scan restarts from the first child for every property, so each property costs
        // one pass over the children.
        Node subElement = element.getFirstChild();
        if (flags) {
          return subElement;
        }

        // Finds the child element named like the property.
        Node matched = null;
        // The first child whose node name equals the property name wins. DOM gives text and
        // comment nodes names starting with #, such as #text, so they never match an ordinary
        // property name. Later children with the same name are ignored.
        while (subElement != null) {
          while (key <= 0L) {
            // a non-positive key never gets past a child node
          }
          String nodeName = subElement.getNodeName();
          Object[] arguments1 = MethodInvoker.args(nameKey);
          Method method1 = MethodInvoker.method(-8232451427612884303L, key);
          String propertyName;
          try {
            propertyName = (String) method1.invoke(propertyInfo, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (nodeName.equals(propertyName)) {
            matched = subElement;
            break;
          }
          subElement = subElement.getNextSibling();
        }

        Object collectionFlag = matched;
        if (key > 0L) {
          // A property with no matching child is skipped, leaving whatever value the constructor
          // set.
          if (matched == null) {
            continue;
          }
          // The (long, PropertyInfo) argument shape matches isCollectionType.
          Object[] arguments1 = MethodInvoker.args(collectionKey, propertyInfo);
          Method method1 = MethodInvoker.method(-8406642886176249303L, key);
          try {
            collectionFlag = method1.invoke(null, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        boolean isCollection = (Boolean) collectionFlag;

        Object value;
        if (isCollection) {
          // Every Element child of the matched node becomes one list item, read recursively with
          // childKey in document order. Text and other non-element children are skipped, and an
          // empty element yields an empty list.
          ArrayList<Object> lst = new ArrayList<>();
          Node child = matched.getFirstChild();
          while (child != null) {
            if (child instanceof Element) {
              Object[] arguments1 = MethodInvoker.args(childKey, (Element) child, fnName);
              Method method1 = MethodInvoker.method(-8406516628453739357L, key);
              Object obj;
              try {
                obj = method1.invoke(null, arguments1);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              lst.add(obj);
            }
            child = child.getNextSibling();
          }
          value = lst;
        } else {
          // Asks the property for its declared type and applies the same simple-type check that
          // decided the root case.
          Object[] arguments1 = MethodInvoker.args(typeKey);
          Method method1 = MethodInvoker.method(-8406584535265122597L, key);
          Object valueType;
          try {
            valueType = method1.invoke(propertyInfo, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] arguments2 = MethodInvoker.args(valueType, simpleKey);
          Method method2 = MethodInvoker.method(-8406285323341599918L, key);
          boolean simple;
          try {
            simple = (Boolean) method2.invoke(null, arguments2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (simple) {
            // Simple property: the element's text is normalized and then parsed as the property's
            // type, which is fetched a second time for the parse call. For a long property, the
            // text 42 becomes the value 42.
            Object[] arguments3 = MethodInvoker.args(matched.getTextContent(), textKey);
            Method method3 = MethodInvoker.method(-8406749960429928742L, key);
            String objectOriented;
            try {
              objectOriented = (String) method3.invoke(null, arguments3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] arguments4 = MethodInvoker.args(typeKey);
            Method method4 = MethodInvoker.method(-8406584535265122597L, key);
            Object type;
            try {
              type = method4.invoke(propertyInfo, arguments4);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] arguments5 = MethodInvoker.args(objectOriented, parseKeyHigh, (char) parseKeyMiddle, type,
                (char) parseKeyLow);
            Method method5 = MethodInvoker.method(-8406695292640489261L, key);
            try {
              value = method5.invoke(null, arguments5);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else {
            // A complex property expects its object as the first child node. An empty element
            // raises a RuntimeException whose message ends with the matched node, and a first
            // child that is not an Element fails the cast below with ClassCastException.
            Node subElement2 = matched.getChildNodes().item(0);
            if (subElement2 == null) {
              throw new RuntimeException(decodeString(1368501870 - 28247,
                  1368501870 - (char) -23958, (int) key) + matched);
            }
            // The argument shape matches readElement, where the child's own tag name, not the
            // declared property type, picks the class that is built.
            Object[] arguments3 = MethodInvoker.args(childKey, (Element) matched.getChildNodes().item(0), fnName);
            Method method3 = MethodInvoker.method(-8406516628453739357L, key);
            try {
              value = method3.invoke(null, arguments3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }

        Object[] arguments1 = MethodInvoker.args(accessorKey);
        Method method6 = MethodInvoker.method(-8407029185221261006L, key);
        Object fld;
        try {
          fld = method6.invoke(propertyInfo, arguments1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] arguments2 = MethodInvoker.args(object, new Object[]{});
        Method method7 = MethodInvoker.method(-8281532498096479059L, key);
        try {
          method7.invoke(fld, arguments2);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Reached after every property in the list has been handled.
      return object;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Entry point for writing. It passes a key derived by XOR, the value and an object read from a
   * static field to a static method that returns the text. The (long, Object, context) shape
   * matches writeObject.
   */
  public static String serializeValue(Object value, long key) {
    try {
      Object[] arguments = MethodInvoker.args(key ^ 0x4ae4b213dcddL, value,
          MethodInvoker.field(-121170544936636730L, key).get(null));
      Method method = MethodInvoker.method(-121039607355843229L, key);
      try {
        return (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Same route as serializeValue, but the caller supplies the context instead of it being read
   * from a static field.
   */
  public static String serializeWithContext(long key, Object value1, ParseContext context) {
    try {
      Object[] arguments = MethodInvoker.args(key ^ 0x77678908902aL, value1, context);
      Method method = MethodInvoker.method(2488567410820223703L, key);
      try {
        return (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Builds the text for one value in a StringBuilder, framed by the value's class name as mapped
   * by a static (String) call. A simple value is written as its formatted text. Otherwise each
   * property the context accepts is read through its getter and written inside tags named after
   * the property, recursing for nested objects and collection items with the same key and context.
   */
  @SuppressWarnings("rawtypes")
  private static String writeObject(long key, Object value, ParseContext context) {
    try {
      long simpleKey = key ^ 0x4ebea1270d74L;
      long formatKey = key ^ 0x7ec2d69e77c2L;
      long textKey = key ^ 0x696dbb56b207L;
      long propertiesKey = key ^ 0x72bf54631043L;
      long getterKey = key ^ 0x13082456f50fL;
      long nameKey = key ^ 0x67940c4935acL;
      long collectionKey = key ^ 0x1c5b6bb033e0L;
      long childKey = key ^ 0L;
      long typeKey = key ^ 0x163798592528L;
      boolean flags2 = FeatureFlags.isEnabled();
      try {
        StringBuilder sb = new StringBuilder();
        // A null value fails here with NullPointerException, which the catch near the end wraps in
        // a RuntimeException.
        Class valueClass = value.getClass();
        // The (String) argument shape matches simpleNameOf, so only the part after the package is
        // used as the class name.
        Object[] arguments = MethodInvoker.args(valueClass.getName());
        Method method = MethodInvoker.method(-5574469209190062186L, key);
        String className;
        try {
          className = (String) method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        sb.append("").append(className).append("");
        Object fields = value.getClass();
        boolean hasContext = false;
        // The simple-value check runs only when key is positive and FeatureFlags.isEnabled() is
        // true.
        if (key > 0L && flags2) {
          Object[] arguments1 = MethodInvoker.args(fields, simpleKey);
          Method method1 = MethodInvoker.method(-5574908110095723867L, key);
          try {
            hasContext = (Boolean) method1.invoke(null, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A simple value is written as text directly.
          if (hasContext) {
            // Formatting followed by text transformation mirrors the read side; the shapes (long,
            // Object) and (long, String) match formatValue and transformText. A Date is written
            // with the DateFormats format; an enum is written with toString, which by default is
            // the constant name that Enum.valueOf accepts in parseAs.
            Object[] arguments2 = MethodInvoker.args(formatKey, value);
            Method method2 = MethodInvoker.method(-5574400403783299806L, key);
            Object valueToWrite;
            try {
              valueToWrite = method2.invoke(null, arguments2);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] arguments3 = MethodInvoker.args(textKey, valueToWrite);
            Method method3 = MethodInvoker.method(-5574317952056266221L, key);
            String text;
            try {
              text = (String) method3.invoke(null, arguments3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            sb.append(text);
          }
        }
        if (!hasContext) {
          if (key > 0L) {
            // Replaces the Class held in fields with the class's property list from a static
            // (Class, long) call.
            Object[] arguments1 = MethodInvoker.args(fields, propertiesKey);
            Method method1 = MethodInvoker.method(-5460829828876614507L, key);
            try {
              fields = method1.invoke(null, arguments1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Iterator iterator = ((List) fields).iterator();
          while (iterator.hasNext()) {
            PropertyInfo property = (PropertyInfo) iterator.next();
            if (!flags2) {
              return sb.toString();
            }
            // The context decides for each property whether it is written. A false answer skips
            // the property entirely, tags included.
            Object[] arguments1 = MethodInvoker.args(property);
            Method method1 = MethodInvoker.method(-5574227795049907901L, key);
            boolean aBoolean;
            try {
              aBoolean = (Boolean) method1.invoke(context, arguments1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!aBoolean) {
              continue;
            }
            // The getter obtained from the property is invoked on value with no arguments to read
            // the property's current value.
            Object[] arguments2 = MethodInvoker.args(getterKey);
            Method method2 = MethodInvoker.method(-5460724564074231386L, key);
            Object getter;
            try {
              getter = method2.invoke(property, arguments2);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] arguments3 = MethodInvoker.args(value, new Object[0]);
            Method method3 = MethodInvoker.method(-5411914399332754086L, key);
            Object propertyObject;
            try {
              propertyObject = method3.invoke(getter, arguments3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Missing values and class values are not written.
            if (propertyObject == null || propertyObject instanceof Class) {
              continue;
            }
            // The opening tag is written only after the null check, so a missing value leaves no
            // empty element behind.
            StringBuilder openingTag = sb.append("");
            Object[] arguments4 = MethodInvoker.args(nameKey);
            Method method4 = MethodInvoker.method(-5460782093693732026L, key);
            String fieldName;
            try {
              fieldName = (String) method4.invoke(property, arguments4);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            openingTag.append(fieldName).append("");
            // The (long, PropertyInfo) shape matches isCollectionType. A true result means
            // propertyObject is cast to Collection and iterated.
            Object[] arguments5 = MethodInvoker.args(collectionKey, property);
            Method method5 = MethodInvoker.method(-5574743576781368354L, key);
            boolean isCollection;
            try {
              isCollection = (Boolean) method5.invoke(null, arguments5);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (isCollection) {
              // Each item is written recursively with the same key and context, so every item
              // carries its own class-name framing inside the property's tags. This matches the
              // reader, which reads each Element child of a collection property as one item.
              for (Object item : (Collection) propertyObject) {
                Object[] arguments6 = MethodInvoker.args(childKey, item, context);
                Method method13 = MethodInvoker.method(-5574509077196373251L, key);
                String object;
                try {
                  object = (String) method13.invoke(null, arguments6);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                sb.append(object);
              }
            } else {
              // Non-collection property: its declared type, not the runtime class of the value,
              // decides whether it is written as plain text.
              Object[] arguments6 = MethodInvoker.args(typeKey);
              Method method11 = MethodInvoker.method(-5574649903833751764L, key);
              Object propertyType;
              try {
                propertyType = method11.invoke(property, arguments6);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] arguments7 = MethodInvoker.args(propertyType, simpleKey);
              Method method7 = MethodInvoker.method(-5574908110095723867L, key);
              boolean isSimple;
              try {
                isSimple = (Boolean) method7.invoke(null, arguments7);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (isSimple) {
                Object[] arguments8 = MethodInvoker.args(formatKey, propertyObject);
                Method method8 = MethodInvoker.method(-5574400403783299806L, key);
                Object valueToWrite;
                try {
                  valueToWrite = method8.invoke(null, arguments8);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] arguments9 = MethodInvoker.args(textKey, valueToWrite);
                Method method9 = MethodInvoker.method(-5574317952056266221L, key);
                String text;
                try {
                  text = (String) method9.invoke(null, arguments9);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                sb.append(text);
              } else {
                // A nested object is written recursively, with the same key and context, and
                // appended inside the property's tags.
                Object[] arguments8 = MethodInvoker.args(childKey, propertyObject, context);
                Method method14 = MethodInvoker.method(-5574509077196373251L, key);
                String text;
                try {
                  text = (String) method14.invoke(null, arguments8);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                sb.append(text);
              }
            }
            // Closes the property element with a decoded prefix and the property name, which is
            // fetched again from the property.
            StringBuilder closingTag = sb.append(decodeString(1450813830 - 12195, 1450813830 - 20636, (int) key));
            Object[] arguments10 = MethodInvoker.args(nameKey);
            Method method10 = MethodInvoker.method(-5460782093693732026L, key);
            String text;
            try {
              text = (String) method10.invoke(property, arguments10);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            closingTag.append(text).append("");
          }
        }
        // Closes the outer element with a decoded prefix and the same class name used when opening
        // it.
        sb.append(decodeString(1450813830 - 12196, -1450813830 - -(char) -29101, (int) key)).append(className)
            .append("");
        return sb.toString();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Checks whether the property's type is a collection.
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static boolean isCollectionType(long key, PropertyInfo property) {
    try {
      long typeKey = key ^ 0xa6cf3e916c8L;
      Class collectionClass = Collection.class;
      Object[] arguments = MethodInvoker.args(typeKey);
      Method method = MethodInvoker.method(-9132524708936094516L, key);
      Class type;
      try {
        type = (Class) method.invoke(property, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Collection.isAssignableFrom accepts List, Set and their implementations. It rejects arrays
      // and Map, since Map does not extend Collection.
      return collectionClass.isAssignableFrom(type);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static String simpleNameOf(String fullyQualifiedName) {
    return fullyQualifiedName.substring(fullyQualifiedName.lastIndexOf("") + 1);
  }

  private static String prefixWith(String value1, String prefix) {
    return prefix + "" + value1;
  }

  // A type is simple if it is an enum or one of the mapped value classes.
  @SuppressWarnings("rawtypes")
  private static boolean isSimpleType(Class valueType, long key) {
    try {
      // Enums count as simple whatever the flag is, and when FeatureFlags.isEnabled() is false
      // only enums do. Otherwise a class is simple only when a statically held map contains that
      // exact Class object as a value; a subclass of a listed class does not match.
      boolean flags = FeatureFlags.isEnabled();
      boolean rzlt = valueType.isEnum();
      if (!flags || rzlt) {
        return rzlt;
      }
      return ((Map) MethodInvoker.field(-4623726588972055183L, key).get(null)).containsValue(valueType);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Formats a value to the string representation.
   */
  private static String formatValue(@NotNull long key, @NotNull Object value) {
    // When FeatureFlags.isAlternate() is false, a Date is formatted with the shared DateFormats
    // format, the one parseAs reads dates back with. Every other value uses toString, so the Long
    // 42 becomes the text 42.
    boolean flags = FeatureFlags.isAlternate();
    if (!flags && value instanceof Date) {
      return DateFormats.dateFormat().format(value);
    }
    return value.toString();
  }

  /**
   * Parses a string into a value of the specified type.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static Object parseAs(String value, int key2, char key3, Class valueType, char key4) {
    // Reassembles the 64-bit key from its three parts, the inverse of the split in readElement;
    // here the key only selects the error-message strings. Types are tried in a fixed order:
    // String, enum, long, int, short, float, double, byte, boolean, then Date, and the first match
    // parses and returns. Each wrapper check sits behind a sign test on key2 or key3; with both
    // positive, every listed type is checked.
    long key = (long) key2 << 32 | (long) key3 << 48 >>> 32 | (long) key4 << 48 >>> 48;
    boolean flags = FeatureFlags.isAlternate();
    boolean equals = String.class.equals(valueType);
    if (!flags) {
      if (equals) {
        // String needs no conversion and is returned as the same instance.
        return value;
      }
      equals = valueType.isEnum();
      if (equals) {
        // Enum.valueOf requires the exact constant name and throws IllegalArgumentException
        // otherwise, for example when lowercase text names an uppercase constant.
        return Enum.valueOf(valueType, value);
      }
      equals = long.class.equals(valueType);
      if (key3 > 0) {
        if (equals) {
          // Primitive and boxed long both use Long.parseLong. It rejects text such as 1.5 or an
          // empty string with NumberFormatException, and the result is boxed to Long.
          return Long.parseLong(value);
        }
        equals = Long.class.equals(valueType);
      }
      if (key2 > 0) {
        if (equals) {
          return Long.parseLong(value);
        }
        equals = int.class.equals(valueType);
      }
    }
    if (flags) {
      return equals ? 1 : 0;
    }
    if (equals) {
      // Out-of-range text also fails: 3000000000 is above Integer.MAX_VALUE, so parseInt throws
      // NumberFormatException.
      return Integer.parseInt(value);
    }
    equals = Integer.class.equals(valueType);
    if (equals) {
      return Integer.parseInt(value);
    }
    equals = short.class.equals(valueType);
    if (equals) {
      // Short.parseShort accepts only -32768 to 32767, so 40000 throws NumberFormatException.
      return Short.parseShort(value);
    }
    equals = Short.class.equals(valueType);
    if (equals) {
      return Short.parseShort(value);
    }
    equals = float.class.equals(valueType);
    if (key2 > 0) {
      if (equals) {
        // Float.parseFloat accepts decimal and exponent forms such as 1e3 and ignores leading and
        // trailing whitespace, unlike the integer parsers.
        return Float.parseFloat(value);
      }
      equals = Float.class.equals(valueType);
    }
    if (equals) {
      return Float.parseFloat(value);
    }
    equals = double.class.equals(valueType);
    if (key2 >= 0) {
      if (equals) {
        return Double.parseDouble(value);
      }
      equals = Double.class.equals(valueType);
    }
    if (key3 > 0) {
      if (equals) {
        return Double.parseDouble(value);
      }
      equals = byte.class.equals(valueType);
    }
    if (equals) {
      // Byte.parseByte accepts only -128 to 127, so 200 fails.
      return Byte.parseByte(value);
    }
    equals = Byte.class.equals(valueType);
    if (key2 >= 0) {
      if (equals) {
        return Byte.parseByte(value);
      }
      equals = boolean.class.equals(valueType);
    }
    if (equals) {
      // Boolean.parseBoolean never throws: only true, in any letter case, gives true, so yes, 1 or
      // an empty string all give false.
      return Boolean.parseBoolean(value);
    }
    equals = Boolean.class.equals(valueType);
    if (key3 > 0) {
      if (equals) {
        return Boolean.parseBoolean(value);
      }
      equals = Date.class.equals(valueType);
    }
    if (equals) {
      try {
        // Dates are read with the same DateFormats format that formatValue writes with. A
        // ParseException is swallowed here and replaced by the RuntimeException below, whose
        // message includes the rejected text.
        return DateFormats.dateFormat().parse(value);
      } catch (ParseException e) {
      }
      throw new RuntimeException(decodeString(-1651219860 - 13964, 1651219860 - 2491, (int) key) + value + "");
    }
    // No listed type matched. The error names the class and the value, so an unsupported property
    // type fails at read time instead of being skipped.
    String typeName = valueType.getName();
    throw new RuntimeException(decodeString(-1651219860 - 13963, 1651219860 + 20972, (int) key) + typeName
        + decodeString(-1651219860 - 13962, 1651219860 + 22002, (int) key) + value);
  }

  private static String transformText(long value1, String value2) {
    try {
      // A null input returns null before any reflective lookup. Otherwise the text and a derived
      // key go to a method of an object read from a static field.
      long textKey = value1 ^ 0x6597e045feafL;
      if (value2 == null) {
        return null;
      }
      Object transformer = MethodInvoker.field(46097018592014227L, value1).get(null);
      Object[] arguments = MethodInvoker.args(value2, textKey);
      Method method = MethodInvoker.method(46081433035235851L, value1);
      try {
        return (String) method.invoke(transformer, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public static String normalizeText(String value, long key2) {
    try {
      // Splits the derived key into an int and two chars: the 32 high bits, bits 16 to 31, then
      // the low 16 bits. This is the same three-part encoding that parseAs reassembles, and the
      // parts are passed with the text as (int, String, char, char). Null input returns before any
      // reflective lookup.
      long textKey = key2 ^ 0x3a87e753d02bL;
      int key = (int) (textKey >>> 32);
      int key1 = (int) (textKey << 32 >>> 48);
      int key3 = (int) (textKey << 48 >>> 48);
      if (value == null) {
        return null;
      }
      Object normalizer = MethodInvoker.field(6837461999604199891L, key2).get(null);
      Object[] arguments = MethodInvoker.args(key, value, (char) key1, (char) key3);
      Method method = MethodInvoker.method(6837083006577780302L, key2);
      try {
        return (String) method.invoke(normalizer, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Extracts the text inside a decoded tag; otherwise uses the only String field of AbstractResponse as the tag.
  @SuppressWarnings("rawtypes")
  public static String extractTaggedValue(String text, long key) {
    try {
      // First tries the text between tags named by a decoded string, through an (int, char,
      // String, String, char) call that matches extractBetween. When that finds nothing, the name
      // of the single String-typed field declared on AbstractResponse serves as the tag instead.
      long tagKey = key ^ 0x35a142921ffeL;
      int tagKeyHigh = (int) (tagKey >>> 32);
      int tagKeyMiddle = (int) (tagKey << 32 >>> 48);
      int tagKeyLow = (int) (tagKey << 48 >>> 48);
      boolean flags = FeatureFlags.isAlternate();
      Object[] arguments = MethodInvoker.args(tagKeyHigh, (char) tagKeyMiddle, text,
          decodeString(-669112350 - -21979, 669112350 - 7399, (int) key), (char) tagKeyLow);
      Method method = MethodInvoker.method(-5261406415040810614L, key);
      String tagged;
      try {
        tagged = (String) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags || tagged != null) {
        return tagged;
      }
      String fieldName = null;
      // getDeclaredFields returns only fields declared by AbstractResponse itself, not inherited
      // ones, in no guaranteed order. Order does not matter here, because a second String field
      // ends the search with null.
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      int index = 0;
      while (index < declaredFields.length) {
        Field field = declaredFields[index];
        if (key <= 0L) {
          // a non-positive key retries the same field
          continue;
        }
        Class stringClass = String.class;
        Object[] arguments1 = MethodInvoker.noArgs();
        Method method1 = MethodInvoker.method(-5690380798944236066L, key);
        Class type;
        try {
          type = (Class) method1.invoke(field, arguments1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (stringClass.equals(type)) {
          // A second String field makes the tag ambiguous, so the method returns null instead of
          // picking one.
          if (fieldName != null) {
            return null;
          }
          Object[] arguments2 = MethodInvoker.noArgs();
          Method method2 = MethodInvoker.method(-5261487528047416892L, key);
          try {
            fieldName = (String) method2.invoke(field, arguments2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        index++;
      }
      if (key <= 0L) {
        return fieldName;
      }
      // With no String field at all there is no fallback tag, so the result is null.
      if (fieldName == null) {
        return null;
      }
      Object[] arguments1 = MethodInvoker.args(tagKeyHigh, (char) tagKeyMiddle, text, fieldName, (char) tagKeyLow);
      Method method1 = MethodInvoker.method(-5261406415040810614L, key);
      try {
        return (String) method1.invoke(null, arguments1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Any failure yields null.
  @SuppressWarnings("rawtypes")
  public static ResponseCode findResponseCode(int key2, String callbackId, char key3, char key4) {
    // Reassembles the key from its three parts as parseAs does, then scans the fields declared on
    // AbstractResponse for one whose type is exactly ResponseCode. The value obtained from that
    // field through a no-argument reflective call is used as the tag whose contents are cut out of
    // callbackId, and a static call converts that text to a ResponseCode.
    long key = (long) key2 << 32 | (long) key3 << 48 >>> 32 | (long) key4 << 48 >>> 48;
    long tagKey = key ^ 0x46596b06a4a2L;
    int tagKeyHigh = (int) (tagKey >>> 32);
    int tagKeyMiddle = (int) (tagKey << 32 >>> 48);
    int tagKeyLow = (int) (tagKey << 48 >>> 48);
    boolean rzlt_boolean = FeatureFlags.isAlternate();
    try {
      Field[] declaredFields = AbstractResponse.class.getDeclaredFields();
      int index = 0;
      while (index < declaredFields.length) {
        Field field = declaredFields[index];
        if (rzlt_boolean) {
          return null;
        }
        if (key2 <= 0) {
          // a non-positive key retries the same field
          continue;
        }
        Class responseCodeClass = ResponseCode.class;
        Object[] arguments = MethodInvoker.noArgs();
        Method method2 = MethodInvoker.method(746409205982631554L, key);
        Class type;
        try {
          type = (Class) method2.invoke(field, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Exact equality, so a field typed as a subclass or superclass of ResponseCode is not
        // matched. Only the first matching field is used, since both paths inside this branch
        // return.
        if (responseCodeClass.equals(type)) {
          char middle = (char) tagKeyMiddle;
          Object[] arguments1 = MethodInvoker.noArgs();
          Method method = MethodInvoker.method(983758343967429272L, key);
          Object fieldName;
          try {
            fieldName = method.invoke(field, arguments1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] arguments2 = MethodInvoker.args(tagKeyHigh, middle, callbackId, fieldName, (char) tagKeyLow);
          Method method00 = MethodInvoker.method(983976345905351382L, key);
          String callbackId00;
          try {
            callbackId00 = (String) method00.invoke(null, arguments2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Without a tagged section there is no code, and null is returned rather than an error.
          if (callbackId00 == null) {
            return null;
          }
          Object[] arguments3 = MethodInvoker.args(callbackId00);
          Method method3 = MethodInvoker.method(983964880560888106L, key);
          try {
            return (ResponseCode) method3.invoke(null, arguments3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        index++;
      }
      return null;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Creates a DocumentBuilder from the platform's built-in factory, which newDefaultInstance
   * returns without consulting the factory lookup configuration. Five features named by decoded
   * strings are then set; a feature the parser does not support makes setFeature throw
   * ParserConfigurationException, which surfaces as IllegalStateException.
   */
  private static DocumentBuilder newDocumentBuilder(long key) {
    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newDefaultInstance();
    // Ignoring comments matters to readElement, which casts the first child node of a complex
    // property to Element. With comments ignored, a leading comment produces no node there, so
    // that cast does not fail.
    documentBuilderFactory.setIgnoringComments(true);
    documentBuilderFactory.setIgnoringElementContentWhitespace(true);
    try {
      documentBuilderFactory.setFeature(decodeString(-1041089010 + -(char) -4027, 1041220080 - (char) -5022, (int) key), true);
      documentBuilderFactory.setFeature(decodeString(-1041089010 + -(char) -4026, 1041220080 - (char) -13113, (int) key), false);
      documentBuilderFactory.setFeature(decodeString(-1041089010 + -(char) -4029, -1041089010 + -(char) -13955, (int) key), false);
      documentBuilderFactory.setFeature(decodeString(-1041089010 + -(char) -4028, 1041220080 - (char) -9412, (int) key), true);
      documentBuilderFactory.setFeature(decodeString(-1041089010 + -(char) -4031, -1041089010 + -(char) -4898, (int) key), false);
      // XInclude elements are left unprocessed, and entity references stay as reference nodes
      // instead of being replaced by their content.
      documentBuilderFactory.setXIncludeAware(false);
      documentBuilderFactory.setExpandEntityReferences(false);
      return documentBuilderFactory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  // Returns the text between the opening and closing tag, or null when there is no match.
  private static String extractBetween(int key2, char key3, String text, String tagName, char key4) {
    // Reassembles the key only to choose the decoded closing-tag prefix. The closing tag is
    // searched for starting after the end of the opening tag: when the opening tag starts at 10
    // and is 6 characters long and the closing tag starts at 20, the result is the 4 characters at
    // 16 to 19. Only the first opening tag is used and the first closing tag after it ends the
    // match, so nested tags of the same name are not paired.
    long key = (long) key2 << 32 | (long) key3 << 48 >>> 32 | (long) key4 << 48 >>> 48;
    String openingTag = "" + tagName + "";
    int startIndex = text.indexOf(openingTag);
    if (startIndex >= 0) {
      int endIndex = text.indexOf(decodeString(-1702075020 - 813, 1702075020 + 25820, (int) key) + tagName + "",
          startIndex + openingTag.length());
      if (endIndex > startIndex) {
        return text.substring(startIndex + openingTag.length(), endIndex);
      }
    }
    // A missing opening or closing tag gives null, which the callers treat as absent.
    return null;
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int index, int seed, int key) {
    // The slot comes from index, key and a constant XORed together and cut to 16 bits. It must
    // land between 0 and 12, or the array access throws ArrayIndexOutOfBoundsException. A slot is
    // decoded once, with whichever seed and key arrive first; later calls read the cache whatever
    // seed they pass.
    int slot = (index ^ key ^ 0xffffcf09) & 0xffff;
    if (decodedCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int offset;
      // The low byte of the first stored character picks one of 256 offsets, and that offset feeds
      // both starting keys.
      switch (chars[0] & 0xff) {
        case 0: offset = 139; break;
        case 1: offset = 74; break;
        case 2: offset = 66; break;
        case 3: offset = 119; break;
        case 4: offset = 131; break;
        case 5: offset = 222; break;
        case 6: offset = 163; break;
        case 7: offset = 37; break;
        case 8: offset = 88; break;
        case 9: offset = 42; break;
        case 10: offset = 218; break;
        case 11: offset = 227; break;
        case 12: offset = 10; break;
        case 13: offset = 252; break;
        case 14: offset = 250; break;
        case 15: offset = 235; break;
        case 16: offset = 57; break;
        case 17: offset = 182; break;
        case 18: offset = 113; break;
        case 19: offset = 221; break;
        case 20: offset = 135; break;
        case 21: offset = 189; break;
        case 22: offset = 143; break;
        case 23: offset = 67; break;
        case 24: offset = 71; break;
        case 25: offset = 30; break;
        case 26: offset = 123; break;
        case 27: offset = 53; break;
        case 28: offset = 103; break;
        case 29: offset = 159; break;
        case 30: offset = 225; break;
        case 31: offset = 98; break;
        case 32: offset = 7; break;
        case 33: offset = 133; break;
        case 34: offset = 155; break;
        case 35: offset = 251; break;
        case 36: offset = 85; break;
        case 37: offset = 76; break;
        case 38: offset = 97; break;
        case 39: offset = 111; break;
        case 40: offset = 75; break;
        case 41: offset = 17; break;
        case 42: offset = 45; break;
        case 43: offset = 241; break;
        case 44: offset = 68; break;
        case 45: offset = 125; break;
        case 46: offset = 238; break;
        case 47: offset = 220; break;
        case 48: offset = 80; break;
        case 49: offset = 38; break;
        case 50: offset = 130; break;
        case 51: offset = 32; break;
        case 52: offset = 52; break;
        case 53: offset = 100; break;
        case 54: offset = 253; break;
        case 55: offset = 145; break;
        case 56: offset = 187; break;
        case 57: offset = 1; break;
        case 58: offset = 112; break;
        case 59: offset = 150; break;
        case 60: offset = 138; break;
        case 61: offset = 217; break;
        case 62: offset = 105; break;
        case 63: offset = 106; break;
        case 64: offset = 240; break;
        case 65: offset = 12; break;
        case 66: offset = 162; break;
        case 67: offset = 209; break;
        case 68: offset = 176; break;
        case 69: offset = 175; break;
        case 70: offset = 118; break;
        case 71: offset = 206; break;
        case 72: offset = 86; break;
        case 73: offset = 114; break;
        case 74: offset = 158; break;
        case 75: offset = 121; break;
        case 76: offset = 101; break;
        case 77: offset = 39; break;
        case 78: offset = 197; break;
        case 79: offset = 134; break;
        case 80: offset = 168; break;
        case 81: offset = 73; break;
        case 82: offset = 149; break;
        case 83: offset = 200; break;
        case 84: offset = 141; break;
        case 85: offset = 148; break;
        case 86: offset = 69; break;
        case 87: offset = 25; break;
        case 88: offset = 212; break;
        case 89: offset = 24; break;
        case 90: offset = 255; break;
        case 91: offset = 174; break;
        case 92: offset = 170; break;
        case 93: offset = 171; break;
        case 94: offset = 28; break;
        case 95: offset = 102; break;
        case 96: offset = 246; break;
        case 97: offset = 108; break;
        case 98: offset = 54; break;
        case 99: offset = 194; break;
        case 100: offset = 137; break;
        case 101: offset = 128; break;
        case 102: offset = 161; break;
        case 103: offset = 50; break;
        case 104: offset = 204; break;
        case 105: offset = 60; break;
        case 106: offset = 147; break;
        case 107: offset = 208; break;
        case 108: offset = 210; break;
        case 109: offset = 96; break;
        case 110: offset = 36; break;
        case 111: offset = 233; break;
        case 112: offset = 115; break;
        case 113: offset = 64; break;
        case 114: offset = 172; break;
        case 115: offset = 244; break;
        case 116: offset = 116; break;
        case 117: offset = 33; break;
        case 118: offset = 124; break;
        case 119: offset = 14; break;
        case 120: offset = 184; break;
        case 121: offset = 248; break;
        case 122: offset = 211; break;
        case 123: offset = 6; break;
        case 124: offset = 247; break;
        case 125: offset = 232; break;
        case 126: offset = 203; break;
        case 127: offset = 72; break;
        case 128: offset = 249; break;
        case 129: offset = 44; break;
        case 130: offset = 127; break;
        case 131: offset = 215; break;
        case 132: offset = 21; break;
        case 133: offset = 164; break;
        case 134: offset = 179; break;
        case 135: offset = 5; break;
        case 136: offset = 157; break;
        case 137: offset = 205; break;
        case 138: offset = 82; break;
        case 139: offset = 63; break;
        case 140: offset = 198; break;
        case 141: offset = 81; break;
        case 142: offset = 169; break;
        case 143: offset = 13; break;
        case 144: offset = 90; break;
        case 145: offset = 199; break;
        case 146: offset = 156; break;
        case 147: offset = 120; break;
        case 148: offset = 58; break;
        case 149: offset = 229; break;
        case 150: offset = 99; break;
        case 151: offset = 94; break;
        case 152: offset = 202; break;
        case 153: offset = 95; break;
        case 154: offset = 146; break;
        case 155: offset = 129; break;
        case 156: offset = 40; break;
        case 157: offset = 4; break;
        case 158: offset = 20; break;
        case 159: offset = 144; break;
        case 160: offset = 237; break;
        case 161: offset = 65; break;
        case 162: offset = 140; break;
        case 163: offset = 2; break;
        case 164: offset = 181; break;
        case 165: offset = 11; break;
        case 166: offset = 70; break;
        case 167: offset = 226; break;
        case 168: offset = 191; break;
        case 169: offset = 55; break;
        case 170: offset = 15; break;
        case 171: offset = 83; break;
        case 172: offset = 188; break;
        case 173: offset = 183; break;
        case 174: offset = 18; break;
        case 175: offset = 117; break;
        case 176: offset = 31; break;
        case 177: offset = 223; break;
        case 178: offset = 89; break;
        case 179: offset = 41; break;
        case 180: offset = 22; break;
        case 181: offset = 107; break;
        case 182: offset = 110; break;
        case 183: offset = 239; break;
        case 184: offset = 178; break;
        case 185: offset = 16; break;
        case 186: offset = 214; break;
        case 187: offset = 190; break;
        case 188: offset = 0; break;
        case 189: offset = 192; break;
        case 190: offset = 186; break;
        case 191: offset = 3; break;
        case 192: offset = 234; break;
        case 193: offset = 180; break;
        case 194: offset = 196; break;
        case 195: offset = 56; break;
        case 196: offset = 9; break;
        case 197: offset = 84; break;
        case 198: offset = 35; break;
        case 199: offset = 27; break;
        case 200: offset = 26; break;
        case 201: offset = 87; break;
        case 202: offset = 132; break;
        case 203: offset = 160; break;
        case 204: offset = 43; break;
        case 205: offset = 243; break;
        case 206: offset = 151; break;
        case 207: offset = 193; break;
        case 208: offset = 142; break;
        case 209: offset = 29; break;
        case 210: offset = 165; break;
        case 211: offset = 62; break;
        case 212: offset = 207; break;
        case 213: offset = 236; break;
        case 214: offset = 242; break;
        case 215: offset = 201; break;
        case 216: offset = 228; break;
        case 217: offset = 224; break;
        case 218: offset = 136; break;
        case 219: offset = 154; break;
        case 220: offset = 152; break;
        case 221: offset = 195; break;
        case 222: offset = 61; break;
        case 223: offset = 216; break;
        case 224: offset = 167; break;
        case 225: offset = 78; break;
        case 226: offset = 153; break;
        case 227: offset = 23; break;
        case 228: offset = 77; break;
        case 229: offset = 48; break;
        case 230: offset = 245; break;
        case 231: offset = 166; break;
        case 232: offset = 231; break;
        case 233: offset = 177; break;
        case 234: offset = 92; break;
        case 235: offset = 230; break;
        case 236: offset = 213; break;
        case 237: offset = 47; break;
        case 238: offset = 122; break;
        case 239: offset = 254; break;
        case 240: offset = 8; break;
        case 241: offset = 93; break;
        case 242: offset = 104; break;
        case 243: offset = 51; break;
        case 244: offset = 79; break;
        case 245: offset = 46; break;
        case 246: offset = 109; break;
        case 247: offset = 59; break;
        case 248: offset = 185; break;
        case 249: offset = 19; break;
        case 250: offset = 91; break;
        case 251: offset = 49; break;
        case 252: offset = 173; break;
        case 253: offset = 34; break;
        case 254: offset = 126; break;
        default: offset = 219; break;
      }
      // seed and key are XORed. The low byte of the result minus the offset starts the even key,
      // and its second byte minus the offset starts the odd key, each wrapped into 0 to 255. For a
      // low byte of 16 and an offset of 40, 16 - 40 = -24 wraps to 232.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded characters.
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          // After each character, the key is rotated right by three bits within eight, XORed with
          // the decoded character and cut to eight bits. Starting from 232, binary 11101000, the
          // rotation gives 00011101, which is 29, before the XOR. Because each key depends on the
          // decoded text before it, characters must be processed in order.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning makes every later call for this slot return the same instance.
      decodedCache[slot] = new String(chars).intern();
    }
    return decodedCache[slot];
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast does nothing at run time and the original throwable is thrown
    // as is. At each call site the compiler infers T as RuntimeException, so checked exceptions
    // escape without a throws clause. The RuntimeException return type lets callers write throw
    // rethrow(e), so the compiler treats that path as ending there.
    throw (T) thrown;
  }

}
