/*
 * Exposes ten string constants that are filled once by the static initializer, plus a static
 * AccountToken array that ProductData writes and LicenseData reads through setState and getState.
 * The initializer first stores a new three-element array, so getState returns a non-null value
 * after class load until setState is given something else. The constants are then decoded from two
 * packed tables in a fixed order.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.account.AccountToken;

public class ProductDataProperties {
  public final static String TRIAL;
  @Deprecated
  public final static String USERS;
  public final static String ASSET_DATA_ID;
  public final static String CURRENT_USERS;
  public final static String UPCOMING_USERS;
  public final static String UPCOMING_USERS_DATE;

  public final static String QODANA_PLAN;
  public final static String QODANA_CUSTOMER_CODE;
  public final static String QODANA_CUSTOMER_COUNTRY;
  public final static String QODANA_LICENSEE_EMAIL;

  private static AccountToken[] state;

  public static void setState(AccountToken[] state) {
    ProductDataProperties.state = state;
  }

  public static AccountToken[] getState() {
    return ProductDataProperties.state;
  }

  static {
    // Sized for the ten constants, and count moves by one for each decoded chunk.
    String[] values = new String[10];
    int count = 0;
    setState(new AccountToken[3]);
    // Two packed tables of length-prefixed chunks, each chunk XOR-decoded
    String packed = "";
    int packedLength = "".length();
    // Only the first chunk's length is given here, and each later length is read from the
    // character that follows the previous chunk.
    int chunkLength = 5;
    // Starting at -1 lets the loop's increment land on 0. For example, with length 5 the chunk is
    // substring(0, 5), position then becomes 5 and the length is read from charAt(5), and the next
    // increment moves to 6, past that length character.
    int position = -1;
    int tableKey = 35;
    boolean secondTable = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int key;
        switch (index % 7) {
          case 0:
            key = 95;
            break;
          case 1:
            key = 63;
            break;
          case 2:
            key = 97;
            break;
          case 3:
            key = 16;
            break;
          case 4:
            key = 108;
            break;
          case 5:
            key = 58;
            break;
          default:
            key = 55;
            break;
        }
        // Each character is mixed with the table's key XOR the position key, so the two tables
        // decode differently.
        chars[index] = (char) (chars[index] ^ (tableKey ^ key));
        index++;
      } while (index < chars.length);
      values[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondTable) {
        break;
      }
      // The second table restarts the walk with its own first-chunk length and table key, and the
      // flag makes the next table end stop the loop.
      packed = "";
      packedLength = "".length();
      chunkLength = 19;
      position = -1;
      tableKey = 104;
      secondTable = true;
    }
    // Constants take the values in decode order, so the first table's chunks fill the lower
    // indices.
    TRIAL = values[0];
    USERS = values[1];
    ASSET_DATA_ID = values[2];
    CURRENT_USERS = values[3];
    UPCOMING_USERS = values[4];
    UPCOMING_USERS_DATE = values[5];
    QODANA_PLAN = values[6];
    QODANA_CUSTOMER_CODE = values[7];
    QODANA_CUSTOMER_COUNTRY = values[8];
    QODANA_LICENSEE_EMAIL = values[9];
  }
}
