package com.intellij.ide.licensing2;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.LicenseFilter;
import com.intellij.ide.licensing.LocalSession;
import com.intellij.ide.licensing.ApplicationBuildInfo;
import com.intellij.ide.licensing.ErrorException;
import com.intellij.ide.licensing.data.FallbackVisitor;
import com.intellij.ide.licensing.store.ConnectionScopeBody;
import com.intellij.ide.licensing.data.LicenseDateException;
import com.intellij.ide.licensing.LicenseRecord;
import com.intellij.ide.licensing.data.LicenseRejectedException;
import com.intellij.ide.licensing.data.LicenseToken;
import com.intellij.ide.licensing.data.MismatchException;
import com.intellij.ide.licensing.data.ProductCodeVisitor;
import com.intellij.ide.licensing.ResponseCache;
import com.intellij.ide.licensing.data.SignedLicense;
import com.intellij.ide.licensing.VersionString;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.licensing.data.ClientCallback;
import com.jetbrains.codeWithMe.model.s;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrialLicense implements LocalSession {
    private final ClientContext context;
    private final Date date;
    private int trialDays;
    private final ResponseCache cache;
    private final String formattedDate;
    private final boolean enabled;
    private final boolean developedByJetBrains;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table; decoded values are cached lazily by decode(int, int, int).
    static {
        String[] values = new String[14];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\b';
        int position = -1;
        chunks: while (true) {
            int seed = 36;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int previousStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        int remaining = limit;
                        char[] pendingChars = buffer;
                        int pendingMask = mask;
                        limit = remaining;
                        if (remaining <= index) {
                            String value = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentStage) {
                                case 0:
                                    values[count++] = value;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        break;
                                    }
                                    encodedStrings = values;
                                    decodedStrings = new String[14];
                                    break chunks;
                                default:
                                    values[count++] = value;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        continue chunks;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0015';
                                    position = -1;
                                    break;
                            }
                            seed = 33;
                            position++;
                            chunk = packed.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int currentMask = mask;
                    char[] target = buffer;
                    int targetIndex = index;
                    while (true) {
                        char[] output = target;
                        int outputIndex = targetIndex;
                        int charMask = currentMask;
                        char original = target[targetIndex];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 25;
                                break;
                            case 1:
                                salt = 23;
                                break;
                            case 2:
                                salt = 39;
                                break;
                            case 3:
                                salt = 95;
                                break;
                            case 4:
                                salt = 9;
                                break;
                            case 5:
                                salt = 12;
                                break;
                            default:
                                salt = 6;
                                break;
                        }
                        output[outputIndex] = (char) (original ^ (charMask ^ salt));
                        index++;
                        if (mask != 0) {
                            checkEnd = 1;
                            break;
                        }
                        currentMask = mask;
                        target = buffer;
                        targetIndex = mask;
                    }
                }
            }
        }
    }

    public TrialLicense(@NotNull PluginRef plugin, @Nullable int keyHigh, @Nullable @NotNull String productCode,
            @NotNull File directory, char keyMid, char keyLow) {
        try {
            // The three key parts are packed into one 48-bit key.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long idKey = key ^ 0x1d29213611dfL;
            long versionKey = key ^ 0x26585f896288L;
            long contextKey = key ^ 0x5b84f4be9ac5L;
            int contextKeyHigh = (int) (contextKey >>> 32);
            int contextKeyMid = (int) (contextKey << 32 >>> 48);
            int contextKeyLow = (int) (contextKey << 48 >>> 48);
            long dateKey = key ^ 0x6d625666c24cL;
            int dateKeyHigh = (int) (dateKey >>> 32);
            int dateKeyMid = (int) (dateKey << 32 >>> 48);
            int dateKeyLow = (int) (dateKey << 48 >>> 48);
            long flagKey = key ^ 0x27024096de23L;
            int flagKeyHigh = (int) (flagKey >>> 32);
            int flagKeyMid = (int) (flagKey << 32 >>> 48);
            int flagKeyLow = (int) (flagKey << 48 >>> 48);
            long vendorKey = key ^ 0x6ea11a5bf8f2L;
            long daysKey = key ^ 0x75caaba1017eL;
            int daysKeyHigh = (int) (daysKey >>> 32);
            int daysKeyMid = (int) (daysKey << 32 >>> 48);
            int daysKeyLow = (int) (daysKey << 48 >>> 48);
            long defaultDaysKey = key ^ 0x13de9b9f3e39L;
            int defaultDaysKeyHigh = (int) (defaultDaysKey >>> 32);
            int defaultDaysKeyMid = (int) (defaultDaysKey << 32 >>> 48);
            int defaultDaysKeyLow = (int) (defaultDaysKey << 48 >>> 48);
            long codeKey = key ^ 0x7d37e3c72499L;
            long cacheKey = key ^ 0x180744fba2a6L;
            int cacheKeyHigh = (int) (cacheKey >>> 32);
            int cacheKeyMid = (int) (cacheKey << 32 >>> 48);
            int cacheKeyLow = (int) (cacheKey << 48 >>> 48);
            String marker = SessionPayload.flag();
            if (plugin == null) {
                fail(0);
            }
            if (directory == null) {
                fail(1);
            }
            Object[] idArgs = s.a(idKey);
            Method idGetter = s.d(6019562562520396424L, key);
            Object pluginId;
            try {
                pluginId = idGetter.invoke(plugin, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] versionArgs = s.a(versionKey);
            Method versionGetter = s.d(6201494062893678961L, key);
            Object pluginVersion;
            try {
                pluginVersion = versionGetter.invoke(plugin, versionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contextArgs = s.a(contextKeyHigh, pluginId, (char) contextKeyMid, pluginVersion,
                    (char) contextKeyLow);
            Method contextFactory = s.d(5833773740961891958L, key);
            ClientContext createdContext;
            try {
                createdContext = (ClientContext) contextFactory.invoke(null, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            context = createdContext;
            Object[] dateArgs = s.a(dateKeyHigh, (char) dateKeyMid, (char) dateKeyLow);
            Method dateGetter = s.d(6201689367600280010L, key);
            Date pluginDate;
            try {
                pluginDate = (Date) dateGetter.invoke(plugin, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Date effectiveDate;
            chooseDate: {
                try {
                    effectiveDate = pluginDate;
                    if (marker != null) {
                        break chooseDate;
                    }
                } catch (Throwable e) {
                    throw wrap(e);
                }
                effectiveDate = effectiveDate != null ? pluginDate : new Date();
            }
            String formatted;
            try {
                date = effectiveDate;
                formatted = pluginDate != null
                        ? new SimpleDateFormat(decode(-1530373320 - -(char) -7209, -1530242250 + -(char) -1417, (int) key),
                        Locale.US).format(pluginDate) : "";
            } catch (Throwable e) {
                throw wrap(e);
            }
            formattedDate = formatted;
            Object[] flagArgs = s.a(flagKeyHigh, (char) flagKeyMid, (char) flagKeyLow);
            Method flagGetter = s.d(6020067200272159367L, key);
            boolean flag;
            try {
                flag = (Boolean) flagGetter.invoke(plugin, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            enabled = flag;
            Object[] vendorArgs = s.a(vendorKey);
            Method vendorGetter = s.d(6199328043952414688L, key);
            String vendor;
            try {
                vendor = (String) vendorGetter.invoke(plugin, vendorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            developedByJetBrains = PluginManagerCore.isDevelopedByJetBrains(vendor);
            Object[] daysArgs = s.a(daysKeyHigh, (char) daysKeyMid, (char) daysKeyLow);
            Method daysGetter = s.d(6201638217318410732L, key);
            int days;
            try {
                days = (Integer) daysGetter.invoke(plugin, daysArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            assignDays: {
                lookupDefault: {
                    try {
                        if (marker != null) {
                            break assignDays;
                        }
                        if (days != 0) {
                            break lookupDefault;
                        }
                    } catch (Throwable e) {
                        throw wrap(e);
                    }
                    try {
                        Object[] defaultDaysArgs = s.a(defaultDaysKeyHigh, s.c(6201858746352624469L, key).get(this),
                                (char) defaultDaysKeyMid, (char) defaultDaysKeyLow);
                        Method defaultDaysGetter = s.d(6024495132566657897L, key);
                        try {
                            days = (Integer) defaultDaysGetter.invoke(null, defaultDaysArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable e) {
                        // keep the days read from the plugin
                    }
                }
                trialDays = days;
            }
            Object contextValue = s.c(6202499046193146768L, key).get(this);
            Object[] codeArgs = s.a(codeKey);
            Method codeGetter = s.d(6005047250524018897L, key);
            String code;
            try {
                code = (String) codeGetter.invoke(contextValue, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String absolutePath = new File(directory,
                    decode(-1530373320 - -(char) -7210, 1530373320 - (char) -23126, (int) key) + code
                    + decode(-1530373320 - -(char) -7211, 1530373320 - (char) -22846, (int) key)).getAbsolutePath();
            cache = new ConnectionScopeBody((ClientContext) s.c(6202499046193146768L, key).get(this),
                    (Date) s.c(6201858746352624469L, key).get(this), cacheKeyHigh,
                    (Date) s.c(6201858746352624469L, key).get(this), (char) cacheKeyMid, productCode, absolutePath,
                    absolutePath, (char) cacheKeyLow);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean active(long key) {
        try {
            return s.c(9159959197167859732L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean disabled(int keyHigh, char keyMid, char keyLow) {
        try {
            return s.c(-2858451923729014986L, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48)
                    .getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ClientCallback buildRecord(int keyHigh, String name, char keyMid, char keyLow) {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long textKey = key ^ 0x6a9a66068921L;
        long recordKey = key ^ 0x6d42472cbd69L;
        try {
            Object source = s.c(-311975804172302808L, key).get(this);
            Object[] textArgs = s.a(textKey);
            Method textGetter = s.d(-77087838139959959L, key);
            String text;
            try {
                text = (String) textGetter.invoke(source, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new LicenseRecord(recordKey, name, text, (Date) s.c(-312584531750236435L, key).get(this),
                    (Date) s.c(-312584531750236435L, key).get(this));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public ApplicationBuildInfo buildRequest(int keyHigh, String productCode, char keyMid, long timestamp, String build,
            String version, int count, String vendor, String user, String machine, char keyLow) {
        return new ApplicationBuildInfo(productCode, timestamp, build, version,
                ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x22730d26fd8dL, count,
                vendor, user, machine);
    }

    @Override
    public LicenseFilter createFilter() {
        return license -> {
            try {
                long key = 134416027617423L;
                long validKey = key ^ 0x3fe68a733494L;
                long detailsKey = key ^ 0x65a6838a5ac3L;
                long codeKey = key ^ 0x61dc6c9a7e34L;
                long acceptKey = key ^ 0x64cba2b21276L;
                long dateKey = key ^ 0x7ca616fd4c5bL;
                long dateErrorKey = key ^ 0x561e7e51ca8dL;
                long enabledKey = key ^ 0x4654d773b1ceL;
                long versionKey = key ^ 0x2ee55892a1cL;
                long parseKey = key ^ 0x5dcd2e3e16afL;
                int parseKeyHigh = (int) (parseKey >>> 32);
                int parseKeyMid = (int) (parseKey << 32 >>> 48);
                int parseKeyLow = (int) (parseKey << 48 >>> 48);
                long contextKey = key ^ 0x716f22c3b2a3L;
                long formatKey = key ^ 0x6e3b4f734fecL;
                String marker = SessionPayload.flag();
                boolean matches;
                checked: {
                    notToken: {
                        ErrorException failure;
                        ErrorException rethrown;
                        tokenFailed: {
                            ErrorException pending;
                            tokenError: {
                                try {
                                    if (false) {
                                        throw (ErrorException) null;
                                    }
                                    matches = license instanceof LicenseToken;
                                    if (marker != null) {
                                        break checked;
                                    }
                                    if (!matches) {
                                        break notToken;
                                    }
                                } catch (ErrorException caught) {
                                    try {
                                        throw wrap(caught);
                                    } catch (ErrorException wrapped) {
                                        pending = wrapped;
                                        break tokenError;
                                    }
                                }
                                try {
                                    boolean valid;
                                    try {
                                        Object[] validArgs = s.a(validKey);
                                        Method validGetter = s.d(717667871651052477L, key);
                                        try {
                                            valid = (Boolean) validGetter.invoke(license, validArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (marker != null) {
                                            return valid;
                                        }
                                    } catch (ErrorException caught) {
                                        pending = caught;
                                        break tokenError;
                                    }
                                    if (!valid) {
                                        valid = true;
                                        return valid;
                                    }
                                } catch (ErrorException caught) {
                                    failure = caught;
                                    break tokenFailed;
                                }
                                try {
                                    throw new LicenseRejectedException();
                                } catch (ErrorException caught) {
                                    rethrown = caught;
                                    throw wrap(rethrown);
                                }
                            }
                            try {
                                throw wrap(pending);
                            } catch (ErrorException caught) {
                                failure = caught;
                            }
                        }
                        try {
                            throw wrap(failure);
                        } catch (ErrorException caught) {
                            rethrown = caught;
                        }
                        throw wrap(rethrown);
                    }
                    matches = license instanceof SignedLicense;
                }
                signedChecked: {
                    notSigned: {
                        try {
                            if (false) {
                                throw (ErrorException) null;
                            }
                            if (marker != null) {
                                break signedChecked;
                            }
                            if (!matches) {
                                break notSigned;
                            }
                        } catch (ErrorException caught) {
                            throw wrap(caught);
                        }
                        SignedLicense signed = (SignedLicense) license;
                        boolean accepted;
                        productChecked: {
                            productMatched: {
                                ErrorException failure;
                                try {
                                    Boolean expected = Boolean.TRUE;
                                    Object[] detailsArgs = s.a(detailsKey);
                                    Method detailsGetter = s.d(717588488992429371L, key);
                                    Object details;
                                    try {
                                        details = detailsGetter.invoke(signed, detailsArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object licenseContext = s.c(918357117396054333L, key).get(this);
                                    Object[] codeArgs = s.a(codeKey);
                                    Method codeGetter = s.d(719215032976982652L, key);
                                    String productCode;
                                    try {
                                        productCode = (String) codeGetter.invoke(licenseContext, codeArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] acceptArgs = s.a(acceptKey, new ProductCodeVisitor(productCode));
                                    Method acceptMethod = s.d(717535480048287235L, key);
                                    Object result;
                                    try {
                                        result = acceptMethod.invoke(details, acceptArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    accepted = expected.equals(result);
                                    if (marker != null) {
                                        break productChecked;
                                    }
                                    if (accepted) {
                                        break productMatched;
                                    }
                                } catch (ErrorException caught) {
                                    try {
                                        throw wrap(caught);
                                    } catch (ErrorException wrapped) {
                                        failure = wrapped;
                                        throw wrap(failure);
                                    }
                                }
                                try {
                                    throw new MismatchException(
                                            decode(731108460 + (char) -28363, 731108460 + (char) -30981, (int) key));
                                } catch (ErrorException caught) {
                                    failure = caught;
                                }
                                throw wrap(failure);
                            }
                            Object[] validArgs = s.a(validKey);
                            Method validGetter = s.d(717667871651052477L, key);
                            try {
                                accepted = (Boolean) validGetter.invoke(license, validArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        ErrorException failure;
                        ErrorException rethrown;
                        signedError: {
                            try {
                                if (false) {
                                    throw (ErrorException) null;
                                }
                                if (marker != null) {
                                    return accepted;
                                }
                                if (!accepted) {
                                    accepted = true;
                                    return accepted;
                                }
                            } catch (ErrorException caught) {
                                try {
                                    throw wrap(caught);
                                } catch (ErrorException wrapped) {
                                    failure = wrapped;
                                    break signedError;
                                }
                            }
                            notFallback: {
                                try {
                                    try {
                                        Boolean expected = Boolean.TRUE;
                                        Object[] detailsArgs = s.a(detailsKey);
                                        Method detailsGetter = s.d(717588488992429371L, key);
                                        Object details;
                                        try {
                                            details = detailsGetter.invoke(signed, detailsArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] acceptArgs = s.a(acceptKey, new FallbackVisitor());
                                        Method acceptMethod = s.d(717535480048287235L, key);
                                        Object result;
                                        try {
                                            result = acceptMethod.invoke(details, acceptArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (!expected.equals(result)) {
                                            break notFallback;
                                        }
                                    } catch (ErrorException caught) {
                                        failure = caught;
                                        break signedError;
                                    }
                                    throw new LicenseRejectedException();
                                } catch (ErrorException caught) {
                                    rethrown = caught;
                                    throw wrap(rethrown);
                                }
                            }
                            Object[] dateArgs = s.a(dateKey);
                            Method dateGetter = s.d(757652205839625331L, key);
                            Date licenseDate;
                            try {
                                licenseDate = (Date) dateGetter.invoke(license, dateArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            throw new LicenseDateException(dateErrorKey, licenseDate);
                        }
                        try {
                            throw wrap(failure);
                        } catch (ErrorException caught) {
                            rethrown = caught;
                        }
                        throw wrap(rethrown);
                    }
                    matches = license instanceof ApplicationBuildInfo;
                }
                try {
                    if (false) {
                        throw (ErrorException) null;
                    }
                    if (marker != null) {
                        return matches;
                    }
                    if (!matches) {
                        matches = false;
                        return matches;
                    }
                } catch (ErrorException caught) {
                    throw wrap(caught);
                }
                ApplicationBuildInfo request = (ApplicationBuildInfo) license;
                try {
                    Object[] enabledArgs = s.a(enabledKey);
                    Method enabledGetter = s.d(656567034998910744L, key);
                    try {
                        matches = (Boolean) enabledGetter.invoke(request, enabledArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (marker != null) {
                        return matches;
                    }
                    if (!matches) {
                        matches = false;
                        return matches;
                    }
                } catch (ErrorException caught) {
                    throw wrap(caught);
                }
                Object[] versionArgs = s.a(versionKey);
                Method versionGetter = s.d(683507462550682991L, key);
                String versionText;
                try {
                    versionText = (String) versionGetter.invoke(request, versionArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                VersionString version = new VersionString(versionText);
                Object[] parseArgs = s.a(parseKeyHigh, (char) parseKeyMid, (char) parseKeyLow);
                Method parseMethod = s.d(818308418092314186L, key);
                String parsed;
                try {
                    parsed = (String) parseMethod.invoke(version, parseArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ErrorException failure;
                missingVersion: {
                    String actual;
                    try {
                        if (false) {
                            throw (ErrorException) null;
                        }
                        actual = parsed;
                        if (marker == null) {
                            if (actual == null) {
                                break missingVersion;
                            }
                            actual = parsed;
                        }
                    } catch (ErrorException caught) {
                        throw wrap(caught);
                    }
                    try {
                        Object[] contextArgs = s.a(contextKey);
                        Method contextGetter = s.d(918000987859409578L, key);
                        Object licenseContext;
                        try {
                            licenseContext = contextGetter.invoke(this, contextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] codeArgs = s.a(codeKey);
                        Method codeGetter = s.d(719215032976982652L, key);
                        Object productCode;
                        try {
                            productCode = codeGetter.invoke(licenseContext, codeArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] formatArgs = s.a(formatKey, productCode);
                        Method formatMethod = s.d(765116419864913769L, key);
                        String expectedVersion;
                        try {
                            expectedVersion = (String) formatMethod.invoke(null, formatArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        matches = actual.equals(expectedVersion);
                        if (marker != null) {
                            return matches;
                        }
                        if (matches) {
                            matches = false;
                            return matches;
                        }
                    } catch (ErrorException caught) {
                        try {
                            throw wrap(caught);
                        } catch (ErrorException wrapped) {
                            failure = wrapped;
                            throw wrap(failure);
                        }
                    }
                }
                try {
                    throw new MismatchException(decode(731108460 + (char) -28358, 731108460 + 29802, (int) key));
                } catch (ErrorException caught) {
                    failure = caught;
                }
                throw wrap(failure);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    @Override
    public ResponseCache getDescriptor(int keyHigh, char keyMid, char keyLow) {
        try {
            return (ResponseCache) s.c(3925776985086223222L, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48)
                    .get(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getTrialDays(int keyHigh, char keyMid, char keyLow) {
        try {
            return s.c(7598168513802623081L, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48)
                    .getInt(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public ClientContext getPlugin(long key) {
        try {
            try {
                ClientContext value = (ClientContext) s.c(-4747399281460886626L, key).get(this);
                if (key >= 0L && value == null) {
                    Object[] failArgs = s.a(2);
                    Method failMethod = s.d(-4746997822067238023L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return value;
            } catch (IllegalArgumentException e) {
                throw wrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public Date getExpiryDate(int keyHigh, char keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            try {
                Date value = (Date) s.c(7860298846090319953L, key).get(this);
                if (value == null) {
                    Object[] failArgs = s.a(3);
                    Method failMethod = s.d(7860226835523618931L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return value;
            } catch (IllegalArgumentException e) {
                throw wrap(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds and throws the error for a violated null contract; 0 and 1 are parameters, 2 and 3 return values.
    private static void fail(int index) {
        try {
            long key = 91126553743315L;
            String marker = SessionPayload.flag();
            String format;
            chooseFormat: {
                try {
                    switch (index) {
                        case 2:
                        case 3:
                            break;
                        default:
                            format = decode(232649250 - 3879, 232649250 - 25539, (int) key);
                            break chooseFormat;
                    }
                } catch (IllegalArgumentException e) {
                    throw wrap(e);
                }
                format = decode(232649250 - 3882, -232649250 - -26587, (int) key);
            }
            int size;
            chooseSize: {
                IllegalArgumentException error;
                try {
                    size = index;
                    if (marker != null) {
                        break chooseSize;
                    }
                    switch (size) {
                        case 2:
                        case 3:
                            size = 2;
                            break chooseSize;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw wrap(caught);
                    } catch (IllegalArgumentException wrapped) {
                        error = wrapped;
                        throw wrap(error);
                    }
                }
                try {
                    size = 3;
                    break chooseSize;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw wrap(error);
            }
            Object[] args;
            firstArg: {
                IllegalArgumentException error;
                returnValue: {
                    IllegalArgumentException pending;
                    firstFailed: {
                        secondParameter: {
                            IllegalArgumentException caughtFirst;
                            firstError: {
                                try {
                                    args = new Object[size];
                                    if (marker != null) {
                                        break firstArg;
                                    }
                                    switch (index) {
                                        case 1:
                                            break secondParameter;
                                        case 2:
                                        case 3:
                                            break returnValue;
                                        default:
                                            break;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    try {
                                        throw wrap(caught);
                                    } catch (IllegalArgumentException wrapped) {
                                        caughtFirst = wrapped;
                                        break firstError;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = decode(232649250 - 3881, 232649250 - 15540, (int) key);
                                        if (marker != null) {
                                            break secondParameter;
                                        }
                                        break firstArg;
                                    } catch (IllegalArgumentException caught) {
                                        caughtFirst = caught;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    pending = caught;
                                    break firstFailed;
                                }
                            }
                            try {
                                throw wrap(caughtFirst);
                            } catch (IllegalArgumentException caught) {
                                pending = caught;
                                break firstFailed;
                            }
                        }
                        try {
                            try {
                                args[0] = decode(232649250 - 3884, 232649250 - 4811, (int) key);
                                if (marker != null) {
                                    break returnValue;
                                }
                                break firstArg;
                            } catch (IllegalArgumentException caught) {
                                pending = caught;
                            }
                        } catch (IllegalArgumentException caught) {
                            error = caught;
                            throw wrap(error);
                        }
                    }
                    try {
                        throw wrap(pending);
                    } catch (IllegalArgumentException caught) {
                        error = caught;
                        throw wrap(error);
                    }
                }
                try {
                    args[0] = decode(232649250 - 3883, -232649250 - -16494, (int) key);
                    break firstArg;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw wrap(error);
            }
            secondArg: {
                IllegalArgumentException error;
                expiryMethod: {
                    IllegalArgumentException pending;
                    secondError: {
                        try {
                            switch (index) {
                                case 2:
                                    break;
                                case 3:
                                    break expiryMethod;
                                default:
                                    args[1] = decode(232649250 - 3886, -232649250 - -6409, (int) key);
                                    if (marker != null) {
                                        break;
                                    }
                                    break secondArg;
                            }
                        } catch (IllegalArgumentException caught) {
                            try {
                                throw wrap(caught);
                            } catch (IllegalArgumentException wrapped) {
                                pending = wrapped;
                                break secondError;
                            }
                        }
                        try {
                            try {
                                args[1] = decode(232649250 - 3885, 232649250 - 2368, (int) key);
                                if (marker != null) {
                                    break expiryMethod;
                                }
                                break secondArg;
                            } catch (IllegalArgumentException caught) {
                                pending = caught;
                            }
                        } catch (IllegalArgumentException caught) {
                            error = caught;
                            throw wrap(error);
                        }
                    }
                    try {
                        throw wrap(pending);
                    } catch (IllegalArgumentException caught) {
                        error = caught;
                        throw wrap(error);
                    }
                }
                try {
                    args[1] = decode(232649250 - 3888, 232649250 - 141, (int) key);
                    break secondArg;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw wrap(error);
            }
            try {
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        args[2] = decode(232649250 - 3887, -232649250 - 2657, (int) key);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw wrap(e);
                } catch (IllegalArgumentException wrapped) {
                    throw wrap(wrapped);
                }
            }
            RuntimeException e;
            buildError: {
                String message;
                try {
                    message = String.format(format, args);
                    switch (index) {
                        case 2:
                        case 3:
                            break;
                        default:
                            e = new IllegalArgumentException(message);
                            break buildError;
                    }
                } catch (IllegalArgumentException caught) {
                    throw wrap(caught);
                }
                e = new IllegalStateException(message);
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Throwable wrap(Throwable e) {
        return e;
    }

    // Decodes the string at the slot selected by id and key, caching the result.
    private static String decode(int id, int salt, int key) {
        int slot = (id ^ key ^ 0x6d2d) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 210;
                    break;
                case 1:
                    shift = 182;
                    break;
                case 2:
                    shift = 38;
                    break;
                case 3:
                    shift = 152;
                    break;
                case 4:
                    shift = 154;
                    break;
                case 5:
                    shift = 145;
                    break;
                case 6:
                    shift = 163;
                    break;
                case 7:
                    shift = 240;
                    break;
                case 8:
                    shift = 232;
                    break;
                case 9:
                    shift = 11;
                    break;
                case 10:
                    shift = 214;
                    break;
                case 11:
                    shift = 186;
                    break;
                case 12:
                    shift = 188;
                    break;
                case 13:
                    shift = 123;
                    break;
                case 14:
                    shift = 124;
                    break;
                case 15:
                    shift = 175;
                    break;
                case 16:
                    shift = 234;
                    break;
                case 17:
                    shift = 59;
                    break;
                case 18:
                    shift = 81;
                    break;
                case 19:
                    shift = 51;
                    break;
                case 20:
                    shift = 15;
                    break;
                case 21:
                    shift = 166;
                    break;
                case 22:
                    shift = 204;
                    break;
                case 23:
                    shift = 157;
                    break;
                case 24:
                    shift = 236;
                    break;
                case 25:
                    shift = 104;
                    break;
                case 26:
                    shift = 26;
                    break;
                case 27:
                    shift = 215;
                    break;
                case 28:
                    shift = 47;
                    break;
                case 29:
                    shift = 196;
                    break;
                case 30:
                    shift = 16;
                    break;
                case 31:
                    shift = 132;
                    break;
                case 32:
                    shift = 1;
                    break;
                case 33:
                    shift = 243;
                    break;
                case 34:
                    shift = 40;
                    break;
                case 35:
                    shift = 55;
                    break;
                case 36:
                    shift = 130;
                    break;
                case 37:
                    shift = 22;
                    break;
                case 38:
                    shift = 245;
                    break;
                case 39:
                    shift = 28;
                    break;
                case 40:
                    shift = 222;
                    break;
                case 41:
                    shift = 37;
                    break;
                case 42:
                    shift = 144;
                    break;
                case 43:
                    shift = 148;
                    break;
                case 44:
                    shift = 187;
                    break;
                case 45:
                    shift = 52;
                    break;
                case 46:
                    shift = 129;
                    break;
                case 47:
                    shift = 217;
                    break;
                case 48:
                    shift = 225;
                    break;
                case 49:
                    shift = 219;
                    break;
                case 50:
                    shift = 116;
                    break;
                case 51:
                    shift = 181;
                    break;
                case 52:
                    shift = 79;
                    break;
                case 53:
                    shift = 121;
                    break;
                case 54:
                    shift = 64;
                    break;
                case 55:
                    shift = 191;
                    break;
                case 56:
                    shift = 231;
                    break;
                case 57:
                    shift = 53;
                    break;
                case 58:
                    shift = 80;
                    break;
                case 59:
                    shift = 190;
                    break;
                case 60:
                    shift = 247;
                    break;
                case 61:
                    shift = 134;
                    break;
                case 62:
                    shift = 254;
                    break;
                case 63:
                    shift = 203;
                    break;
                case 64:
                    shift = 89;
                    break;
                case 65:
                    shift = 237;
                    break;
                case 66:
                    shift = 94;
                    break;
                case 67:
                    shift = 138;
                    break;
                case 68:
                    shift = 44;
                    break;
                case 69:
                    shift = 160;
                    break;
                case 70:
                    shift = 83;
                    break;
                case 71:
                    shift = 153;
                    break;
                case 72:
                    shift = 4;
                    break;
                case 73:
                    shift = 67;
                    break;
                case 74:
                    shift = 127;
                    break;
                case 75:
                    shift = 46;
                    break;
                case 76:
                    shift = 142;
                    break;
                case 77:
                    shift = 113;
                    break;
                case 78:
                    shift = 140;
                    break;
                case 79:
                    shift = 137;
                    break;
                case 80:
                    shift = 32;
                    break;
                case 81:
                    shift = 147;
                    break;
                case 82:
                    shift = 172;
                    break;
                case 83:
                    shift = 65;
                    break;
                case 84:
                    shift = 229;
                    break;
                case 85:
                    shift = 117;
                    break;
                case 86:
                    shift = 198;
                    break;
                case 87:
                    shift = 189;
                    break;
                case 88:
                    shift = 72;
                    break;
                case 89:
                    shift = 242;
                    break;
                case 90:
                    shift = 183;
                    break;
                case 91:
                    shift = 171;
                    break;
                case 92:
                    shift = 120;
                    break;
                case 93:
                    shift = 70;
                    break;
                case 94:
                    shift = 209;
                    break;
                case 95:
                    shift = 8;
                    break;
                case 96:
                    shift = 131;
                    break;
                case 97:
                    shift = 143;
                    break;
                case 98:
                    shift = 42;
                    break;
                case 99:
                    shift = 221;
                    break;
                case 100:
                    shift = 45;
                    break;
                case 101:
                    shift = 27;
                    break;
                case 102:
                    shift = 97;
                    break;
                case 103:
                    shift = 115;
                    break;
                case 104:
                    shift = 10;
                    break;
                case 105:
                    shift = 77;
                    break;
                case 106:
                    shift = 174;
                    break;
                case 107:
                    shift = 41;
                    break;
                case 108:
                    shift = 66;
                    break;
                case 109:
                    shift = 60;
                    break;
                case 110:
                    shift = 0;
                    break;
                case 111:
                    shift = 13;
                    break;
                case 112:
                    shift = 5;
                    break;
                case 113:
                    shift = 135;
                    break;
                case 114:
                    shift = 228;
                    break;
                case 115:
                    shift = 133;
                    break;
                case 116:
                    shift = 24;
                    break;
                case 117:
                    shift = 86;
                    break;
                case 118:
                    shift = 150;
                    break;
                case 119:
                    shift = 177;
                    break;
                case 120:
                    shift = 149;
                    break;
                case 121:
                    shift = 218;
                    break;
                case 122:
                    shift = 43;
                    break;
                case 123:
                    shift = 164;
                    break;
                case 124:
                    shift = 244;
                    break;
                case 125:
                    shift = 76;
                    break;
                case 126:
                    shift = 75;
                    break;
                case 127:
                    shift = 162;
                    break;
                case 128:
                    shift = 49;
                    break;
                case 129:
                    shift = 88;
                    break;
                case 130:
                    shift = 224;
                    break;
                case 131:
                    shift = 168;
                    break;
                case 132:
                    shift = 156;
                    break;
                case 133:
                    shift = 185;
                    break;
                case 134:
                    shift = 7;
                    break;
                case 135:
                    shift = 169;
                    break;
                case 136:
                    shift = 112;
                    break;
                case 137:
                    shift = 122;
                    break;
                case 138:
                    shift = 110;
                    break;
                case 139:
                    shift = 194;
                    break;
                case 140:
                    shift = 87;
                    break;
                case 141:
                    shift = 82;
                    break;
                case 142:
                    shift = 73;
                    break;
                case 143:
                    shift = 230;
                    break;
                case 144:
                    shift = 71;
                    break;
                case 145:
                    shift = 239;
                    break;
                case 146:
                    shift = 208;
                    break;
                case 147:
                    shift = 78;
                    break;
                case 148:
                    shift = 119;
                    break;
                case 149:
                    shift = 101;
                    break;
                case 150:
                    shift = 180;
                    break;
                case 151:
                    shift = 36;
                    break;
                case 152:
                    shift = 212;
                    break;
                case 153:
                    shift = 193;
                    break;
                case 154:
                    shift = 200;
                    break;
                case 155:
                    shift = 2;
                    break;
                case 156:
                    shift = 68;
                    break;
                case 157:
                    shift = 227;
                    break;
                case 158:
                    shift = 251;
                    break;
                case 159:
                    shift = 58;
                    break;
                case 160:
                    shift = 9;
                    break;
                case 161:
                    shift = 235;
                    break;
                case 162:
                    shift = 151;
                    break;
                case 163:
                    shift = 223;
                    break;
                case 164:
                    shift = 213;
                    break;
                case 165:
                    shift = 14;
                    break;
                case 166:
                    shift = 92;
                    break;
                case 167:
                    shift = 246;
                    break;
                case 168:
                    shift = 184;
                    break;
                case 169:
                    shift = 99;
                    break;
                case 170:
                    shift = 167;
                    break;
                case 171:
                    shift = 179;
                    break;
                case 172:
                    shift = 90;
                    break;
                case 173:
                    shift = 158;
                    break;
                case 174:
                    shift = 248;
                    break;
                case 175:
                    shift = 29;
                    break;
                case 176:
                    shift = 96;
                    break;
                case 177:
                    shift = 105;
                    break;
                case 178:
                    shift = 233;
                    break;
                case 179:
                    shift = 91;
                    break;
                case 180:
                    shift = 12;
                    break;
                case 181:
                    shift = 50;
                    break;
                case 182:
                    shift = 178;
                    break;
                case 183:
                    shift = 253;
                    break;
                case 184:
                    shift = 173;
                    break;
                case 185:
                    shift = 102;
                    break;
                case 186:
                    shift = 216;
                    break;
                case 187:
                    shift = 141;
                    break;
                case 188:
                    shift = 126;
                    break;
                case 189:
                    shift = 62;
                    break;
                case 190:
                    shift = 250;
                    break;
                case 191:
                    shift = 63;
                    break;
                case 192:
                    shift = 199;
                    break;
                case 193:
                    shift = 108;
                    break;
                case 194:
                    shift = 155;
                    break;
                case 195:
                    shift = 56;
                    break;
                case 196:
                    shift = 206;
                    break;
                case 197:
                    shift = 33;
                    break;
                case 198:
                    shift = 128;
                    break;
                case 199:
                    shift = 34;
                    break;
                case 200:
                    shift = 165;
                    break;
                case 201:
                    shift = 125;
                    break;
                case 202:
                    shift = 238;
                    break;
                case 203:
                    shift = 39;
                    break;
                case 204:
                    shift = 30;
                    break;
                case 205:
                    shift = 100;
                    break;
                case 206:
                    shift = 17;
                    break;
                case 207:
                    shift = 98;
                    break;
                case 208:
                    shift = 192;
                    break;
                case 209:
                    shift = 226;
                    break;
                case 210:
                    shift = 161;
                    break;
                case 211:
                    shift = 195;
                    break;
                case 212:
                    shift = 23;
                    break;
                case 213:
                    shift = 252;
                    break;
                case 214:
                    shift = 139;
                    break;
                case 215:
                    shift = 136;
                    break;
                case 216:
                    shift = 111;
                    break;
                case 217:
                    shift = 197;
                    break;
                case 218:
                    shift = 48;
                    break;
                case 219:
                    shift = 57;
                    break;
                case 220:
                    shift = 19;
                    break;
                case 221:
                    shift = 205;
                    break;
                case 222:
                    shift = 35;
                    break;
                case 223:
                    shift = 103;
                    break;
                case 224:
                    shift = 241;
                    break;
                case 225:
                    shift = 114;
                    break;
                case 226:
                    shift = 74;
                    break;
                case 227:
                    shift = 109;
                    break;
                case 228:
                    shift = 85;
                    break;
                case 229:
                    shift = 106;
                    break;
                case 230:
                    shift = 255;
                    break;
                case 231:
                    shift = 220;
                    break;
                case 232:
                    shift = 20;
                    break;
                case 233:
                    shift = 211;
                    break;
                case 234:
                    shift = 61;
                    break;
                case 235:
                    shift = 18;
                    break;
                case 236:
                    shift = 159;
                    break;
                case 237:
                    shift = 176;
                    break;
                case 238:
                    shift = 21;
                    break;
                case 239:
                    shift = 31;
                    break;
                case 240:
                    shift = 146;
                    break;
                case 241:
                    shift = 93;
                    break;
                case 242:
                    shift = 6;
                    break;
                case 243:
                    shift = 69;
                    break;
                case 244:
                    shift = 3;
                    break;
                case 245:
                    shift = 207;
                    break;
                case 246:
                    shift = 118;
                    break;
                case 247:
                    shift = 201;
                    break;
                case 248:
                    shift = 25;
                    break;
                case 249:
                    shift = 202;
                    break;
                case 250:
                    shift = 95;
                    break;
                case 251:
                    shift = 54;
                    break;
                case 252:
                    shift = 84;
                    break;
                case 253:
                    shift = 170;
                    break;
                case 254:
                    shift = 107;
                    break;
                default:
                    shift = 249;
                    break;
            }
            int offset = shift;
            int mixed;
            int evenMask = ((mixed = salt ^ key) & 0xff) - offset;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((mixed & 0xffff) >>> 8) - offset;
            if (oddMask < 0) {
                oddMask += 256;
            }
            for (int index = 0; index < chars.length; index++) {
                int parity = index % 2;
                int position = index;
                char original = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (original ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
                } else {
                    chars[position] = (char) (original ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
