package com.jetbrains.codeWithMe.certpath;

import com.jetbrains.codeWithMe.model.Reflector;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

/**
 * Builds a certificate path from a target certificate to one of the stored trust anchors,
 * validates it, and optionally requires a CA with a fixed common name. Every failure reaches the
 * caller as PathValidationException.
 */
public class CertPathVerifier {
    private static final String providerName;
    private static final String validatorName;
    public static final String certPathName;

    private final byte[] bytes;

    private static final String[] encodedStrings;

    @NotNull
    public final Strings buildCertPath(byte[] certBytes, Collection<byte[]> extraCerts, boolean checkConstraints) throws PathValidationException {
        long key = 111302254903244L;
        try {
            Object[] args = Reflector.packArgs(decodeString(-1822528350 + -(char) -6025, 1822528350 + (char) -32098, (int) key));
            Method method = Reflector.findMethod(-4851276031513708539L, key);
            CertificateFactory certificateFactory;
            try {
                certificateFactory = (CertificateFactory) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The stored byte field is parsed into a collection of CRLs. These are only used for
            // the revocation pass after the path has been built.
            Object[] args1 = Reflector.packArgs(new ByteArrayInputStream((byte[]) Reflector.findField(-5004222483156714606L, key).get(this)));
            Method method1 = Reflector.findMethod(-4851298079921012550L, key);
            Collection<CRL> crls;
            try {
                crls = (Collection<CRL>) method1.invoke(certificateFactory, args1);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] args2 = Reflector.packArgs(new ByteArrayInputStream(certBytes));
            Method method2 = Reflector.findMethod(-4851097907762928098L, key);
            X509Certificate targetCert;
            try {
                targetCert = (X509Certificate) method2.invoke(certificateFactory, args2);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Set<X509Certificate> trustAnchors = new HashSet<>();
            // Trust anchors are parsed from another instance field on every call, so changes to
            // that field take effect on the next verification.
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
            Object[] args4 = Reflector.packArgs(targetCert);
            Method method4 = Reflector.findMethod(-4851197659393256027L, key);
            try {
                method4.invoke(certSelector, args4);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Trust anchors get null name constraints. The selector restricts the built path to
            // end at exactly the target certificate.
            PKIXBuilderParameters builderParameters = new PKIXBuilderParameters(
                    trustAnchors.stream().map(trustAnchor -> new TrustAnchor(trustAnchor, null)).collect(Collectors.toSet()),
                    certSelector
            );
            Object[] args5 = Reflector.packArgs(false);
            Method method5 = Reflector.findMethod(-4850977459050961811L, key);
            try {
                method5.invoke(builderParameters, args5);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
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
                // The time is read once, so both the start and end checks use the same instant.
                Date currentTime = new Date();

                Object[] args8 = Reflector.noArgs();
                Method method8 = Reflector.findMethod(-4851016197921764058L, key);
                Date notBefore;
                try {
                    notBefore = (Date) method8.invoke(targetCert, args8);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A null date skips its check instead of failing it.
                if (notBefore != null) {
                    Object[] args9 = Reflector.noArgs();
                    Method method9 = Reflector.findMethod(-4851016197921764058L, key);
                    Date validFrom;
                    try {
                        validFrom = (Date) method9.invoke(targetCert, args9);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Rejects a certificate that is not yet valid. A time equal to the start date
                    // passes.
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
                if (notAfter != null) {
                    Object[] args11 = Reflector.noArgs();
                    Method method11 = Reflector.findMethod(-4878507877421200310L, key);
                    Date validUntil;
                    try {
                        validUntil = (Date) method11.invoke(targetCert, args11);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // before() is strict, so a time equal to the end date counts as expired.
                    boolean b = currentTime.before(validUntil);
                    if (!b) {
                        throw new PathValidationException(decodeString(-1822528350 + -(char) -6019, 1822528350 + (char) -20426, (int) key));
                    }
                }
            }

            Set<Certificate> certificateSet;
            // Collections.singleton is immutable. The HashSet branch is used whenever extra
            // certificates have to be added.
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
                    // Extra certificates equal to a trust anchor stay out of the store. Anchors
                    // therefore come only from the anchor set, and the revocation loop below never
                    // checks them.
                    if (
                            !trustAnchors.contains(certificate)
                    ) {
                        certificateSet.add(certificate);
                    }
                }
            }

            CollectionCertStoreParameters certStoreParameters = new CollectionCertStoreParameters(certificateSet);
            CertStoreCollectionSpi certStoreCollectionSpi = new CertStoreCollectionSpi(certStoreParameters);
            // The collection store is the only intermediate-certificate source given to the
            // builder. Certificates not in certificateSet cannot appear in the path.
            Object[] args12 = Reflector.packArgs(new CollectionCertStoreProvider(this, certStoreCollectionSpi,
                    (BouncyCastleProvider) Reflector.findField(-5004108654421653269L, key).get(null),
                    decodeString(-1822528350 + -(char) -6018, 1822528350 + (char) -5517, (int) key), certStoreParameters));
            Method method12 = Reflector.findMethod(-4850919600249693061L, key);
            try {
                method12.invoke(builderParameters, args12);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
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
                pkixCertPathBuilderResult = method13.invoke(builderProvider, args13);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] args14 = Reflector.noArgs();
            Method method14 = Reflector.findMethod(-4850746151526387934L, key);
            CertPath certificates;
            try {
                certificates = (CertPath) method14.invoke(pkixCertPathBuilderResult, args14);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            CertPathValidatorResult validatorResult = null;
            // The validator runs only if the builder produced a path. A null path or a null
            // validator result both end in the same exception.
            if (certificates != null) {
                Object[] args15 = Reflector.packArgs(certificates, builderParameters);
                Method method15 = Reflector.findMethod(-4850529806167670339L, key);
                try {
                    validatorResult = (CertPathValidatorResult) method15.invoke(validatorProvider, args15);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            if (certificates == null || validatorResult == null) {
                throw new PathValidationException(decodeString(-1822528350 + -(char) -6015, 1822528350 + (char) -24864, (int) key));
            }

            // The common-name requirement comes from an instance boolean field, not from the
            // caller's arguments.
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
                        // Index 5 of the key-usage array is keyCertSign. A null array, meaning the
                        // extension is absent, counts as no signing right.
                        boolean hasKeyCertSign = keyUsage != null && keyUsage[5];

                        Object[] args18 = Reflector.noArgs();
                        Method method18 = Reflector.findMethod(-4878134440172707029L, key);
                        int basicConstraints;
                        try {
                            basicConstraints = (int) method18.invoke(x509Cert, args18);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // A negative basic-constraints value marks a non-CA certificate. Only
                        // certificates that can sign other certificates and are also CAs are
                        // checked for the name.
                        if (hasKeyCertSign && basicConstraints >= 0) {

                            Object[] args19 = Reflector.noArgs();
                            Method method19 = Reflector.findMethod(-4839332000322397842L, key);
                            X500Principal subjectX500Principal;
                            try {
                                subjectX500Principal = (X500Principal) method19.invoke(x509Cert, args19);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // The subject is re-parsed from its DER encoding into an X500Name so
                            // its CN attributes can be listed.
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
                                for (AttributeTypeAndValue attributeTypeAndValue : attributeTypeAndValues) {
                                    Object[] args24 = Reflector.noArgs();
                                    Method method24 = Reflector.findMethod(-4877866959069808207L, key);
                                    ASN1Encodable value;
                                    try {
                                        value = (ASN1Encodable) method24.invoke(attributeTypeAndValue, args24);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    // CN values that are not ASN.1 strings are ignored rather than
                                    // rejected.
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
                                        if (
                                                expectedCommonName.equals(commonName)
                                        ) {
                                            // One matching CN anywhere in the path is enough. The
                                            // loop keeps going but cannot clear the flag.
                                            matched = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (!matched) {
                    throw new PathValidationException(decodeString(-1822528350 + -(char) -6017, -1822528350 + -(char) -30820, (int) key));
                }
            }

            // Revocation is checked against certificateSet, which holds the target and the extra
            // certificates, not against the built path. Any CRL listing any of them rejects the
            // whole verification.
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
                    if (revoked) {
                        throw new PathValidationException(decodeString(-1822528350 + -(char) -6016, 1822528350 + (char) -18229, (int) key));
                    }
                }
            }

            // Reached only after the time, path, name and revocation checks have all passed.
            return new Strings(targetCert, certificates);
        } catch (PathValidationException e) {
            // Rethrown unchanged so the catch-all below does not wrap it a second time.
            throw e;
        } catch (Throwable e) {
            String message = e.getMessage();
            // Every other failure is wrapped, with the cause's message appended. If that message
            // is null, the text "null" is appended.
            throw new PathValidationException(decodeString(-1822528350 + -(char) -6043, 1822528350 + (char) -16916, (int) key) + message, e);
        }
    }

}
