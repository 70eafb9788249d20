/*
 * Builds an immutable record of four strings and a list of RemoteMessage entries from a DOM
 * NodeList, then hands the values back through reflective accessors. fromNodes walks sibling
 * elements and compares each tag name, ignoring case, with strings taken from a small lazily
 * decoded table. A matching element fills its field through a static method that MethodInvoker
 * resolves from a numeric id and the caller's key, and one tag sends its child nodes to a second
 * resolved reader that yields the settings list. The key also picks the table slots and derives
 * two sub-keys, so a different key selects different strings and different resolved members.
 * FeatureFlags values read at call time decide between the main path and early exits.
 */
package com.jetbrains.cipher.xml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.MethodInvoker;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConnectionInfoContinuation {
  private final String name;
  private final String platform;
  private final String path;
  private final String version;
  /**
   * Read-only view over the parsed entries; it is the empty default list when no settings element
   * was found.
   */
  private final List<RemoteMessage> settings;
  /**
   * Packed table filled once by the static initializer; decryptString turns one slot of it into
   * readable text on demand.
   */
  private static final String[] encryptedStrings;
  /**
   * Per-slot cache parallel to encryptedStrings: a null entry means that slot has not been decoded
   * yet, and a filled entry is returned directly on every later call.
   */
  private static final String[] decodedStrings;
  
  /**
   * Stores the values as given and wraps settings in an unmodifiable view, so the list passed in
   * must not be null, and holders of the instance cannot add or remove entries.
   */
  private ConnectionInfoContinuation(String name, String version, String path, String platform, List<RemoteMessage> settings) {
    this.name = name;
    this.version = version;
    this.path = path;
    this.platform = platform;
    this.settings = Collections.unmodifiableList(settings);
  }
  
  /**
   * Collects one RemoteMessage per matching child element, in document order, from an id
   * attribute, a value attribute and two further attributes. Elements whose flag attribute holds
   * text other than true, or whose id or value is null, are passed over without ending the walk.
   * Leaving nextNode advances to the next node, leaving haltCheck skips the advance and ends the
   * loop, and leaving stopCheck ends it only when the halt flag is set.
   */
  private static List parseSettings(NodeList nodes, long key) {
    // Read once so the whole walk sees one value; when it is set and the key is positive, the
    // first iteration leaves haltCheck and an empty list comes back without any node being
    // examined.
    boolean halted = FeatureFlags.isHalted();
    List settings = new ArrayList<>();
    int index = 0;
    
    while (index < nodes.getLength()) {
      Node node = nodes.item(index);
      boolean stop;
      
      stopCheck:
      {
        haltCheck:
        {
          nextNode:
          {
            boolean matches = halted;
            // Only a positive key lets the Element test run; with a zero or negative key and the
            // halt flag clear, matches stays false, every node is skipped and the result is empty.
            if (key > 0L) {
              if (matches) {
                break haltCheck;
              }
              
              matches = node instanceof Element;
            }
            
            if (!matches) {
              break nextNode;
            }
            
            Element element = (Element) node;
            matches = halted;
            if (key >= 0L) {
              if (matches) {
                break haltCheck;
              }
              
              // The comparison ignores case, so a tag that differs from the table string only in
              // letter case is still accepted; the slot read depends on the id argument together
              // with the key.
              matches = decryptString(-427419270 - -26076, -427419270 - -5690, (int) key)
                  .equalsIgnoreCase(element.getTagName());
            }
            
            if (!matches) {
              break nextNode;
            }
            
            // DOM getAttribute returns an empty string for an absent attribute, so on the main
            // path a missing flag reaches the isEmpty test below and counts as true.
            String flagValue = element.getAttribute(decryptString(-427419270 - -26077, 427419270 + 2000, (int) key));
            String id;
            if (halted) {
              id = flagValue;
            } else if (flagValue == null) {
              id = element.getAttribute(decryptString(-427419270 - -26074, 427419270 - 23093, (int) key));
            } else if (key <= 0L) {
              id = flagValue;
            } else if (flagValue.isEmpty() || Boolean.parseBoolean(flagValue)) {
              id = element.getAttribute(decryptString(-427419270 - -26074, 427419270 - 23093, (int) key));
            } else {
              break nextNode;
            }
            
            // This attribute becomes the fourth RemoteMessage argument; the two attributes read
            // inline at the add become the second and third.
            String value = element.getAttribute(decryptString(-427419270 - -26075, -427419270 - -23548, (int) key));
            stop = halted;
            if (key < 0L) {
              break stopCheck;
            }
            
            if (stop) {
              break haltCheck;
            }
            
            // Both are required for an entry; when either is null the element is skipped and the
            // walk goes on.
            if (id == null || value == null) {
              break nextNode;
            }
            
            // Each accepted element yields exactly one entry, so two matching elements with the
            // same id give two entries rather than one replacing the other.
            settings.add(new RemoteMessage(id, element.getAttribute(decryptString(-427419270 - -26072, -427419270 - -22314, (int) key)), element.getAttribute(decryptString(-427419270 - -26073, -427419270 - -17921, (int) key)), value));
          }
          
          // Reached after an entry is added and after every skip, and the index advances nowhere
          // else; leaving haltCheck bypasses it because the loop is about to end.
          index++;
        }
        
        stop = halted;
      }
      
      if (stop) {
        break;
      }
    }
    
    // The plain ArrayList is returned; making it read-only is left to the constructor.
    return settings;
  }
  
  /**
   * Parses sibling nodes into a new instance. On the main path, with FeatureFlags.isActive() true
   * and a positive key, each element's tag is tested against four table strings in turn, and the
   * first match fills the corresponding field through a reflective reader; a fifth match sends
   * that element's children to the settings reader. When a tag repeats, the later element
   * overwrites the earlier value. After the walk the four string fields are checked in order, and
   * the first null one raises an Exception with its own table message; settings may stay empty.
   */
  public static ConnectionInfoContinuation fromNodes(NodeList nodes, long key) throws Exception {
    try {
      // Two sub-keys derived from the caller's key by XOR with fixed constants: textKey goes to
      // each text reader and settingsKey to the settings reader, so flipping one bit of key flips
      // that same bit in both.
      long textKey = key ^ 0x4f89bba55166L;
      long settingsKey = key ^ 0x24950c04d06fL;
      String name = null;
      boolean active = FeatureFlags.isActive();
      String version = null;
      String path = null;
      String platform = null;
      // Default kept when no element matches the settings tag, so the instance always holds a
      // list.
      List parsedSettings = Collections.emptyList();
      int index = 0;
      String checked;
      boolean checking;
      
      nameDone:
      {
        nameSkipped:
        {
          namePresent:
          {
            // Visits each node once; every branch that finishes with a node advances index itself,
            // so a matched element is consumed by its first matching tag and never tested against
            // the later ones.
            while (index < nodes.getLength()) {
              Node node = nodes.item(index);
              boolean proceed;
              
              nodeDone:
              {
                nextNode:
                {
                  proceed = active;
                  // With the active flag clear and a positive key, the walk is abandoned before
                  // any node is read and control jumps past the first required-field check.
                  if (key > 0L) {
                    if (!proceed) {
                      break namePresent;
                    }
                    
                    proceed = active;
                  }
                  
                  if (key <= 0L) {
                    break nodeDone;
                  }
                  
                  if (!proceed) {
                    break nextNode;
                  }
                  
                  // Text, comment and other non-element nodes are stepped over here without any
                  // tag test.
                  if (!(node instanceof Element)) {
                    index++;
                    break nextNode;
                  }
                  
                  Element element = (Element) node;
                  String tagName = element.getTagName();
                  boolean matched;
                  boolean checkTags;
                  
                  nameTagDone:
                  {
                    nameTagSkipped:
                    {
                      notNameTag:
                      {
                        // First tag test, ignoring case; the result is acted on by the block just
                        // below.
                        matched = decryptString(-360573570 - -(char) -26175, 360573570 - (char) -8061, (int) key)
                            .equalsIgnoreCase(tagName);
                        checkTags = active;
                        if (key < 0L) {
                          break nameTagDone;
                        }
                        
                        if (!checkTags) {
                          break nameTagSkipped;
                        }
                        
                        if (!matched) {
                          break notNameTag;
                        }
                        
                        // The element and textKey are packed as arguments for a method that
                        // MethodInvoker resolves from the numeric id and the key; it is invoked
                        // with a null receiver, so the resolved method has to be static.
                        Object[] arguments = MethodInvoker.packArguments(element, textKey);
                        Method method = MethodInvoker.findMethod(-5988280605278195058L, key);
                        try {
                          name = (String) method.invoke(null, arguments);
                        } catch (InvocationTargetException e) {
                          // Unwraps the reflective wrapper so the caller sees the reader's own
                          // exception rather than InvocationTargetException; the outer catch then
                          // passes it on unchanged.
                          throw e.getTargetException();
                        }
                        
                        matched = active;
                        if (key < 0L) {
                          break nameTagSkipped;
                        }
                        
                        // After a match the element is consumed: index moves on and the remaining
                        // tag tests are skipped for it.
                        if (matched) {
                          index++;
                          break nextNode;
                        }
                      }
                      
                      // Reached only when the first test failed; this comparison becomes the
                      // candidate that the version block below acts on.
                      matched = decryptString(-360573570 - -(char) -26176, 360573570 - (char) -17574, (int) key)
                          .equalsIgnoreCase(tagName);
                    }
                    
                    checkTags = active;
                  }
                  
                  versionTagDone:
                  {
                    versionTagSkipped:
                    {
                      notVersionTag:
                      {
                        if (key <= 0L) {
                          break versionTagDone;
                        }
                        
                        if (!checkTags) {
                          break versionTagSkipped;
                        }
                        
                        if (!matched) {
                          break notVersionTag;
                        }
                        
                        Object[] arguments = MethodInvoker.packArguments(element, textKey);
                        // Same method id as for the first tag, so all four string fields are read
                        // by the same resolved reader, each from its own element.
                        Method method = MethodInvoker.findMethod(-5988280605278195058L, key);
                        try {
                          version = (String) method.invoke(null, arguments);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        
                        matched = active;
                        if (key < 0L) {
                          break versionTagSkipped;
                        }
                        
                        if (matched) {
                          index++;
                          break nextNode;
                        }
                      }
                      
                      // Prepares the comparison consumed by the path block, in the same pattern as
                      // the one before.
                      matched = decryptString(-360573570 - -(char) -26189, 360573570 - 27447, (int) key)
                          .equalsIgnoreCase(tagName);
                    }
                    
                    checkTags = active;
                  }
                  
                  pathTagDone:
                  {
                    pathTagSkipped:
                    {
                      notPathTag:
                      {
                        if (key < 0L) {
                          break pathTagDone;
                        }
                        
                        if (!checkTags) {
                          break pathTagSkipped;
                        }
                        
                        if (!matched) {
                          break notPathTag;
                        }
                        
                        Object[] arguments = MethodInvoker.packArguments(element, textKey);
                        Method method = MethodInvoker.findMethod(-5988280605278195058L, key);
                        try {
                          path = (String) method.invoke(null, arguments);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        
                        matched = active;
                        if (key <= 0L) {
                          break pathTagSkipped;
                        }
                        
                        if (matched) {
                          index++;
                          break nextNode;
                        }
                      }
                      
                      // Prepares the comparison consumed by the platform block.
                      matched = decryptString(-360573570 - -(char) -26190, -360573570 - -(char) -24102, (int) key)
                          .equalsIgnoreCase(tagName);
                    }
                    
                    checkTags = active;
                  }
                  
                  platformTagDone:
                  {
                    notPlatformTag:
                    {
                      if (!checkTags) {
                        break platformTagDone;
                      }
                      
                      if (!matched) {
                        break notPlatformTag;
                      }
                      
                      Object[] arguments = MethodInvoker.packArguments(element, textKey);
                      Method method = MethodInvoker.findMethod(-5988280605278195058L, key);
                      try {
                        platform = (String) method.invoke(null, arguments);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      
                      matched = active;
                      if (key < 0L) {
                        break platformTagDone;
                      }
                      
                      if (matched) {
                        index++;
                        break nextNode;
                      }
                    }
                    
                    // Last tag test; a match routes the element's child nodes to the settings
                    // reader below.
                    matched = decryptString(-360573570 - -(char) -26187, -360573570 - -(char) -31542, (int) key)
                        .equalsIgnoreCase(tagName);
                  }
                  
                  if (matched) {
                    // The element's children, not the element itself, are passed together with
                    // settingsKey, and a different method id is resolved for them.
                    Object[] arguments = MethodInvoker.packArguments(element.getChildNodes(), settingsKey);
                    Method method = MethodInvoker.findMethod(-5988215751447723076L, key);
                    try {
                      // A later settings element replaces the list from an earlier one instead of
                      // adding to it.
                      parsedSettings = (List) method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  
                  // Also reached when no tag matched, so unrecognised elements are ignored rather
                  // than rejected.
                  index++;
                }
                
                proceed = active;
              }
              
              if (!proceed) {
                break;
              }
            }
            
            // Required-field checks start here in the order name, version, path, platform; checked
            // carries the field under test from one labelled block to the next.
            checked = name;
            checking = active;
            if (key < 0L || key <= 0L) {
              break nameDone;
            }
            
            if (!checking) {
              break nameSkipped;
            }
            
            if (checked != null) {
              break namePresent;
            }
            
            // A missing first field fails the whole parse; no partly filled instance is returned.
            throw new Exception(decryptString(-360573570 - -(char) -26188, -360573570 - -(char) -26765, (int) key));
          }
          
          checked = version;
        }
        
        checking = active;
      }
      
      versionDone:
      {
        pathCheck:
        {
          versionSkipped:
          {
            versionPresent:
            {
              if (key <= 0L) {
                break pathCheck;
              }
              
              if (!checking) {
                break versionSkipped;
              }
              
              // A non-null version lets checked move on to path.
              if (checked != null) {
                break versionPresent;
              }
              
              throw new Exception(decryptString(-360573570 - -(char) -26185, 360573570 - (char) -21758, (int) key));
            }
            
            checked = path;
          }
          
          if (key <= 0L) {
            break versionDone;
          }
          
          checking = active;
        }
        
        if (!checking) {
          break versionDone;
        }
        
        // With path present, checked moves on to platform, which the last test below inspects.
        if (checked != null) {
          checked = platform;
          break versionDone;
        }
        
        throw new Exception(decryptString(-360573570 - -(char) -26186, 360573570 - (char) -27418, (int) key));
      }
      
      if (checked == null) {
        // Fourth required field; each of the four failures uses its own table message, so the
        // message shows which field was absent.
        throw new Exception(decryptString(-360573570 - -(char) -26183, -360573570 - -(char) -12133, (int) key));
      }
      
      // On the main path this is reached only with all four strings non-null; parsedSettings may
      // still be the empty default.
      return new ConnectionInfoContinuation(name, version, path, platform, parsedSettings);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Returns the trimmed value of the element's first child, so "  abc " becomes "abc". Only the
   * first child is read: a first child that is itself an element has a null node value and so
   * yields null.
   */
  private static String readText(Element element, long key) {
    boolean active = FeatureFlags.isActive();
    Node firstChild = element.getFirstChild();
    String text;
    
    // With the active flag set, a childless element yields null instead of reading from a missing
    // node.
    if (active && firstChild == null) {
      text = null;
    } else {
      text = firstChild.getNodeValue();
    }
    
    if (!active) {
      return text;
    }
    
    // Trimming happens only on the active path; a null node value passes through as null.
    return text != null ? text.trim() : null;
  }
  
  // Each accessor reads the field resolved for the given key.
  public String getName(long key) {
    try {
      // A failed lookup or access, checked or not, propagates through rethrow unchanged instead of
      // being wrapped.
      return (String) MethodInvoker.findField(-5893851444624217937L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public String getPlatform(long key) {
    try {
      return (String) MethodInvoker.findField(-5007643349459679669L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public String getPath(long key) {
    try {
      return (String) MethodInvoker.findField(2549908039758145107L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public String getVersion(long key) {
    try {
      return (String) MethodInvoker.findField(-2769256909142085132L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  public List getSettings(long key) {
    try {
      return (List) MethodInvoker.findField(-3880260112264630045L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  // Decodes the table entry selected by the arguments once and caches it.
  private static String decryptString(int id, int seed, int key) {
    // The slot is the low 16 bits of id XOR key XOR 1713; for example, when id ^ key equals 1713
    // the slot is 0. The table has 15 entries, so any slot from 15 upward throws
    // ArrayIndexOutOfBoundsException, which ties each call site's id to the key it is given.
    int slot = id ^ key ^ 1713;
    slot &= 65535;
    // Decoding runs once per slot; later calls return the cached, interned string.
    if (decodedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      
      int shift;
      // The low byte of the first stored char selects a shift from a fixed 256-way mapping, with
      // the default arm covering 255; the shift is then subtracted from both starting keys.
      switch (chars[0] & 255) {
        case 0:
          shift = 80;
          break;
        case 1:
          shift = 193;
          break;
        case 2:
          shift = 170;
          break;
        case 3:
          shift = 221;
          break;
        case 4:
          shift = 76;
          break;
        case 5:
          shift = 77;
          break;
        case 6:
          shift = 71;
          break;
        case 7:
          shift = 195;
          break;
        case 8:
          shift = 18;
          break;
        case 9:
          shift = 99;
          break;
        case 10:
          shift = 131;
          break;
        case 11:
          shift = 72;
          break;
        case 12:
          shift = 231;
          break;
        case 13:
          shift = 225;
          break;
        case 14:
          shift = 86;
          break;
        case 15:
          shift = 141;
          break;
        case 16:
          shift = 2;
          break;
        case 17:
          shift = 88;
          break;
        case 18:
          shift = 128;
          break;
        case 19:
          shift = 211;
          break;
        case 20:
          shift = 0;
          break;
        case 21:
          shift = 200;
          break;
        case 22:
          shift = 62;
          break;
        case 23:
          shift = 27;
          break;
        case 24:
          shift = 106;
          break;
        case 25:
          shift = 93;
          break;
        case 26:
          shift = 12;
          break;
        case 27:
          shift = 103;
          break;
        case 28:
          shift = 102;
          break;
        case 29:
          shift = 151;
          break;
        case 30:
          shift = 57;
          break;
        case 31:
          shift = 33;
          break;
        case 32:
          shift = 192;
          break;
        case 33:
          shift = 32;
          break;
        case 34:
          shift = 135;
          break;
        case 35:
          shift = 190;
          break;
        case 36:
          shift = 87;
          break;
        case 37:
          shift = 68;
          break;
        case 38:
          shift = 202;
          break;
        case 39:
          shift = 69;
          break;
        case 40:
          shift = 248;
          break;
        case 41:
          shift = 154;
          break;
        case 42:
          shift = 35;
          break;
        case 43:
          shift = 22;
          break;
        case 44:
          shift = 116;
          break;
        case 45:
          shift = 85;
          break;
        case 46:
          shift = 187;
          break;
        case 47:
          shift = 13;
          break;
        case 48:
          shift = 147;
          break;
        case 49:
          shift = 67;
          break;
        case 50:
          shift = 162;
          break;
        case 51:
          shift = 249;
          break;
        case 52:
          shift = 75;
          break;
        case 53:
          shift = 123;
          break;
        case 54:
          shift = 52;
          break;
        case 55:
          shift = 98;
          break;
        case 56:
          shift = 255;
          break;
        case 57:
          shift = 182;
          break;
        case 58:
          shift = 146;
          break;
        case 59:
          shift = 130;
          break;
        case 60:
          shift = 11;
          break;
        case 61:
          shift = 186;
          break;
        case 62:
          shift = 219;
          break;
        case 63:
          shift = 31;
          break;
        case 64:
          shift = 125;
          break;
        case 65:
          shift = 157;
          break;
        case 66:
          shift = 196;
          break;
        case 67:
          shift = 235;
          break;
        case 68:
          shift = 224;
          break;
        case 69:
          shift = 24;
          break;
        case 70:
          shift = 136;
          break;
        case 71:
          shift = 172;
          break;
        case 72:
          shift = 17;
          break;
        case 73:
          shift = 148;
          break;
        case 74:
          shift = 143;
          break;
        case 75:
          shift = 199;
          break;
        case 76:
          shift = 96;
          break;
        case 77:
          shift = 254;
          break;
        case 78:
          shift = 144;
          break;
        case 79:
          shift = 132;
          break;
        case 80:
          shift = 173;
          break;
        case 81:
          shift = 43;
          break;
        case 82:
          shift = 30;
          break;
        case 83:
          shift = 229;
          break;
        case 84:
          shift = 46;
          break;
        case 85:
          shift = 59;
          break;
        case 86:
          shift = 238;
          break;
        case 87:
          shift = 115;
          break;
        case 88:
          shift = 244;
          break;
        case 89:
          shift = 185;
          break;
        case 90:
          shift = 243;
          break;
        case 91:
          shift = 247;
          break;
        case 92:
          shift = 155;
          break;
        case 93:
          shift = 227;
          break;
        case 94:
          shift = 114;
          break;
        case 95:
          shift = 48;
          break;
        case 96:
          shift = 53;
          break;
        case 97:
          shift = 122;
          break;
        case 98:
          shift = 165;
          break;
        case 99:
          shift = 55;
          break;
        case 100:
          shift = 253;
          break;
        case 101:
          shift = 82;
          break;
        case 102:
          shift = 81;
          break;
        case 103:
          shift = 233;
          break;
        case 104:
          shift = 159;
          break;
        case 105:
          shift = 14;
          break;
        case 106:
          shift = 100;
          break;
        case 107:
          shift = 19;
          break;
        case 108:
          shift = 37;
          break;
        case 109:
          shift = 74;
          break;
        case 110:
          shift = 184;
          break;
        case 111:
          shift = 169;
          break;
        case 112:
          shift = 134;
          break;
        case 113:
          shift = 223;
          break;
        case 114:
          shift = 218;
          break;
        case 115:
          shift = 3;
          break;
        case 116:
          shift = 50;
          break;
        case 117:
          shift = 138;
          break;
        case 118:
          shift = 163;
          break;
        case 119:
          shift = 25;
          break;
        case 120:
          shift = 16;
          break;
        case 121:
          shift = 176;
          break;
        case 122:
          shift = 158;
          break;
        case 123:
          shift = 251;
          break;
        case 124:
          shift = 167;
          break;
        case 125:
          shift = 39;
          break;
        case 126:
          shift = 179;
          break;
        case 127:
          shift = 83;
          break;
        case 128:
          shift = 101;
          break;
        case 129:
          shift = 152;
          break;
        case 130:
          shift = 214;
          break;
        case 131:
          shift = 56;
          break;
        case 132:
          shift = 28;
          break;
        case 133:
          shift = 201;
          break;
        case 134:
          shift = 20;
          break;
        case 135:
          shift = 21;
          break;
        case 136:
          shift = 250;
          break;
        case 137:
          shift = 7;
          break;
        case 138:
          shift = 240;
          break;
        case 139:
          shift = 150;
          break;
        case 140:
          shift = 246;
          break;
        case 141:
          shift = 220;
          break;
        case 142:
          shift = 110;
          break;
        case 143:
          shift = 126;
          break;
        case 144:
          shift = 124;
          break;
        case 145:
          shift = 203;
          break;
        case 146:
          shift = 10;
          break;
        case 147:
          shift = 97;
          break;
        case 148:
          shift = 111;
          break;
        case 149:
          shift = 207;
          break;
        case 150:
          shift = 23;
          break;
        case 151:
          shift = 197;
          break;
        case 152:
          shift = 215;
          break;
        case 153:
          shift = 166;
          break;
        case 154:
          shift = 1;
          break;
        case 155:
          shift = 237;
          break;
        case 156:
          shift = 156;
          break;
        case 157:
          shift = 198;
          break;
        case 158:
          shift = 90;
          break;
        case 159:
          shift = 145;
          break;
        case 160:
          shift = 6;
          break;
        case 161:
          shift = 188;
          break;
        case 162:
          shift = 206;
          break;
        case 163:
          shift = 118;
          break;
        case 164:
          shift = 8;
          break;
        case 165:
          shift = 47;
          break;
        case 166:
          shift = 63;
          break;
        case 167:
          shift = 38;
          break;
        case 168:
          shift = 168;
          break;
        case 169:
          shift = 61;
          break;
        case 170:
          shift = 140;
          break;
        case 171:
          shift = 208;
          break;
        case 172:
          shift = 142;
          break;
        case 173:
          shift = 241;
          break;
        case 174:
          shift = 129;
          break;
        case 175:
          shift = 89;
          break;
        case 176:
          shift = 161;
          break;
        case 177:
          shift = 104;
          break;
        case 178:
          shift = 137;
          break;
        case 179:
          shift = 181;
          break;
        case 180:
          shift = 236;
          break;
        case 181:
          shift = 230;
          break;
        case 182:
          shift = 119;
          break;
        case 183:
          shift = 66;
          break;
        case 184:
          shift = 183;
          break;
        case 185:
          shift = 94;
          break;
        case 186:
          shift = 204;
          break;
        case 187:
          shift = 216;
          break;
        case 188:
          shift = 117;
          break;
        case 189:
          shift = 171;
          break;
        case 190:
          shift = 191;
          break;
        case 191:
          shift = 40;
          break;
        case 192:
          shift = 153;
          break;
        case 193:
          shift = 42;
          break;
        case 194:
          shift = 95;
          break;
        case 195:
          shift = 139;
          break;
        case 196:
          shift = 178;
          break;
        case 197:
          shift = 44;
          break;
        case 198:
          shift = 194;
          break;
        case 199:
          shift = 15;
          break;
        case 200:
          shift = 121;
          break;
        case 201:
          shift = 222;
          break;
        case 202:
          shift = 160;
          break;
        case 203:
          shift = 164;
          break;
        case 204:
          shift = 232;
          break;
        case 205:
          shift = 49;
          break;
        case 206:
          shift = 175;
          break;
        case 207:
          shift = 92;
          break;
        case 208:
          shift = 58;
          break;
        case 209:
          shift = 212;
          break;
        case 210:
          shift = 210;
          break;
        case 211:
          shift = 127;
          break;
        case 212:
          shift = 91;
          break;
        case 213:
          shift = 105;
          break;
        case 214:
          shift = 4;
          break;
        case 215:
          shift = 45;
          break;
        case 216:
          shift = 108;
          break;
        case 217:
          shift = 107;
          break;
        case 218:
          shift = 245;
          break;
        case 219:
          shift = 70;
          break;
        case 220:
          shift = 79;
          break;
        case 221:
          shift = 60;
          break;
        case 222:
          shift = 73;
          break;
        case 223:
          shift = 180;
          break;
        case 224:
          shift = 149;
          break;
        case 225:
          shift = 51;
          break;
        case 226:
          shift = 174;
          break;
        case 227:
          shift = 9;
          break;
        case 228:
          shift = 189;
          break;
        case 229:
          shift = 239;
          break;
        case 230:
          shift = 113;
          break;
        case 231:
          shift = 36;
          break;
        case 232:
          shift = 65;
          break;
        case 233:
          shift = 120;
          break;
        case 234:
          shift = 34;
          break;
        case 235:
          shift = 213;
          break;
        case 236:
          shift = 5;
          break;
        case 237:
          shift = 217;
          break;
        case 238:
          shift = 252;
          break;
        case 239:
          shift = 177;
          break;
        case 240:
          shift = 26;
          break;
        case 241:
          shift = 205;
          break;
        case 242:
          shift = 226;
          break;
        case 243:
          shift = 228;
          break;
        case 244:
          shift = 109;
          break;
        case 245:
          shift = 78;
          break;
        case 246:
          shift = 64;
          break;
        case 247:
          shift = 242;
          break;
        case 248:
          shift = 234;
          break;
        case 249:
          shift = 54;
          break;
        case 250:
          shift = 41;
          break;
        case 251:
          shift = 209;
          break;
        case 252:
          shift = 29;
          break;
        case 253:
          shift = 112;
          break;
        case 254:
          shift = 84;
          break;
        default:
          shift = 133;
      }
      
      // seed XOR key feeds both starting keys, and only its low 16 bits take part.
      int mixed = seed ^ key;
      // Low byte minus shift, wrapped into 0..255; for example, a low byte of 48 with shift 80
      // gives -32, which becomes 224.
      int evenKey = (mixed & 255) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      
      // Second byte minus shift, wrapped the same way; the 65535 mask drops higher bits before the
      // shift.
      int oddKey = ((mixed & 65535) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      
      // Even and odd positions use separate running keys, so the two interleaved streams are
      // decoded independently.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          // The key rotates right by three bits within one byte and then mixes in the char just
          // decoded; for example, 224 (11100000) rotates to 28 (00011100) before the XOR. Because
          // each key depends on earlier output, chars have to be processed strictly in order.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
        }
      }
      
      // Interning makes slots that decode to equal text share one String instance.
      decodedStrings[slot] = (new String(chars)).intern();
    }
    return decodedStrings[slot];
  }
  
  /**
   * Throws the given Throwable without wrapping; the unchecked cast to the type parameter lets
   * checked exceptions leave methods that do not declare them. The RuntimeException return type
   * only lets callers write throw rethrow(t); the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  // Unpacks both packed chunk sequences into the encrypted string table.
  static {
    // Receives the chunks of both packed sequences in reading order; together they must not exceed
    // 15 chunks.
    String[] strings = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk of a sequence has a fixed length, here 8 ('\b'); every later chunk's length
    // is the char just before it.
    char chunkLength = '\b';
    int offset = -1;
    // Per-sequence key, combined below with a seven-step cycle of masks.
    int chunkKey = 53;
    boolean lastTable = false;
    
    while (true) {
      // Steps past the length char; starting offset at -1 makes the first chunk begin at index 0.
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      char[] chars = chunk.toCharArray();
      int position = 0;
      
      do {
        int mask;
        // The mask cycles with period 7 by position inside the chunk and restarts at 0 for each
        // chunk.
        switch (position % 7) {
          case 0:
            mask = 53;
            break;
          case 1:
            mask = 49;
            break;
          case 2:
            mask = 70;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 67;
            break;
          case 5:
            mask = 6;
            break;
          default:
            mask = 15;
        }
        
        // XOR with chunkKey ^ mask; in the first sequence, position 0 uses 53 ^ 53 = 0, leaving it
        // unchanged, and position 1 uses 53 ^ 49 = 4.
        chars[position] = (char) (chars[position] ^ (chunkKey ^ mask));
        position++;
      } while (position < chars.length);
      
      strings[count++] = (new String(chars)).intern();
      // offset now points at the next chunk's length char: after an 8-char first chunk it is 8,
      // and the next chunk starts at 9.
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      
      // Both sequences have been read, so the table is complete.
      if (lastTable) {
        break;
      }
      
      // Switches to the second packed sequence, with first-chunk length '%' (37) and key 120, for
      // which position 0 XORs with 120 ^ 53 = 77.
      packed = "";
      packedLength = "".length();
      chunkLength = '%';
      offset = -1;
      chunkKey = 120;
      lastTable = true;
    }
    
    // decryptString decodes these further on each first use; decodedStrings starts all null and
    // has the same 15 slots.
    encryptedStrings = strings;
    decodedStrings = new String[15];
  }
}
