/*
 * Validates an X.509 certificate chain with Bouncy Castle's PKIX builder and validator, with most
 * steps reached through reflective lookups keyed by numeric ids. buildCertPath parses the target
 * certificate and the CRLs and trust anchors held by the instance. It may check the target's
 * validity period, then builds a path through a store of the target plus extra certificates and
 * validates it with the same parameters. After that it can require a CA in the path to carry a
 * given common name, and checks stored certificates against each CRL. decodeString supplies the
 * messages and names from a cached static table.
 */
package com.jetbrains.codeWithMe.certpath;

import com.jetbrains.codeWithMe.model.Reflector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

public class CertPathVerifier {
    /**
     * Static names shared by every instance; none of them is read or written in this class's shown
     * methods.
     */
    private static String providerName;
    private static String validatorName;
    public static String certPathName;

    /**
     * Per-instance byte buffer; buildCertPath reads instance fields only through reflective
     * lookups, so which field each lookup returns is not visible here.
     */
    private byte[] bytes;

    /**
     * Encoded source table for decodeString; entry n decodes into decodedStrings[n], so both
     * arrays must be filled and the same length before any lookup.
     */
    private static String[] encodedStrings;

    /**
     * Returns the target certificate paired with the validated path, or throws
     * PathValidationException. Steps run in a fixed order: parse inputs, optional date checks,
     * build, validate, optional common-name check, then CRL check. Any step that fails stops the
     * rest.
     */
    @NotNull
    public final Strings buildCertPath(byte[] certBytes, Collection<byte[]> extraCerts, boolean checkConstraints) throws PathValidationException {
        // The same key goes to every reflective lookup, and its int cast is the xtra argument for
        // each decodeString call in this method, so changing it changes which members and strings
        // are found.
        long key = 111302254903244L;
        try {
            // The reflective call is static (null receiver) and takes one decoded string; its
            // result is used as the factory that parses all later certificates and CRLs.
            Object[] args = Reflector.packArgs(decodeString(-1822528350 + -(char) -6025, 1822528350 + (char) -32098, (int) key));
            Method method = Reflector.findMethod(-4851276031513708539L, key);
            CertificateFactory certificateFactory;
            try {
                certificateFactory = (CertificateFactory) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping the reflective wrapper lets the real cause reach the outer catch, so
                // its message is used in the wrapped PathValidationException. Each later
                // reflective call repeats this pattern.
                throw e.getTargetException();
            }

            // Reads a byte array from this instance and parses it through the factory; the result
            // is treated as a collection of CRLs and is only used in the final revocation loop.
            Object[] args1 = Reflector.packArgs(new ByteArrayInputStream((byte[]) Reflector.findField(-5004222483156714606L, key).get(this)));
            Method method1 = Reflector.findMethod(-4851298079921012550L, key);
            Collection<CRL> crls;
            try {
                crls = (Collection<CRL>) method1.invoke(certificateFactory, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The target certificate is parsed from the caller's bytes; malformed bytes fail here
            // and are wrapped by the outer catch.
            Object[] args2 = Reflector.packArgs(new ByteArrayInputStream(certBytes));
            Method method2 = Reflector.findMethod(-4851097907762928098L, key);
            X509Certificate targetCert;
            try {
                targetCert = (X509Certificate) method2.invoke(certificateFactory, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Trust anchors are kept as certificates in a set; the extra-certificate loop later
            // uses this set to leave anchors out of the store.
            Set<X509Certificate> trustAnchors = new HashSet<>();
            // Each byte array in a collection field of this instance is parsed separately, so one
            // bad entry aborts the whole call.
            for (byte[] trustAnchorBytes : (Collection<byte[]>) Reflector.findField(-5004324523870282618L, key).get(this)) {
                Object[] args3 = Reflector.packArgs(new ByteArrayInputStream(trustAnchorBytes));
                Method method3 = Reflector.findMethod(-4851097907762928098L, key);
                try {
                    trustAnchors.add((X509Certificate) method3.invoke(certificateFactory, args3));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            X509CertSelector certSelector = new X509CertSelector();
            // The target certificate is handed to the selector, which becomes the builder's target
            // constraint in the next statement.
            Object[] args4 = Reflector.packArgs(targetCert);
            Method method4 = Reflector.findMethod(-4851197659393256027L, key);
            try {
                method4.invoke(certSelector, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Each anchor gets null name constraints. The JDK constructor rejects an empty anchor
            // set, and that failure is wrapped like any other.
            PKIXBuilderParameters builderParameters = new PKIXBuilderParameters(
                    trustAnchors.stream().map(trustAnchor -> new TrustAnchor(trustAnchor, null)).collect(Collectors.toSet()),
                    certSelector
            );
            // A single false argument is set on the parameters before the date and store are set;
            // revocation is checked separately against the stored CRLs at the end.
            Object[] args5 = Reflector.packArgs(false);
            Method method5 = Reflector.findMethod(-4850977459050961811L, key);
            try {
                method5.invoke(builderParameters, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // When checkConstraints is true, the date on the parameters is left unset, which PKIX
            // treats as the current time. The validity period is then tested by hand below.
            if (!checkConstraints) {
                // Without the validity check, the path is checked as of the certificate's start date.
                Object[] args6 = Reflector.noArgs();
                Method method6 = Reflector.findMethod(-4851016197921764058L, key);
                Object notBefore;
                try {
                    notBefore = method6.invoke(targetCert, args6);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] args7 = Reflector.packArgs(notBefore);
                Method method7 = Reflector.findMethod(-4850824634240797132L, key);
                try {
                    method7.invoke(builderParameters, args7);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                // One timestamp is taken so that the start-date and end-date tests compare against
                // the same instant.
                Date currentTime = new Date();

                Object[] args8 = Reflector.noArgs();
                Method method8 = Reflector.findMethod(-4851016197921764058L, key);
                Date notBefore;
                try {
                    notBefore = (Date) method8.invoke(targetCert, args8);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A null start date skips this test instead of failing; otherwise a start date
                // later than now rejects the certificate.
                if (notBefore != null) {
                    Object[] args9 = Reflector.noArgs();
                    Method method9 = Reflector.findMethod(-4851016197921764058L, key);
                    Date validFrom;
                    try {
                        validFrom = (Date) method9.invoke(targetCert, args9);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (currentTime.before(validFrom)) {
                        throw new PathValidationException(decodeString(-1822528350 + -(char) -6024, -1822528350 + -(char) -6228, (int) key));
                    }
                }

                Object[] args10 = Reflector.noArgs();
                Method method10 = Reflector.findMethod(-4878507877421200310L, key);
                Date notAfter;
                try {
                    notAfter = (Date) method10.invoke(targetCert, args10);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A null end date skips the test. Because before() is strict, a certificate whose
                // end date equals the current instant is rejected.
                if (notAfter != null) {
                    Object[] args11 = Reflector.noArgs();
                    Method method11 = Reflector.findMethod(-4878507877421200310L, key);
                    Date validUntil;
                    try {
                        validUntil = (Date) method11.invoke(targetCert, args11);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    boolean b = currentTime.before(validUntil);
                    if (!b) {
                        throw new PathValidationException(decodeString(-1822528350 + -(char) -6019, 1822528350 + (char) -20426, (int) key));
                    }
                }
            }

            Set<Certificate> certificateSet;
            // With no extras, the store holds only the target, in an immutable set. Otherwise the
            // target and each parsed extra are added.
            if (extraCerts.isEmpty()) {
                certificateSet = Collections.singleton(targetCert);
            } else {
                certificateSet = new HashSet<>();
                certificateSet.add(targetCert);
                for (byte[] bytes : extraCerts) {
                    Object[] args11 = Reflector.packArgs(new ByteArrayInputStream(bytes));
                    Method method11 = Reflector.findMethod(-4851097907762928098L, key);
                    Certificate certificate;
                    try {
                        certificate = (Certificate) method11.invoke(certificateFactory, args11);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Extras equal to a trust anchor are left out of the store. Certificate
                    // equality compares encoded forms, so the same certificate parsed twice still
                    // matches.
                    if (
                            !trustAnchors.contains(certificate)
                    ) {
                        certificateSet.add(certificate);
                    }
                }
            }

            // The store is the builder's only source of intermediate certificates; a chain link
            // missing from extraCerts and the anchors cannot be found.
            CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(certificateSet);
            CertStoreCollectionSpi certStoreCollectionSpi = new CertStoreCollectionSpi(certStoreParameters);
            // The store provider gets this instance, the Bouncy Castle store SPI, a static Bouncy
            // Castle provider read reflectively, a decoded name and the store parameters, and is
            // then attached to the builder parameters.
            Object[] args12 = Reflector.packArgs(new CollectionCertStoreProvider(this, certStoreCollectionSpi,
                    (BouncyCastleProvider) Reflector.findField(-5004108654421653269L, key).get(null),
                    decodeString(-1822528350 + -(char) -6018, 1822528350 + (char) -5517, (int) key), certStoreParameters));
            Method method12 = Reflector.findMethod(-4850919600249693061L, key);
            try {
                method12.invoke(builderParameters, args12);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The builder and validator SPIs are each wrapped in their own provider class, built
            // the same way as the store provider, each with a different decoded name.
            PKIXCertPathBuilderSpi pkixCertPathBuilderSpi = new PKIXCertPathBuilderSpi();
            PathBuilderProvider builderProvider = new PathBuilderProvider(
                    this,
                    pkixCertPathBuilderSpi,
                    (BouncyCastleProvider) Reflector.findField(-5004108654421653269L, key).get(null),
                    decodeString(-1822528350 + -(char) -6021, 1822528350 + (char) -18313, (int) key)
            );
            PKIXCertPathValidatorSpi pkixCertPathValidatorSpi = new PKIXCertPathValidatorSpi();

            PathValidatorProvider validatorProvider = new PathValidatorProvider(
                    this,
                    pkixCertPathValidatorSpi,
                    (BouncyCastleProvider) Reflector.findField(-5004108654421653269L, key).get(null),
                    decodeString(-1822528350 + -(char) -6020, 1822528350 + 32652, (int) key)
            );
            Object[] args13 = Reflector.packArgs(builderParameters);
            Method method13 = Reflector.findMethod(-4850709409230482045L, key);
            Object pkixCertPathBuilderResult;
            try {
                // Building runs on the builder provider with the prepared parameters; a missing
                // path surfaces as an exception that the outer catch wraps.
                pkixCertPathBuilderResult = method13.invoke(builderProvider, args13);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args14 = Reflector.noArgs();
            Method method14 = Reflector.findMethod(-4850746151526387934L, key);
            CertPath certificates;
            try {
                // The path taken from the build result is the one validated next and returned at
                // the end.
                certificates = (CertPath) method14.invoke(pkixCertPathBuilderResult, args14);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            CertPathValidatorResult validatorResult = null;
            if (certificates != null) {
                // Validation reuses the builder parameters, so the same anchors, date and store
                // apply to both build and validation.
                Object[] args15 = Reflector.packArgs(certificates, builderParameters);
                Method method15 = Reflector.findMethod(-4850529806167670339L, key);
                try {
                    validatorResult = (CertPathValidatorResult) method15.invoke(validatorProvider, args15);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // A null path or a null validator result is reported as a failure rather than
            // returned.
            if (certificates == null || validatorResult == null) {
                throw new PathValidationException(decodeString(-1822528350 + -(char) -6015, 1822528350 + (char) -24864, (int) key));
            }

            // A boolean field of this instance decides whether the common-name step runs; when
            // false, the method goes straight to the CRL loop.
            boolean checkCommonName = Reflector.findField(-5004173447826388627L, key).getBoolean(this);
            if (checkCommonName) {
                // A CA certificate in the path must carry the expected common name.
                boolean matched = false;
                Object[] args16 = Reflector.noArgs();
                Method method16 = Reflector.findMethod(-4850617336635500675L, key);

                List<? extends Certificate> certPathList;
                try {
                    certPathList = (List<? extends Certificate>) method16.invoke(certificates, args16);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                // Every certificate in the path is scanned, and the loop does not stop at the
                // first match. One matching common name anywhere is enough to pass. In PKIX the
                // built path does not contain the trust anchor, so an anchor's name alone cannot
                // satisfy this check.
                for (Certificate certPathCert : certPathList) {
                    if (certPathCert instanceof X509Certificate) {
                        X509Certificate x509Cert = (X509Certificate) certPathCert;
                        Object[] args17 = Reflector.noArgs();
                        Method method17 = Reflector.findMethod(-4878330201423125720L, key);
                        boolean[] keyUsage;
                        try {
                            keyUsage = (boolean[]) method17.invoke(x509Cert, args17);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Index 5 of the key-usage array is the keyCertSign bit in X.509 order. A
                        // null array counts as false, so certificates without the extension never
                        // match.
                        boolean hasKeyCertSign = keyUsage != null && keyUsage[5];

                        Object[] args18 = Reflector.noArgs();
                        Method method18 = Reflector.findMethod(-4878134440172707029L, key);
                        int basicConstraints;
                        try {
                            basicConstraints = (int) method18.invoke(x509Cert, args18);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // A certificate qualifies only with keyCertSign set and a non-negative int
                        // from the second reflective call; any negative value skips it.
                        if (hasKeyCertSign && basicConstraints >= 0) {

                            Object[] args19 = Reflector.noArgs();
                            Method method19 = Reflector.findMethod(-4839332000322397842L, key);
                            X500Principal subjectX500Principal;
                            try {
                                subjectX500Principal = (X500Principal) method19.invoke(x509Cert, args19);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The subject's DER encoding is parsed by a static reflective call,
                            // and that result is passed to a second static call that returns an
                            // X500Name, so the name can be searched by attribute type.
                            Object[] args20 = Reflector.packArgs(subjectX500Principal.getEncoded());
                            Method method20 = Reflector.findMethod(-4878231246844467843L, key);
                            Object asn1Object;
                            try {
                                asn1Object = method20.invoke(null, args20);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] args21 = Reflector.packArgs(asn1Object);
                            Method method21 = Reflector.findMethod(-4841258442473784133L, key);
                            X500Name x500Name;
                            try {
                                x500Name = (X500Name) method21.invoke(null, args21);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            X500Name subjectNameFromCA = x500Name;
                            // Only RDNs of the common-name type (BCStyle.CN) are returned, so
                            // other name parts are ignored.
                            Object[] args22 = Reflector.packArgs(BCStyle.CN);
                            Method method22 = Reflector.findMethod(-4877983872705824927L, key);

                            RDN[] rdns;
                            try {
                                rdns = (RDN[]) method22.invoke(subjectNameFromCA, args22);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            for (RDN rdn : rdns) {
                                Object[] args23 = Reflector.noArgs();
                                Method method23 = Reflector.findMethod(-4878086304153456068L, key);
                                AttributeTypeAndValue[] attributeTypeAndValues;
                                try {
                                    attributeTypeAndValues = (AttributeTypeAndValue[]) method23.invoke(rdn, args23);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // A multi-valued RDN can hold several pairs; each one is checked.
                                for (AttributeTypeAndValue attributeTypeAndValue : attributeTypeAndValues) {
                                    Object[] args24 = Reflector.noArgs();
                                    Method method24 = Reflector.findMethod(-4877866959069808207L, key);
                                    ASN1Encodable value;
                                    try {
                                        value = (ASN1Encodable) method24.invoke(attributeTypeAndValue, args24);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // Values that are not ASN1String are skipped silently; only
                                    // string values are compared.
                                    boolean isStr = value instanceof ASN1String;
                                    if (isStr) {
                                        String expectedCommonName = decodeString(-1822528350 + -(char) -6014, 1822528350 + (char) -5656, (int) key);
                                        ASN1String asn1StringValue = (ASN1String) value;
                                        Object[] args25 = Reflector.noArgs();
                                        Method method25 = Reflector.findMethod(-4877931577790896184L, key);
                                        String commonName;
                                        try {
                                            commonName = (String) method25.invoke(asn1StringValue, args25);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // The comparison is exact and case-sensitive String.equals
                                        // on the decoded expected name.
                                        if (
                                                expectedCommonName.equals(commonName)
                                        ) {
                                            matched = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Fails when the check was enabled and no qualifying certificate had a matching
                // common name, including when the path held no CA certificates.
                if (!matched) {
                    throw new PathValidationException(decodeString(-1822528350 + -(char) -6017, -1822528350 + -(char) -30820, (int) key));
                }
            }

            // Each CRL is tested against the target and the stored extras. Extras dropped as trust
            // anchors are not tested, and intermediates that appear only in the built path are
            // tested only if they were in the store. An empty CRL collection skips revocation
            // entirely.
            for (CRL crl : crls) {
                for (Certificate certificate : certificateSet) {
                    Object[] args26 = Reflector.packArgs(certificate);
                    Method method26 = Reflector.findMethod(-4850427280812961823L, key);
                    boolean revoked;
                    try {
                        revoked = (Boolean) method26.invoke(crl, args26);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The first revoked certificate found ends the call; the rest are not checked.
                    if (revoked) {
                        throw new PathValidationException(decodeString(-1822528350 + -(char) -6016, 1822528350 + (char) -18229, (int) key));
                    }
                }
            }

            // The result pairs the parsed target with the validated path.
            return new Strings(targetCert, certificates);
        } catch (PathValidationException e) {
            // Failures already reported as PathValidationException pass through unchanged, so
            // their own messages are kept.
            throw e;
        } catch (Throwable e) {
            String message = e.getMessage();
            // Any other error, including unwrapped reflective causes, becomes a
            // PathValidationException with a decoded prefix and the cause attached. A null message
            // is appended as the text null.
            throw new PathValidationException(decodeString(-1822528350 + -(char) -6043, 1822528350 + (char) -16916, (int) key) + message, e);
        }
    }

  /**
   * Cache parallel to encodedStrings: a null slot means not yet decoded. It is filled on first use
   * and never cleared.
   */
  private static String[] decodedStrings;

  // Concatenates the given arrays and appends a fixed UTF-8 suffix.
  private static byte[] joinBytes(Collection<byte[]> arrays) {
    // Only the int cast of this constant is used, as the xtra argument to decodeString.
    final long _dummy = 67569762716489L;

    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (byte[] array : arrays) {
        // Arrays are written in the collection's iteration order; an empty collection yields just
        // the suffix bytes.
        out.write(array);
      }
      out.write(CertPathVerifier.decodeString(1337176140 + (char)-16275, -1337176140 - 24608, (int)_dummy).getBytes(StandardCharsets.UTF_8));
      return out.toByteArray();
    }
    catch (IOException e) {
      // ByteArrayOutputStream does not fail on write, but OutputStream.write declares IOException,
      // so it is wrapped in an unchecked exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns its argument unchanged, so the caller can write throw around the call.
   */
  private static Exception returnException(Exception e) {return e;}

  // Decodes an entry of the string table once and caches the interned result.
  private static String decodeString(int n, int seed, int xtra) {
    // The & 0xffff keeps the index in 0 to 65535, whatever the input values. The same n, seed and
    // xtra always select the same slot, so calls are repeatable.
    n = (n ^ xtra ^ 0x3be1) & 0xffff;

    // Two threads can both find the slot empty and decode it; each stores an interned equal
    // string, so callers see equal values either way.
    if (decodedStrings[n] == null) {
      final char[] data = encodedStrings[n].toCharArray();
      int mask;

      // Only the low byte of the first char picks the mask. Cases 0 to 254 are listed, so default
      // is reached only for 255.
      switch (data[0] & 0xff) {
        case 0: mask = 68; break;
        case 1: mask = 67; break;
        case 2: mask = 22; break;
        case 3: mask = 144; break;
        case 4: mask = 93; break;
        case 5: mask = 52; break;
        case 6: mask = 53; break;
        case 7: mask = 217; break;
        case 8: mask = 201; break;
        case 9: mask = 204; break;
        case 10: mask = 241; break;
        case 11: mask = 8; break;
        case 12: mask = 206; break;
        case 13: mask = 12; break;
        case 14: mask = 240; break;
        case 15: mask = 227; break;
        case 16: mask = 232; break;
        case 17: mask = 40; break;
        case 18: mask = 147; break;
        case 19: mask = 160; break;
        case 20: mask = 75; break;
        case 21: mask = 71; break;
        case 22: mask = 228; break;
        case 23: mask = 197; break;
        case 24: mask = 196; break;
        case 25: mask = 25; break;
        case 26: mask = 190; break;
        case 27: mask = 185; break;
        case 28: mask = 43; break;
        case 29: mask = 198; break;
        case 30: mask = 207; break;
        case 31: mask = 15; break;
        case 32: mask = 87; break;
        case 33: mask = 133; break;
        case 34: mask = 210; break;
        case 35: mask = 184; break;
        case 36: mask = 42; break;
        case 37: mask = 154; break;
        case 38: mask = 26; break;
        case 39: mask = 253; break;
        case 40: mask = 110; break;
        case 41: mask = 130; break;
        case 42: mask = 33; break;
        case 43: mask = 179; break;
        case 44: mask = 23; break;
        case 45: mask = 66; break;
        case 46: mask = 223; break;
        case 47: mask = 32; break;
        case 48: mask = 122; break;
        case 49: mask = 137; break;
        case 50: mask = 121; break;
        case 51: mask = 125; break;
        case 52: mask = 69; break;
        case 53: mask = 146; break;
        case 54: mask = 230; break;
        case 55: mask = 51; break;
        case 56: mask = 118; break;
        case 57: mask = 114; break;
        case 58: mask = 155; break;
        case 59: mask = 131; break;
        case 60: mask = 78; break;
        case 61: mask = 162; break;
        case 62: mask = 18; break;
        case 63: mask = 74; break;
        case 64: mask = 140; break;
        case 65: mask = 46; break;
        case 66: mask = 149; break;
        case 67: mask = 238; break;
        case 68: mask = 9; break;
        case 69: mask = 167; break;
        case 70: mask = 103; break;
        case 71: mask = 219; break;
        case 72: mask = 89; break;
        case 73: mask = 117; break;
        case 74: mask = 177; break;
        case 75: mask = 88; break;
        case 76: mask = 138; break;
        case 77: mask = 20; break;
        case 78: mask = 104; break;
        case 79: mask = 36; break;
        case 80: mask = 174; break;
        case 81: mask = 29; break;
        case 82: mask = 134; break;
        case 83: mask = 10; break;
        case 84: mask = 72; break;
        case 85: mask = 255; break;
        case 86: mask = 120; break;
        case 87: mask = 86; break;
        case 88: mask = 31; break;
        case 89: mask = 16; break;
        case 90: mask = 95; break;
        case 91: mask = 205; break;
        case 92: mask = 188; break;
        case 93: mask = 127; break;
        case 94: mask = 236; break;
        case 95: mask = 148; break;
        case 96: mask = 1; break;
        case 97: mask = 82; break;
        case 98: mask = 97; break;
        case 99: mask = 124; break;
        case 100: mask = 249; break;
        case 101: mask = 234; break;
        case 102: mask = 252; break;
        case 103: mask = 215; break;
        case 104: mask = 54; break;
        case 105: mask = 136; break;
        case 106: mask = 220; break;
        case 107: mask = 222; break;
        case 108: mask = 4; break;
        case 109: mask = 182; break;
        case 110: mask = 14; break;
        case 111: mask = 132; break;
        case 112: mask = 251; break;
        case 113: mask = 199; break;
        case 114: mask = 200; break;
        case 115: mask = 119; break;
        case 116: mask = 11; break;
        case 117: mask = 233; break;
        case 118: mask = 41; break;
        case 119: mask = 157; break;
        case 120: mask = 237; break;
        case 121: mask = 180; break;
        case 122: mask = 161; break;
        case 123: mask = 172; break;
        case 124: mask = 211; break;
        case 125: mask = 39; break;
        case 126: mask = 76; break;
        case 127: mask = 202; break;
        case 128: mask = 191; break;
        case 129: mask = 98; break;
        case 130: mask = 47; break;
        case 131: mask = 195; break;
        case 132: mask = 27; break;
        case 133: mask = 165; break;
        case 134: mask = 141; break;
        case 135: mask = 81; break;
        case 136: mask = 2; break;
        case 137: mask = 166; break;
        case 138: mask = 63; break;
        case 139: mask = 90; break;
        case 140: mask = 38; break;
        case 141: mask = 109; break;
        case 142: mask = 65; break;
        case 143: mask = 203; break;
        case 144: mask = 216; break;
        case 145: mask = 170; break;
        case 146: mask = 129; break;
        case 147: mask = 187; break;
        case 148: mask = 189; break;
        case 149: mask = 60; break;
        case 150: mask = 156; break;
        case 151: mask = 13; break;
        case 152: mask = 30; break;
        case 153: mask = 145; break;
        case 154: mask = 34; break;
        case 155: mask = 212; break;
        case 156: mask = 143; break;
        case 157: mask = 59; break;
        case 158: mask = 153; break;
        case 159: mask = 17; break;
        case 160: mask = 58; break;
        case 161: mask = 0; break;
        case 162: mask = 224; break;
        case 163: mask = 115; break;
        case 164: mask = 113; break;
        case 165: mask = 242; break;
        case 166: mask = 229; break;
        case 167: mask = 152; break;
        case 168: mask = 214; break;
        case 169: mask = 48; break;
        case 170: mask = 158; break;
        case 171: mask = 226; break;
        case 172: mask = 92; break;
        case 173: mask = 248; break;
        case 174: mask = 79; break;
        case 175: mask = 128; break;
        case 176: mask = 70; break;
        case 177: mask = 28; break;
        case 178: mask = 193; break;
        case 179: mask = 181; break;
        case 180: mask = 96; break;
        case 181: mask = 239; break;
        case 182: mask = 83; break;
        case 183: mask = 169; break;
        case 184: mask = 150; break;
        case 185: mask = 183; break;
        case 186: mask = 225; break;
        case 187: mask = 94; break;
        case 188: mask = 55; break;
        case 189: mask = 186; break;
        case 190: mask = 61; break;
        case 191: mask = 100; break;
        case 192: mask = 176; break;
        case 193: mask = 99; break;
        case 194: mask = 213; break;
        case 195: mask = 105; break;
        case 196: mask = 44; break;
        case 197: mask = 45; break;
        case 198: mask = 139; break;
        case 199: mask = 151; break;
        case 200: mask = 164; break;
        case 201: mask = 247; break;
        case 202: mask = 111; break;
        case 203: mask = 64; break;
        case 204: mask = 24; break;
        case 205: mask = 107; break;
        case 206: mask = 6; break;
        case 207: mask = 102; break;
        case 208: mask = 91; break;
        case 209: mask = 171; break;
        case 210: mask = 221; break;
        case 211: mask = 112; break;
        case 212: mask = 168; break;
        case 213: mask = 231; break;
        case 214: mask = 37; break;
        case 215: mask = 209; break;
        case 216: mask = 218; break;
        case 217: mask = 116; break;
        case 218: mask = 159; break;
        case 219: mask = 84; break;
        case 220: mask = 56; break;
        case 221: mask = 135; break;
        case 222: mask = 49; break;
        case 223: mask = 108; break;
        case 224: mask = 50; break;
        case 225: mask = 250; break;
        case 226: mask = 235; break;
        case 227: mask = 175; break;
        case 228: mask = 101; break;
        case 229: mask = 3; break;
        case 230: mask = 77; break;
        case 231: mask = 57; break;
        case 232: mask = 178; break;
        case 233: mask = 123; break;
        case 234: mask = 254; break;
        case 235: mask = 85; break;
        case 236: mask = 173; break;
        case 237: mask = 194; break;
        case 238: mask = 243; break;
        case 239: mask = 245; break;
        case 240: mask = 19; break;
        case 241: mask = 246; break;
        case 242: mask = 7; break;
        case 243: mask = 80; break;
        case 244: mask = 62; break;
        case 245: mask = 142; break;
        case 246: mask = 126; break;
        case 247: mask = 35; break;
        case 248: mask = 21; break;
        case 249: mask = 208; break;
        case 250: mask = 106; break;
        case 251: mask = 163; break;
        case 252: mask = 244; break;
        case 253: mask = 73; break;
        case 254: mask = 192; break;
        default: mask = 5; break;
      }

      // Both starting keys come from seed xor xtra and are shifted down by the mask with
      // wraparound into 0 to 255. For example, a low byte of 16 with mask 68 gives 16 minus 68,
      // which is -52, plus 256, which is 204.
      int combined = seed ^ xtra;
      int evenKey = (combined & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd-position key uses bits 8 to 15 of the combined value, so the two keys start
      // independently.
      int oddKey = ((combined & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys, each updated from the decoded char.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ evenKey);
          // The shift-and-or with & 0xff is an 8-bit rotate right by 3. For example, 204
          // (11001100) becomes 153 (10011001) before the decoded char is xored in. Each char
          // therefore depends on all earlier chars of the same parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
        }
      }

      // Interning makes equal decoded strings share one instance. The cached value is returned on
      // every later call for this slot.
      decodedStrings[n] = new String(data).intern();
    }

    return decodedStrings[n];
  }

  /**
   * The unchecked cast to an inferred T lets any Throwable, checked or not, be thrown from a call
   * site that does not declare it. The declared RuntimeException return type lets callers write
   * throw rethrow$(e), though the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
