package com.intellij.ide.agreement;

import com.intellij.account.client.ClientCallback;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.licensing.AccountToken;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.cipher.FeatureFlags;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EndUserAgreementUpdater {
    private static final Logger logger;
    private static final String tag;
    @NotNull private final String productCode;
    @NotNull private final String agreementCode;
    private final long buildDate;
    private final boolean eap;

    public EndUserAgreementUpdater(@NotNull String productCode, @NotNull String agreementCode) {
        long key = 23604221198133L;
        String[] state = FlowState.current();

        this.productCode = productCode;
        this.agreementCode = agreementCode;
        ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
        String publishDate = new SimpleDateFormat(decryptString(919062840 + 10209, -919062840 - 7185, (int) key), Locale.US)
                .format(appInfo.getMajorReleaseBuildDate().getTime());
        this.buildDate = Long.parseLong(publishDate);
        this.eap = appInfo.isEAP();
        if (state != null) {
            return;
        }
        boolean flagged = AccountToken.isFlagged();
        AccountToken.setFlagged(flagged);
    }

    @NotNull
    private Version loadAcceptedVersion() {
        Version acceptedVersion = EndUserAgreement.getAcceptedVersion(this.agreementCode);

        return acceptedVersion;
    }

    public void updateAgreement() {
        long key = 49174044356504L;
        long accountKey = key ^ 0x1ecc86d4bd2aL;
        long connectionKey = key ^ 0x3dd87b95124bL;
        long callbackKey = key ^ 0x76e8cd760f25L;
        long clientKey = key ^ 0x4fb59451112eL;
        long licenseKey = key ^ 0x4931d24214f9L;
        long publicKeyKey = key ^ 0x7c82a79b25e6L;
        long orgIdKey = key ^ 0x3ce4f5735043L;
        int orgIdValue = (int) (orgIdKey >>> 32);
        int orgIdHigh = (int) (orgIdKey << 32 >>> 48);
        int orgIdLow = (int) (orgIdKey << 48 >>> 48);
        String[] state = FlowState.current();
        Version currentVersion = loadAcceptedVersion();
        if (state != null) {
            if (currentVersion.isUnknown()) {
                return;
            }
            logger.info(decryptString(-963757710 - 22461, 963757710 + 15971, (int) key) + agreementCode
                    + decryptString(-963757710 - 22460, 963757710 + (char) -21240, (int) key));
        }
        try {
            String orgId = null;
            // Members are resolved by id through MethodInvoker and called reflectively.
            Object[] accountArguments = MethodInvoker.args(accountKey);
            Method accountMethod = MethodInvoker.resolve(3381324018285865501L, key);
            AccountToken account;
            try {
                account = (AccountToken) accountMethod.invoke(null, accountArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] connectionArguments = MethodInvoker.args(connectionKey);
            Method connectionMethod = MethodInvoker.resolve(3321426710536180237L, key);
            ConnectionInfo connectionInfo;
            try {
                connectionInfo = (ConnectionInfo) connectionMethod.invoke(account, connectionArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callbackArguments = MethodInvoker.args(callbackKey);
            Method callbackMethod = MethodInvoker.resolve(3378213540212752629L, key);
            ClientCallback clientCallback;
            try {
                clientCallback = (ClientCallback) callbackMethod.invoke(connectionInfo, callbackArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clientArguments = MethodInvoker.args(clientKey);
            Method clientMethod = MethodInvoker.resolve(3335140017781146468L, key);
            Object client;
            try {
                client = clientMethod.invoke(null, clientArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] licenseArguments = MethodInvoker.args(licenseKey);
            Method licenseMethod = MethodInvoker.resolve(3321388763312031481L, key);
            Object license;
            try {
                license = licenseMethod.invoke(client, licenseArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] keyArguments = MethodInvoker.noArgs();
            Method keyMethod = MethodInvoker.resolve(3316947083063536680L, key);
            String publicKey;
            try {
                publicKey = (String) keyMethod.invoke(license, keyArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (state == null || clientCallback instanceof LicensedAsset) {
                LicensedAsset asset = (LicensedAsset) clientCallback;
                String assetValue = publicKey;
                if (state != null) {
                    if (publicKey == null) {
                        Object[] publicKeyArguments = MethodInvoker.args(publicKeyKey);
                        Method publicKeyMethod = MethodInvoker.resolve(3339244567404309436L, key);
                        try {
                            publicKey = (String) publicKeyMethod.invoke(asset, publicKeyArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }

                    Object[] orgIdArguments = MethodInvoker.args(orgIdValue, (char) orgIdHigh, (char) orgIdLow);
                    Method orgIdMethod = MethodInvoker.resolve(3300400538864238597L, key);
                    try {
                        assetValue = (String) orgIdMethod.invoke(asset, orgIdArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                orgId = assetValue;
            }

            try {
                fetchAgreement(currentVersion, orgId, publicKey);
            } catch (Throwable ignored) {
                // a failed update is ignored
            }
        } catch (Throwable t) {
            // a failed lookup is ignored
        }
    }

    private void fetchAgreement(@NotNull Version currentVersion, @Nullable String orgId, @Nullable String publicKey) throws IOException, FeatureFlags {
        try {
            long key = 121627315130845L;
            long requestKey = key ^ 0x6cc109e00282L;
            String[] state = FlowState.current();

            String errorMessage = null;
            update: {
                try {
                    try {
                        Object[] requestArguments = MethodInvoker.args(this.productCode, this.agreementCode, currentVersion.toString(), requestKey, orgId, publicKey, null, this.buildDate, this.eap);
                        Method obtainMethod = MethodInvoker.resolve(-3429290052712218619L, key);
                        ObtainAgreementResponse response;
                        try {
                            response = (ObtainAgreementResponse) obtainMethod.invoke(null, requestArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        checkResponse: {
                            if (state == null) {
                                break checkResponse;
                            }
                            Object[] codeArguments = MethodInvoker.noArgs();
                            Method codeMethod = MethodInvoker.resolve(-3032186669659678250L, key);
                            ResponseCode code;
                            try {
                                code = (ResponseCode) codeMethod.invoke(response, codeArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (code != ResponseCode.OK) {
                                break checkResponse;
                            }
                            Object[] contentArguments = MethodInvoker.noArgs();
                            Method contentMethod = MethodInvoker.resolve(-3032583783500685409L, key);
                            String content;
                            try {
                                content = (String) contentMethod.invoke(response, contentArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (content == null || content.isEmpty()) {
                                logger.info(decryptString(1863684330 + (char) -28918, 1863684330 + (char) -29377, (int) key)
                                        + agreementCode
                                        + decryptString(1863684330 + (char) -28915, -1863684330 + -(char) -20386, (int) key));
                            } else {
                                logger.info(decryptString(1863684330 + (char) -28920, -1863684330 + -(char) -15806, (int) key)
                                        + agreementCode
                                        + decryptString(1863684330 + (char) -28917, 1863684330 + (char) -10908, (int) key));
                                EndUserAgreement.updateContent(agreementCode, content);
                            }
                            break update;
                        }

                        Object[] errorArguments = MethodInvoker.noArgs();
                        Method errorMethod = MethodInvoker.resolve(-3032524178007322402L, key);
                        try {
                            errorMessage = (String) errorMethod.invoke(response, errorArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IOException | FeatureFlags e) {
                        errorMessage = e.getMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    if (errorMessage != null) {
                        logger.info(decryptString(1863684330 + (char) -28914, 1863684330 + (char) -8594, (int) key) + agreementCode
                                + decryptString(1863684330 + (char) -28911, 1863684330 + (char) -7296, (int) key) + errorMessage);
                    }
                    throw t;
                }
            }
            if (errorMessage != null) {
                logger.info(decryptString(1863684330 + (char) -28916, 1863684330 + (char) -7969, (int) key) + agreementCode
                        + decryptString(1863684330 + (char) -28913, 1863684330 + (char) -20920, (int) key) + errorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes and caches an entry of the string table.
    private static String decryptString(int id, int salt, int key) {
        int x = (id ^ key ^ 0xffffce2c) & 0xffff;
        if (decodedStrings[x] == null) {
            char[] encodedStringChars = encodedStrings[x].toCharArray();

            int value;
            switch (encodedStringChars[0] & 0xff) {
                case 0: value = 30; break;
                case 1: value = 28; break;
                case 2: value = 79; break;
                case 3: value = 90; break;
                case 4: value = 231; break;
                case 5: value = 201; break;
                case 6: value = 89; break;
                case 7: value = 202; break;
                case 8: value = 208; break;
                case 9: value = 148; break;
                case 10: value = 159; break;
                case 11: value = 112; break;
                case 12: value = 162; break;
                case 13: value = 203; break;
                case 14: value = 142; break;
                case 15: value = 177; break;
                case 16: value = 210; break;
                case 17: value = 220; break;
                case 18: value = 5; break;
                case 19: value = 83; break;
                case 20: value = 157; break;
                case 21: value = 82; break;
                case 22: value = 139; break;
                case 23: value = 42; break;
                case 24: value = 183; break;
                case 25: value = 27; break;
                case 26: value = 144; break;
                case 27: value = 126; break;
                case 28: value = 237; break;
                case 29: value = 175; break;
                case 30: value = 14; break;
                case 31: value = 255; break;
                case 32: value = 23; break;
                case 33: value = 138; break;
                case 34: value = 130; break;
                case 35: value = 190; break;
                case 36: value = 92; break;
                case 37: value = 88; break;
                case 38: value = 43; break;
                case 39: value = 54; break;
                case 40: value = 123; break;
                case 41: value = 184; break;
                case 42: value = 189; break;
                case 43: value = 179; break;
                case 44: value = 39; break;
                case 45: value = 167; break;
                case 46: value = 205; break;
                case 47: value = 119; break;
                case 48: value = 16; break;
                case 49: value = 15; break;
                case 50: value = 178; break;
                case 51: value = 122; break;
                case 52: value = 216; break;
                case 53: value = 67; break;
                case 54: value = 12; break;
                case 55: value = 161; break;
                case 56: value = 212; break;
                case 57: value = 171; break;
                case 58: value = 136; break;
                case 59: value = 238; break;
                case 60: value = 218; break;
                case 61: value = 52; break;
                case 62: value = 40; break;
                case 63: value = 70; break;
                case 64: value = 103; break;
                case 65: value = 97; break;
                case 66: value = 51; break;
                case 67: value = 85; break;
                case 68: value = 32; break;
                case 69: value = 248; break;
                case 70: value = 45; break;
                case 71: value = 164; break;
                case 72: value = 86; break;
                case 73: value = 243; break;
                case 74: value = 240; break;
                case 75: value = 135; break;
                case 76: value = 250; break;
                case 77: value = 94; break;
                case 78: value = 48; break;
                case 79: value = 233; break;
                case 80: value = 38; break;
                case 81: value = 154; break;
                case 82: value = 160; break;
                case 83: value = 225; break;
                case 84: value = 217; break;
                case 85: value = 80; break;
                case 86: value = 0; break;
                case 87: value = 224; break;
                case 88: value = 129; break;
                case 89: value = 4; break;
                case 90: value = 245; break;
                case 91: value = 98; break;
                case 92: value = 234; break;
                case 93: value = 187; break;
                case 94: value = 75; break;
                case 95: value = 116; break;
                case 96: value = 141; break;
                case 97: value = 102; break;
                case 98: value = 143; break;
                case 99: value = 246; break;
                case 100: value = 109; break;
                case 101: value = 105; break;
                case 102: value = 77; break;
                case 103: value = 239; break;
                case 104: value = 95; break;
                case 105: value = 65; break;
                case 106: value = 230; break;
                case 107: value = 91; break;
                case 108: value = 69; break;
                case 109: value = 133; break;
                case 110: value = 169; break;
                case 111: value = 249; break;
                case 112: value = 200; break;
                case 113: value = 155; break;
                case 114: value = 235; break;
                case 115: value = 181; break;
                case 116: value = 46; break;
                case 117: value = 3; break;
                case 118: value = 127; break;
                case 119: value = 145; break;
                case 120: value = 113; break;
                case 121: value = 110; break;
                case 122: value = 78; break;
                case 123: value = 174; break;
                case 124: value = 192; break;
                case 125: value = 31; break;
                case 126: value = 176; break;
                case 127: value = 170; break;
                case 128: value = 121; break;
                case 129: value = 99; break;
                case 130: value = 228; break;
                case 131: value = 229; break;
                case 132: value = 241; break;
                case 133: value = 36; break;
                case 134: value = 55; break;
                case 135: value = 87; break;
                case 136: value = 71; break;
                case 137: value = 244; break;
                case 138: value = 219; break;
                case 139: value = 209; break;
                case 140: value = 59; break;
                case 141: value = 49; break;
                case 142: value = 41; break;
                case 143: value = 100; break;
                case 144: value = 63; break;
                case 145: value = 76; break;
                case 146: value = 58; break;
                case 147: value = 106; break;
                case 148: value = 236; break;
                case 149: value = 131; break;
                case 150: value = 191; break;
                case 151: value = 21; break;
                case 152: value = 107; break;
                case 153: value = 172; break;
                case 154: value = 232; break;
                case 155: value = 93; break;
                case 156: value = 195; break;
                case 157: value = 158; break;
                case 158: value = 163; break;
                case 159: value = 9; break;
                case 160: value = 26; break;
                case 161: value = 186; break;
                case 162: value = 251; break;
                case 163: value = 207; break;
                case 164: value = 124; break;
                case 165: value = 2; break;
                case 166: value = 204; break;
                case 167: value = 182; break;
                case 168: value = 111; break;
                case 169: value = 8; break;
                case 170: value = 137; break;
                case 171: value = 153; break;
                case 172: value = 56; break;
                case 173: value = 253; break;
                case 174: value = 254; break;
                case 175: value = 74; break;
                case 176: value = 53; break;
                case 177: value = 10; break;
                case 178: value = 150; break;
                case 179: value = 146; break;
                case 180: value = 214; break;
                case 181: value = 156; break;
                case 182: value = 206; break;
                case 183: value = 173; break;
                case 184: value = 196; break;
                case 185: value = 152; break;
                case 186: value = 147; break;
                case 187: value = 132; break;
                case 188: value = 29; break;
                case 189: value = 33; break;
                case 190: value = 66; break;
                case 191: value = 62; break;
                case 192: value = 108; break;
                case 193: value = 84; break;
                case 194: value = 61; break;
                case 195: value = 213; break;
                case 196: value = 64; break;
                case 197: value = 165; break;
                case 198: value = 198; break;
                case 199: value = 117; break;
                case 200: value = 115; break;
                case 201: value = 211; break;
                case 202: value = 73; break;
                case 203: value = 140; break;
                case 204: value = 18; break;
                case 205: value = 68; break;
                case 206: value = 47; break;
                case 207: value = 125; break;
                case 208: value = 60; break;
                case 209: value = 215; break;
                case 210: value = 197; break;
                case 211: value = 223; break;
                case 212: value = 252; break;
                case 213: value = 17; break;
                case 214: value = 222; break;
                case 215: value = 128; break;
                case 216: value = 13; break;
                case 217: value = 118; break;
                case 218: value = 11; break;
                case 219: value = 149; break;
                case 220: value = 37; break;
                case 221: value = 114; break;
                case 222: value = 226; break;
                case 223: value = 221; break;
                case 224: value = 7; break;
                case 225: value = 168; break;
                case 226: value = 134; break;
                case 227: value = 120; break;
                case 228: value = 247; break;
                case 229: value = 22; break;
                case 230: value = 242; break;
                case 231: value = 101; break;
                case 232: value = 19; break;
                case 233: value = 44; break;
                case 234: value = 72; break;
                case 235: value = 151; break;
                case 236: value = 35; break;
                case 237: value = 20; break;
                case 238: value = 34; break;
                case 239: value = 104; break;
                case 240: value = 199; break;
                case 241: value = 180; break;
                case 242: value = 193; break;
                case 243: value = 6; break;
                case 244: value = 25; break;
                case 245: value = 24; break;
                case 246: value = 1; break;
                case 247: value = 227; break;
                case 248: value = 50; break;
                case 249: value = 188; break;
                case 250: value = 166; break;
                case 251: value = 81; break;
                case 252: value = 96; break;
                case 253: value = 194; break;
                case 254: value = 57; break;
                default: value = 185;
            }

            int mixed = salt ^ key;
            int evenKey = (mixed & 0xff) - value;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((mixed & 0xffff) >>> 8) - value;
            if (oddKey < 0) oddKey += 256;

            for (int i = 0; i < encodedStringChars.length; i++) {
                if (i % 2 == 0) {
                    encodedStringChars[i] = (char) (encodedStringChars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ encodedStringChars[i]) & 0xff;
                } else {
                    encodedStringChars[i] = (char) (encodedStringChars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ encodedStringChars[i]) & 0xff;
                }
            }

            decodedStrings[x] = new String(encodedStringChars).intern();
        }

        return decodedStrings[x];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] decodedStrings;
    private static final String[] encodedStrings;
    // Decodes the string table, then initializes the static fields that depend on it.
    static {
        long key = 74928417396136L;
        String[] chunks = new String[23];
        int count = 0;
        String source = "";
        int length = ""
                .length();
        char width = '\b';
        int position = -1;

        decodeLoop:
        while (true) {
            int seed = 119;
            position++;
            String data = source.substring(position, position + width);
            int stage = -1;

            while (true) {
                char[] chars = data.toCharArray();
                int limit = chars.length;
                int index = 0;
                int base = seed;
                boolean hasCharsToDecode = limit > 1;

                while (true) {
                    if (hasCharsToDecode) {
                        if (limit <= index) {
                            String decoded = new String(chars).intern();
                            switch (stage) {
                                case 0:
                                    chunks[count++] = decoded;
                                    if ((position += width) < length) {
                                        width = source.charAt(position);
                                        break;
                                    }
                                    encodedStrings = chunks;
                                    decodedStrings = new String[23];
                                    tag = decryptString(1582046098, 1582062162, (int) key);
                                    logger = Logger.getInstance(decryptString(1582014900 + 31195, 1582014900 + 26722, (int) key));
                                    break decodeLoop;
                                default:
                                    chunks[count++] = decoded;
                                    if ((position += width) < length) {
                                        width = source.charAt(position);
                                        continue decodeLoop;
                                    }
                                    source = "";
                                    length = ""
                                            .length();
                                    width = '\u000f';
                                    position = -1;
                                    break;
                            }
                            seed = 6;
                            position++;
                            data = source.substring(position, position + width);
                            stage = 0;
                            break;
                        }
                        hasCharsToDecode = false;
                        continue;
                    }

                    int charIndex = index;
                    while (true) {
                        int mask;
                        switch (index % 7) {
                            case 0: mask = 122; break;
                            case 1: mask = 31; break;
                            case 2: mask = 8; break;
                            case 3: mask = 123; break;
                            case 4: mask = 115; break;
                            case 5: mask = 81; break;
                            default: mask = 40;
                        }
                        chars[charIndex] = (char) (chars[charIndex] ^ (base ^ mask));

                        index++;

                        if (base != 0) {
                            hasCharsToDecode = true;
                            break;
                        }
                        charIndex = base;
                    }
                }
            }
        }
    }
}
