package com.jetbrains.certificate;

import com.intellij.account.core.errors.InvocationFailure;
import com.intellij.ide.account.AccountToken;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.cipher.ResultHolder;
import com.jetbrains.cipher.SignatureScheme;
import com.jetbrains.crypto.cipher.engine.params.rsa.RsaKeys.RsaKeyParameters;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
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
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainValidator {
  private final SignatureScheme scheme;
  private static boolean debugMode;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table read by decodeString.
  static {
    String[] decoded = new String[8];
    int count = 0;
    setDebugMode(false);
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u0005';
    int position = -1;
    unpack:
    while (true) {
      int seed = 67;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int pass = -1;
      while (true) {
        int passValue = pass;
        int passCopy = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] buffer = chars;
        int xorSeed = seed;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        }
        else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int limitValue = limit;
            char[] bufferCopy = buffer;
            int xorSeedCopy = xorSeed;
            limit = limitValue;
            if (limitValue <= charIndex) {
              String value = new String(buffer).intern();
              int limitCopy = limit;
              switch (passValue) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[8];
                  break unpack;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue unpack;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = 'P';
                  position = -1;
                  break;
              }
              seed = 12;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int seedValue = xorSeed;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] targetCopy = target;
            int slot = targetIndex;
            int seedCopy = seedValue;
            char current = target[targetIndex];
            int mask;
            switch (charIndex % 7) {
              case 0:
                mask = 97;
                break;
              case 1:
                mask = 40;
                break;
              case 2:
                mask = 51;
                break;
              case 3:
                mask = 56;
                break;
              case 4:
                mask = 110;
                break;
              case 5:
                mask = 30;
                break;
              default:
                mask = 33;
                break;
            }
            targetCopy[slot] = (char) (current ^ (seedCopy ^ mask));
            charIndex++;
            if (xorSeed != 0) {
              ready = 1;
              break;
            }
            seedValue = xorSeed;
            target = buffer;
            targetIndex = xorSeed;
          }
        }
      }
    }
  }

  public CertificateChainValidator(SignatureScheme scheme) {
    this.scheme = scheme;
  }

  @NotNull
  protected Object createCertificate(int keyHigh, char keyMiddle, char keyLow) throws Exception {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] factoryArgs = MethodInvoker.args(decodeString(2034468540 + (char) -12282, 2034468540 + (char) -13437, (int) key));
      Method factoryMethod = MethodInvoker.method(-5532977226105735265L, key);
      Object factory;
      try {
        factory = factoryMethod.invoke(null, factoryArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Object schemeValue = MethodInvoker.field(-5533368269287427951L, key).get(this);
      Object[] certificateArgs = MethodInvoker.args(new ByteArrayInputStream((byte[]) MethodInvoker.field(-5681295542960016541L, key).get(schemeValue)));
      Method generateMethod = MethodInvoker.method(-5532860675707082364L, key);
      try {
        return (Certificate) generateMethod.invoke(factory, certificateArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  public final Object validateChain(byte[] encodedCertificate, Collection encodedChain, long key,
                                    boolean skipCertificateSetting) throws Exception {
    try {
      long rootKey = key ^ 0x1287453c6cd2L;
      int rootKeyHigh = (int) (rootKey >>> 32);
      int rootKeyMiddle = (int) (rootKey << 32 >>> 48);
      int rootKeyLow = (int) (rootKey << 48 >>> 48);
      long schemeKey = key ^ 0x574662374c5eL;
      long rsaParametersKey = key ^ 0x17a91d14f472L;
      long rsaCheckKey = key ^ 0x449662be1de9L;
      int rsaCheckKeyHigh = (int) (rsaCheckKey >>> 32);
      int rsaCheckKeyMiddle = (int) (rsaCheckKey << 32 >>> 48);
      int rsaCheckKeyLow = (int) (rsaCheckKey << 48 >>> 48);
      long resultKey = key ^ 0x2a836754037bL;
      int debugFlag = isDebugMode() ? 1 : 0;
      Object[] factoryArgs = MethodInvoker.args(decodeString(1014481800 + 30345, -1014481800 + -(char) -30130, (int) key));
      Method factoryMethod = MethodInvoker.method(-2313451628157969587L, key);
      CertificateFactory factoryValue;
      try {
        factoryValue = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      CertificateFactory factory = factoryValue;
      int flag = debugFlag;
      Object schemeValue = MethodInvoker.field(-2312716713318671293L, key).get(this);
      Object[] bundleArgs = MethodInvoker.args(new ByteArrayInputStream((byte[]) MethodInvoker.field(-2452392754841288763L, key).get(schemeValue)));
      Method generateCrlsMethod = MethodInvoker.method(-2313570109872118798L, key);
      Collection crlsValue;
      try {
        crlsValue = (Collection) generateCrlsMethod.invoke(factory, bundleArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Collection crls = crlsValue;
      Object[] certificateArgs = MethodInvoker.args(new ByteArrayInputStream(encodedCertificate));
      Method generateMethod = MethodInvoker.method(-2313365863912438442L, key);
      Object certificateValue;
      try {
        certificateValue = generateMethod.invoke(factory, certificateArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      X509Certificate certificate = (X509Certificate) certificateValue;
      Set certificates = new HashSet<>();
      certificates.add(certificate);
      int valid = 0;
      int errorCode = 0;
      Exception failure;
      failed:
      {
        Exception pendingFailure;
        rethrow:
        {
          int verifiedFlag;
          checked:
          {
            try {
              Object[] rootArgs = MethodInvoker.args(rootKeyHigh, (char) rootKeyMiddle, (char) rootKeyLow);
              Method rootMethod = MethodInvoker.method(-2314717112329387162L, key);
              Object rootValue;
              try {
                rootValue = rootMethod.invoke(this, rootArgs);
              }
              catch (InvocationTargetException ite) {
                throw ite.getTargetException();
              }
              X509Certificate rootCertificate = (X509Certificate) rootValue;
              X509CertSelector selector = new X509CertSelector();
              Object[] selectorArgs = MethodInvoker.args(certificate);
              Method selectorMethod = MethodInvoker.method(-2313404036466673939L, key);
              try {
                selectorMethod.invoke(selector, selectorArgs);
              }
              catch (InvocationTargetException ite) {
                throw ite.getTargetException();
              }
              PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCertificate,
                  null)), selector);
              parametersReady:
              {
                PKIXBuilderParameters targetParameters;
                applySetting:
                {
                  Exception parameterFailure;
                  parameterError:
                  {
                    try {
                      targetParameters = parameters;
                      int enabledFlag = flag;
                      if (key > 0L) {
                        if (enabledFlag != 0) {
                          break applySetting;
                        }
                        try {
                          enabledFlag = 0;
                        }
                        catch (Exception caught) {
                          parameterFailure = caught;
                          break parameterError;
                        }
                      }
                      try {
                        Object[] enabledArgs = MethodInvoker.args(enabledFlag != 0);
                        Method enabledMethod = MethodInvoker.method(-2313183810364291291L, key);
                        PKIXBuilderParameters parametersCopy = targetParameters;
                        try {
                          enabledMethod.invoke(parametersCopy, enabledArgs);
                        }
                        catch (InvocationTargetException ite) {
                          throw ite.getTargetException();
                        }
                        if (!skipCertificateSetting) {
                          targetParameters = parameters;
                          break applySetting;
                        }
                        break parametersReady;
                      }
                      catch (Exception caught) {
                        parameterFailure = caught;
                      }
                    }
                    catch (Exception caught) {
                      try {
                        throw wrapException(caught);
                      }
                      catch (Exception rethrown) {
                        parameterFailure = rethrown;
                      }
                    }
                  }
                  throw wrapException(parameterFailure);
                }
                Object[] propertyArgs = MethodInvoker.noArgs();
                Method propertyMethod = MethodInvoker.method(-2313288493600641426L, key);
                Object certificateProperty;
                try {
                  certificateProperty = propertyMethod.invoke(certificate, propertyArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] applyArgs = MethodInvoker.args(certificateProperty);
                Method applyMethod = MethodInvoker.method(-2313057362542946948L, key);
                PKIXBuilderParameters parametersCopy = targetParameters;
                try {
                  applyMethod.invoke(parametersCopy, applyArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              }
              Iterator chainIterator = encodedChain.iterator();
              chainLoop:
              while (true) {
                int builderId;
                builderReady:
                {
                  storeAdded:
                  {
                    if (chainIterator.hasNext()) {
                      byte[] encodedChainCertificate = (byte[]) chainIterator.next();
                      do {
                        try {
                          Object[] chainArgs = MethodInvoker.args(new ByteArrayInputStream(encodedChainCertificate));
                          Method chainMethod = MethodInvoker.method(-2313365863912438442L, key);
                          Certificate chainCertificate;
                          try {
                            chainCertificate = (Certificate) chainMethod.invoke(factory, chainArgs);
                          }
                          catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                          }
                          certificates.add(chainCertificate);
                          builderId = flag;
                          if (key <= 0L) {
                            break builderReady;
                          }
                          if (builderId != 0) {
                            break storeAdded;
                          }
                          if (flag == 0) {
                            continue chainLoop;
                          }
                        }
                        catch (Exception caught) {
                          throw wrapException(caught);
                        }
                      } while (key <= 0L);
                    }
                    Object[] storeArgs = MethodInvoker.args(decodeString(1014481800 + 30346, 1014481800 + (char) -17499, (int) key),
                        new CollectionCertStoreParameters(certificates));
                    Method storeMethod = MethodInvoker.method(-2314797065095746240L, key);
                    Object store;
                    try {
                      store = storeMethod.invoke(null, storeArgs);
                    }
                    catch (InvocationTargetException ite) {
                      throw ite.getTargetException();
                    }
                    Object[] addStoreArgs = MethodInvoker.args(store);
                    Method addStoreMethod = MethodInvoker.method(-2313121275926970573L, key);
                    try {
                      addStoreMethod.invoke(parameters, addStoreArgs);
                    }
                    catch (InvocationTargetException ite) {
                      throw ite.getTargetException();
                    }
                  }
                  builderId = 1014481800 + 30347;
                }
                Object[] builderArgs = MethodInvoker.args(decodeString(builderId, 1014481800 + (char) -18896, (int) key));
                Method builderMethod = MethodInvoker.method(-2314588192898090673L, key);
                Object builder;
                try {
                  builder = builderMethod.invoke(null, builderArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] buildArgs = MethodInvoker.args(parameters);
                Method buildMethod = MethodInvoker.method(-2312906988046616885L, key);
                Object buildResult;
                try {
                  buildResult = buildMethod.invoke(builder, buildArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] pathArgs = MethodInvoker.noArgs();
                Method pathMethod = MethodInvoker.method(-2313013800603267990L, key);
                CertPath path;
                try {
                  path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Exception validationFailure;
                validationError:
                {
                  int validationResult;
                  try {
                    Object validator = path;
                    if (key > 0L) {
                      if (validator == null) {
                        break;
                      }
                      try {
                        Object[] validatorArgs = MethodInvoker.args(decodeString(1014481800 + 30348, 1014481800 + 30142, (int) key));
                        Method validatorMethod = MethodInvoker.method(-2314660999201173671L, key);
                        try {
                          validator = validatorMethod.invoke(null, validatorArgs);
                        }
                        catch (InvocationTargetException ite) {
                          throw ite.getTargetException();
                        }
                      }
                      catch (Exception caught) {
                        validationFailure = caught;
                        break validationError;
                      }
                    }
                    try {
                      Object[] validateArgs = MethodInvoker.args(path, parameters);
                      Method validateMethod = MethodInvoker.method(-2312806283021589771L, key);
                      Object validatorCopy = validator;
                      try {
                        validationResult = (CertPathValidatorResult) validateMethod.invoke(validatorCopy, validateArgs) != null ? 1 : 0;
                      }
                      catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                      }
                    }
                    catch (Exception caught) {
                      validationFailure = caught;
                      break validationError;
                    }
                  }
                  catch (Exception caught) {
                    try {
                      throw wrapException(caught);
                    }
                    catch (Exception rethrown) {
                      validationFailure = rethrown;
                      break validationError;
                    }
                  }
                  valid = validationResult;
                  Object[] pathCertificatesArgs = MethodInvoker.noArgs();
                  Method pathCertificatesMethod = MethodInvoker.method(-2312858871768075211L, key);
                  List pathCertificates;
                  try {
                    pathCertificates = (List) pathCertificatesMethod.invoke(path, pathCertificatesArgs);
                  }
                  catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                  }
                  List checkedCertificates;
                  try {
                    checkedCertificates = pathCertificates;
                    if (flag == 0) {
                      if (checkedCertificates == null) {
                        break;
                      }
                      checkedCertificates = pathCertificates;
                    }
                  }
                  catch (Exception caught) {
                    throw wrapException(caught);
                  }
                  if (!checkedCertificates.isEmpty()) {
                    List chain = new ArrayList<>(pathCertificates);
                    chain.add(rootCertificate);
                    X509Certificate previous = null;
                    Iterator linkIterator = chain.iterator();
                    int loopFlag;
                    do {
                      if (!linkIterator.hasNext()) {
                        break;
                      }
                      Certificate entry = (Certificate) linkIterator.next();
                      X509Certificate current = (X509Certificate) X509Certificate.class
                          .cast(entry);
                      nextLink:
                      {
                        Object keySource;
                        InvocationTargetException invocationFailure;
                        keyLoaded:
                        {
                          loadKey:
                          {
                            Exception linkFailure;
                            useCurrent:
                            {
                              firstLink:
                              {
                                Exception stepFailure;
                                try {
                                  verifiedFlag = flag;
                                  if (key < 0L) {
                                    break checked;
                                  }
                                  if (verifiedFlag != 0) {
                                    break;
                                  }
                                  try {
                                    keySource = previous;
                                    if (key > 0L) {
                                      if (flag == 0) {
                                        if (keySource == null) {
                                          break firstLink;
                                        }
                                        break useCurrent;
                                      }
                                      break loadKey;
                                    }
                                    break keyLoaded;
                                  }
                                  catch (Exception caught) {
                                    stepFailure = caught;
                                  }
                                }
                                catch (Exception caught) {
                                  try {
                                    throw wrapException(caught);
                                  }
                                  catch (Exception rethrown) {
                                    stepFailure = rethrown;
                                  }
                                }
                                throw wrapException(stepFailure);
                              }
                              previous = current;
                              try {
                                loopFlag = flag;
                                if (key <= 0L) {
                                  continue;
                                }
                                if (loopFlag == 0) {
                                  break nextLink;
                                }
                              }
                              catch (Exception caught) {
                                linkFailure = caught;
                                throw wrapException(linkFailure);
                              }
                            }
                            try {
                              keySource = current;
                              break loadKey;
                            }
                            catch (Exception caught) {
                              linkFailure = caught;
                            }
                            throw wrapException(linkFailure);
                          }
                          Object[] keyArgs = MethodInvoker.noArgs();
                          Method keyMethod = MethodInvoker.method(-2332869578082169684L, key);
                          Object keySourceCopy = keySource;
                          try {
                            keySource = keyMethod.invoke(keySourceCopy, keyArgs);
                          }
                          catch (InvocationTargetException ite) {
                            invocationFailure = ite;
                            throw invocationFailure.getTargetException();
                          }
                        }
                        PublicKey publicKeyValue;
                        try {
                          if (false) {
                            throw (InvocationTargetException) null;
                          }
                          publicKeyValue = (PublicKey) keySource;
                        }
                        catch (InvocationTargetException ite) {
                          invocationFailure = ite;
                          throw invocationFailure.getTargetException();
                        }
                        PublicKey publicKey = publicKeyValue;
                        X509Certificate signer = previous;
                        Object[] algorithmArgs = MethodInvoker.noArgs();
                        Method algorithmMethod = MethodInvoker.method(-2314448135997447936L, key);
                        String algorithmValue;
                        try {
                          algorithmValue = (String) algorithmMethod.invoke(signer, algorithmArgs);
                        }
                        catch (InvocationTargetException ite) {
                          throw ite.getTargetException();
                        }
                        String algorithm = algorithmValue;
                        Object[] schemeArgs = MethodInvoker.args(algorithm, schemeKey);
                        Method schemeMethod = MethodInvoker.method(-2318681066270394846L, key);
                        SignatureScheme signatureScheme;
                        try {
                          signatureScheme = (SignatureScheme) schemeMethod.invoke(null, schemeArgs);
                        }
                        catch (InvocationTargetException ite) {
                          throw ite.getTargetException();
                        }
                        Exception rsaFailure;
                        rsaCheckFailed:
                        {
                          Exception typeFailure;
                          typeCheckFailed:
                          {
                            Exception checkFailure;
                            checkFailed:
                            {
                              Exception keyFailure;
                              keyCheckFailed:
                              {
                                Exception resultFailure;
                                resultFailed:
                                {
                                  int check;
                                  resultReady:
                                  {
                                    signatureVerified:
                                    {
                                      Object signatureSource;
                                      InvocationTargetException signatureFailure;
                                      signatureLoaded:
                                      {
                                        genericSignature:
                                        {
                                          rsaDone:
                                          {
                                            rsaVerified:
                                            {
                                              Exception verifyFailure;
                                              verifyFailed:
                                              {
                                                Exception schemeFailure;
                                                try {
                                                  signatureSource = signatureScheme;
                                                  if (key < 0L) {
                                                    break signatureLoaded;
                                                  }
                                                  if (signatureSource == null) {
                                                    break genericSignature;
                                                  }
                                                  try {
                                                    check = publicKey instanceof RSAPublicKey ? 1 : 0;
                                                    if (key >= 0L) {
                                                      if (flag == 0) {
                                                        try {
                                                          if (check != 0) {
                                                            RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                                .cast(publicKey);
                                                            Object[] modulusArgs = MethodInvoker.noArgs();
                                                            Method modulusMethod = MethodInvoker.method(-2318512875717201691L, key);
                                                            BigInteger modulus;
                                                            try {
                                                              modulus = (BigInteger) modulusMethod.invoke(rsaKey,
                                                                  modulusArgs);
                                                            }
                                                            catch (InvocationTargetException ite) {
                                                              throw ite.getTargetException();
                                                            }
                                                            RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                                                .cast(publicKey);
                                                            Object[] exponentArgs = MethodInvoker.noArgs();
                                                            Method exponentMethod = MethodInvoker.method(-2318596142266924071L, key);
                                                            BigInteger exponent;
                                                            try {
                                                              exponent = (BigInteger) exponentMethod.invoke(rsaKeyCopy,
                                                                  exponentArgs);
                                                            }
                                                            catch (InvocationTargetException ite) {
                                                              throw ite.getTargetException();
                                                            }
                                                            RsaKeyParameters rsaParameters = new RsaKeyParameters(false,
                                                                modulus, exponent, rsaParametersKey);
                                                            X509Certificate dataCertificate = previous;
                                                            Object[] signedDataArgs = MethodInvoker.noArgs();
                                                            Method signedDataMethod = MethodInvoker.method(-2314533510473213907L, key);
                                                            byte[] signedData;
                                                            try {
                                                              signedData = (byte[]) signedDataMethod.invoke(dataCertificate,
                                                                  signedDataArgs);
                                                            }
                                                            catch (InvocationTargetException ite) {
                                                              throw ite.getTargetException();
                                                            }
                                                            X509Certificate signatureCertificate = previous;
                                                            Object[] signatureBytesArgs = MethodInvoker.noArgs();
                                                            Method signatureBytesMethod = MethodInvoker.method(-2314342044650520086L, key);
                                                            byte[] signatureBytes;
                                                            try {
                                                              signatureBytes = (byte[]) signatureBytesMethod.invoke(signatureCertificate,
                                                                  signatureBytesArgs);
                                                            }
                                                            catch (InvocationTargetException ite) {
                                                              throw ite.getTargetException();
                                                            }
                                                            Object[] verifyArgs = MethodInvoker.args(signatureScheme, rsaParameters, signedData,
                                                                rsaCheckKeyHigh, (char) rsaCheckKeyMiddle, signatureBytes, (char) rsaCheckKeyLow);
                                                            Method verifyMethod = MethodInvoker.method(-2318433722371404045L, key);
                                                            try {
                                                              check = ((Boolean) verifyMethod.invoke(null, verifyArgs))
                                                                  .booleanValue() ? 1 : 0;
                                                              break rsaVerified;
                                                            }
                                                            catch (InvocationTargetException ite) {
                                                              throw ite.getTargetException();
                                                            }
                                                          }
                                                          break genericSignature;
                                                        }
                                                        catch (Exception caught) {
                                                          verifyFailure = caught;
                                                          break verifyFailed;
                                                        }
                                                      }
                                                      break rsaVerified;
                                                    }
                                                    break rsaDone;
                                                  }
                                                  catch (Exception caught) {
                                                    schemeFailure = caught;
                                                  }
                                                }
                                                catch (Exception caught) {
                                                  try {
                                                    throw wrapException(caught);
                                                  }
                                                  catch (Exception rethrown) {
                                                    schemeFailure = rethrown;
                                                  }
                                                }
                                                try {
                                                  throw wrapException(schemeFailure);
                                                }
                                                catch (Exception caught) {
                                                  verifyFailure = caught;
                                                }
                                              }
                                              throw wrapException(verifyFailure);
                                            }
                                            valid = check;
                                            check = flag;
                                          }
                                          if (key < 0L) {
                                            break resultReady;
                                          }
                                          if (check == 0) {
                                            break signatureVerified;
                                          }
                                        }
                                        Object[] signatureArgs = MethodInvoker.args(algorithm);
                                        Method signatureMethod = MethodInvoker.method(-2428672963902675708L, key);
                                        try {
                                          signatureSource = signatureMethod.invoke(null, signatureArgs);
                                        }
                                        catch (InvocationTargetException ite) {
                                          signatureFailure = ite;
                                          throw signatureFailure.getTargetException();
                                        }
                                      }
                                      Signature signatureValue;
                                      try {
                                        if (false) {
                                          throw (InvocationTargetException) null;
                                        }
                                        signatureValue = (Signature) signatureSource;
                                      }
                                      catch (InvocationTargetException ite) {
                                        signatureFailure = ite;
                                        throw signatureFailure.getTargetException();
                                      }
                                      Signature signature = signatureValue;
                                      Object[] initArgs = MethodInvoker.args(publicKey);
                                      Method initMethod = MethodInvoker.method(-2314426158550630604L, key);
                                      try {
                                        initMethod.invoke(signature, initArgs);
                                      }
                                      catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                      }
                                      X509Certificate dataCertificate = previous;
                                      Object[] signedDataArgs = MethodInvoker.noArgs();
                                      Method signedDataMethod = MethodInvoker.method(-2314533510473213907L, key);
                                      byte[] signedData;
                                      try {
                                        signedData = (byte[]) signedDataMethod.invoke(dataCertificate,
                                            signedDataArgs);
                                      }
                                      catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                      }
                                      Object[] updateArgs = MethodInvoker.args(signedData);
                                      Method updateMethod = MethodInvoker.method(-2425973315966730708L, key);
                                      try {
                                        updateMethod.invoke(signature, updateArgs);
                                      }
                                      catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                      }
                                      X509Certificate signatureCertificate = previous;
                                      Object[] signatureBytesArgs = MethodInvoker.noArgs();
                                      Method signatureBytesMethod = MethodInvoker.method(-2314342044650520086L, key);
                                      byte[] signatureBytes;
                                      try {
                                        signatureBytes = (byte[]) signatureBytesMethod.invoke(signatureCertificate,
                                            signatureBytesArgs);
                                      }
                                      catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                      }
                                      Object[] verifyArgs = MethodInvoker.args(signatureBytes);
                                      Method verifyMethod = MethodInvoker.method(-2425774321621959781L, key);
                                      try {
                                        valid = ((Boolean) verifyMethod.invoke(signature,
                                            verifyArgs)).booleanValue() ? 1 : 0;
                                      }
                                      catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                      }
                                    }
                                    try {
                                      check = valid;
                                    }
                                    catch (Exception caught) {
                                      resultFailure = caught;
                                      break resultFailed;
                                    }
                                  }
                                  try {
                                    if (flag == 0) {
                                      try {
                                        if (check == 0) {
                                          check = valid;
                                        }
                                        else {
                                          try {
                                            check = publicKey instanceof RSAPublicKey ? 1 : 0;
                                            if (flag == 0) {
                                              try {
                                                if (check == 0) {
                                                  check = valid;
                                                }
                                                else {
                                                  try {
                                                    RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                        .cast(publicKey);
                                                    Object[] exponentArgs = MethodInvoker.noArgs();
                                                    Method exponentMethod = MethodInvoker.method(-2318596142266924071L, key);
                                                    Object exponentValue;
                                                    try {
                                                      exponentValue = exponentMethod.invoke(rsaKey, exponentArgs);
                                                    }
                                                    catch (InvocationTargetException ite) {
                                                      throw ite.getTargetException();
                                                    }
                                                    RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                                        .cast(publicKey);
                                                    Object[] modulusArgs = MethodInvoker.noArgs();
                                                    Method modulusMethod = MethodInvoker.method(-2318512875717201691L, key);
                                                    Object modulusValue;
                                                    try {
                                                      modulusValue = modulusMethod.invoke(rsaKeyCopy, modulusArgs);
                                                    }
                                                    catch (InvocationTargetException ite) {
                                                      throw ite.getTargetException();
                                                    }
                                                    Object[] keyCheckArgs = MethodInvoker.args(exponentValue, modulusValue);
                                                    Method keyCheckMethod = MethodInvoker.method(-2314179293414823282L, key);
                                                    Supplier supplier;
                                                    try {
                                                      supplier = (Supplier) keyCheckMethod.invoke(null,
                                                          keyCheckArgs);
                                                    }
                                                    catch (InvocationTargetException ite) {
                                                      throw ite.getTargetException();
                                                    }
                                                    check = ((Boolean) supplier.get()).booleanValue()
                                                        ? 1 : 0;
                                                    if (flag == 0) {
                                                      if (check == 0) {
                                                        valid = 0;
                                                        errorCode = 1;
                                                      }
                                                      check = valid;
                                                    }
                                                  }
                                                  catch (Exception caught) {
                                                    rsaFailure = caught;
                                                    break rsaCheckFailed;
                                                  }
                                                }
                                              }
                                              catch (Exception caught) {
                                                typeFailure = caught;
                                                break typeCheckFailed;
                                              }
                                            }
                                          }
                                          catch (Exception caught) {
                                            checkFailure = caught;
                                            break checkFailed;
                                          }
                                        }
                                      }
                                      catch (Exception caught) {
                                        keyFailure = caught;
                                        break keyCheckFailed;
                                      }
                                    }
                                  }
                                  catch (Exception caught) {
                                    resultFailure = caught;
                                    break resultFailed;
                                  }
                                  if (check != 0) {
                                    previous = current;
                                    break nextLink;
                                  }
                                  break;
                                }
                                try {
                                  throw wrapException(resultFailure);
                                }
                                catch (Exception caught) {
                                  keyFailure = caught;
                                }
                              }
                              try {
                                throw wrapException(keyFailure);
                              }
                              catch (Exception caught) {
                                checkFailure = caught;
                              }
                            }
                            try {
                              throw wrapException(checkFailure);
                            }
                            catch (Exception caught) {
                              typeFailure = caught;
                            }
                          }
                          try {
                            throw wrapException(typeFailure);
                          }
                          catch (Exception caught) {
                            rsaFailure = caught;
                          }
                        }
                        throw wrapException(rsaFailure);
                      }
                      loopFlag = flag;
                    } while (loopFlag == 0);
                  }
                  break;
                }
                throw wrapException(validationFailure);
              }
            }
            catch (Exception caught) {
              valid = 0;
              errorCode = 2;
            }
            try {
              if (key <= 0L) {
                break failed;
              }
              verifiedFlag = valid;
            }
            catch (Exception caught) {
              pendingFailure = caught;
              break rethrow;
            }
          }
          try {
            if (verifiedFlag == 0) {
              break failed;
            }
          }
          catch (Exception caught) {
            pendingFailure = caught;
            break rethrow;
          }
          Iterator crlIterator = crls.iterator();
          crlLoop:
          while (true) {
            int hasMore = crlIterator.hasNext() ? 1 : 0;
            crlEntry:
            while (true) {
              Object item = null;
              int finished;
              if (hasMore != 0) {
                item = crlIterator.next();
                finished = 0;
              }
              else {
                finished = 1;
              }
              crlCheck:
              while (true) {
                if (finished != 0) {
                  int accountFlag;
                  try {
                    Object[] resultArgs = MethodInvoker.args(resultKey, certificate);
                    Method resultMethod = MethodInvoker.method(-2413520660501006613L, key);
                    try {
                      item = (ResultHolder) resultMethod.invoke(null, resultArgs);
                    }
                    catch (InvocationTargetException ite) {
                      throw ite.getTargetException();
                    }
                    if (key <= 0L) {
                      finished = 0;
                      continue;
                    }
                    accountFlag = AccountToken.isPresent() ? 1 : 0;
                    if (key >= 0L) {
                      if (accountFlag != 0) {
                        return item;
                      }
                      accountFlag = flag;
                    }
                  }
                  catch (Exception caught) {
                    try {
                      throw wrapException(caught);
                    }
                    catch (Exception rethrown) {
                      throw wrapException(rethrown);
                    }
                  }
                  setDebugMode(accountFlag == 0);
                  return item;
                }
                CRL crl = (CRL) item;
                Iterator certificateIterator = certificates.iterator();
                while (true) {
                  hasMore = certificateIterator.hasNext() ? 1 : 0;
                  while (true) {
                    if (hasMore != 0) {
                      Object[] revokedArgs = MethodInvoker.args((Certificate) certificateIterator.next());
                      Method revokedMethod = MethodInvoker.method(-2312628982805304151L, key);
                      try {
                        hasMore = ((Boolean) revokedMethod.invoke(crl, revokedArgs)).booleanValue() ? 1 : 0;
                      }
                      catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                      }
                      if (flag != 0) {
                        continue crlEntry;
                      }
                      try {
                        if (key <= 0L) {
                          continue;
                        }
                        if (hasMore != 0) {
                          throw new SilentException(this,
                              decodeString(1014481800 + 30351, 1014481800 + 26914, (int) key));
                        }
                      }
                      catch (Exception caught) {
                        throw wrapException(caught);
                      }
                      if (flag == 0) {
                        break;
                      }
                    }
                    hasMore = flag;
                    if (key >= 0L) {
                      if (hasMore != 0) {
                        finished = 1;
                        continue crlCheck;
                      }
                      continue crlLoop;
                    }
                    continue crlEntry;
                  }
                }
              }
            }
          }
        }
        try {
          throw wrapException(pendingFailure);
        }
        catch (Exception caught) {
          failure = caught;
          throw wrapException(failure);
        }
      }
      String suffix;
      try {
        suffix = errorCode > 0 ? decodeString(1014481800 + 30349, -1014481800 + -(char) -23990, (int) key) + errorCode + "" : "";
      }
      catch (Exception caught) {
        failure = caught;
        throw wrapException(failure);
      }
      throw new StacklessException(this, decodeString(1014481800 + 30350, 1014481800 + 26572, (int) key) + suffix);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Supplier<Boolean> createPrimalityCheck(BigInteger exponent, BigInteger modulus) {
    return () -> {
      try {
        long key = 79338434756018L;
        long modPowKey = key ^ 0x7e1b718333d8L;
        boolean release = isReleaseMode();
        Object[] sizeArgs = MethodInvoker.noArgs();
        Method sizeMethod = MethodInvoker.method(9140654282181818603L, key);
        int size;
        try {
          size = (Integer) sizeMethod.invoke(modulus, sizeArgs);
        }
        catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        BigInteger witness = new BigInteger(Math.max(size >> 1, 128), new Random());
        boolean checking = release;
        boolean matches;
        decided:
        {
          rejected:
          {
            compared:
            {
              InvocationFailure failure;
              try {
                Object[] firstArgs = MethodInvoker.args(witness);
                Method firstMethod = MethodInvoker.method(9140832821467010837L, key);
                Object first;
                try {
                  first = firstMethod.invoke(modulus, firstArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] secondArgs = MethodInvoker.args(modulus);
                Method secondMethod = MethodInvoker.method(9139304323701721436L, key);
                Object second;
                try {
                  second = secondMethod.invoke(first, secondArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] compareArgs = MethodInvoker.args(second);
                Method compareMethod = MethodInvoker.method(9139198643213900426L, key);
                try {
                  matches = (Boolean) compareMethod.invoke(witness, compareArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                if (!checking) {
                  break compared;
                }
                if (!matches) {
                  break rejected;
                }
              }
              catch (InvocationFailure caught) {
                try {
                  throw wrapException(caught);
                }
                catch (InvocationFailure rethrown) {
                  failure = rethrown;
                  throw wrapException(failure);
                }
              }
              try {
                Object[] expectedArgs = MethodInvoker.args(exponent, modulus);
                Method expectedMethod = MethodInvoker.method(9140790667025316948L, key);
                Object expected;
                try {
                  expected = expectedMethod.invoke(witness, expectedArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] actualArgs = MethodInvoker.args(witness, exponent, modPowKey, modulus);
                Method actualMethod = MethodInvoker.method(9141029866579217067L, key);
                Object actual;
                try {
                  actual = actualMethod.invoke(null, actualArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] equalArgs = MethodInvoker.args(actual);
                Method equalMethod = MethodInvoker.method(9139198643213900426L, key);
                try {
                  matches = (Boolean) equalMethod.invoke(expected, equalArgs);
                  break compared;
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              }
              catch (InvocationFailure caught) {
                failure = caught;
              }
              throw wrapException(failure);
            }
            try {
              if (!checking) {
                break decided;
              }
              if (matches) {
                matches = true;
                break decided;
              }
            }
            catch (InvocationFailure caught) {
              throw wrapException(caught);
            }
          }
          matches = false;
        }
        return matches;
      }
      catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    };
  }

  private static Object modPow(BigInteger base, BigInteger exponent, long key, BigInteger modulus) {
    try {
      int debugFlag = isDebugMode() ? 1 : 0;
      Object value;
      resultReady:
      {
        notTrivial:
        {
          InvocationFailure failure;
          try {
            value = (BigInteger) MethodInvoker.field(5551889161686635912L, key).get(null);
            InvocationTargetException invocationFailure;
            if (key >= 0L) {
              if (debugFlag != 0) {
                break resultReady;
              }
              Object[] checkArgs = MethodInvoker.args(modulus);
              Method checkMethod = MethodInvoker.method(5551964885773723986L, key);
              Object valueCopy = value;
              try {
                value = checkMethod.invoke(valueCopy, checkArgs);
              }
              catch (InvocationTargetException ite) {
                invocationFailure = ite;
                throw invocationFailure.getTargetException();
              }
            }
            boolean trivial;
            try {
              if (false) {
                throw (InvocationTargetException) null;
              }
              trivial = (Boolean) value;
            }
            catch (InvocationTargetException ite) {
              invocationFailure = ite;
              throw invocationFailure.getTargetException();
            }
            if (!trivial) {
              break notTrivial;
            }
          }
          catch (InvocationFailure caught) {
            try {
              throw wrapException(caught);
            }
            catch (InvocationFailure rethrown) {
              failure = rethrown;
              throw wrapException(failure);
            }
          }
          try {
            return (BigInteger) MethodInvoker.field(5552042958149634320L, key).get(null);
          }
          catch (InvocationFailure caught) {
            failure = caught;
          }
          throw wrapException(failure);
        }
        value = (BigInteger) MethodInvoker.field(5551889161686635912L, key).get(null);
      }
      Object result = value;
      Object[] reduceArgs = MethodInvoker.args(modulus);
      Method reduceMethod = MethodInvoker.method(5552140951111989892L, key);
      BigInteger power;
      try {
        power = (BigInteger) reduceMethod.invoke(base, reduceArgs);
      }
      catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      while (true) {
        BigInteger remaining = exponent;
        Object[] compareArgs = MethodInvoker.args(MethodInvoker.field(5552042958149634320L, key).get(null));
        Method compareMethod = MethodInvoker.method(5552205807647295195L, key);
        int sign;
        try {
          sign = (Integer) compareMethod.invoke(remaining, compareArgs);
        }
        catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        int done;
        if (sign > 0) {
          done = 0;
        }
        else {
          done = 1;
        }
        while (true) {
          Object target;
          if (done == 0) {
            int amount;
            shift:
            {
              InvocationFailure failure;
              try {
                target = exponent;
                amount = debugFlag;
                if (key > 0L) {
                  if (amount != 0) {
                    return target;
                  }
                  amount = 0;
                }
                if (debugFlag != 0) {
                  break shift;
                }
              }
              catch (InvocationFailure caught) {
                try {
                  throw wrapException(caught);
                }
                catch (InvocationFailure rethrown) {
                  failure = rethrown;
                  throw wrapException(failure);
                }
              }
              multiplied:
              {
                try {
                  Object[] bitArgs = MethodInvoker.args(amount);
                  Method bitMethod = MethodInvoker.method(5552268867028018518L, key);
                  Object targetCopy = target;
                  boolean bitSet;
                  try {
                    bitSet = (Boolean) bitMethod.invoke(targetCopy, bitArgs);
                  }
                  catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                  }
                  if (!bitSet) {
                    break multiplied;
                  }
                }
                catch (InvocationFailure caught) {
                  failure = caught;
                  throw wrapException(failure);
                }
                Object resultCopy = result;
                Object[] multiplyArgs = MethodInvoker.args(power);
                Method multiplyMethod = MethodInvoker.method(5552321321037993453L, key);
                Object product;
                try {
                  product = multiplyMethod.invoke(resultCopy, multiplyArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                Object[] productModArgs = MethodInvoker.args(modulus);
                Method productModMethod = MethodInvoker.method(5552140951111989892L, key);
                try {
                  result = (BigInteger) productModMethod.invoke(product, productModArgs);
                }
                catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              }
              target = exponent;
              amount = 1;
            }
            Object[] shiftArgs = MethodInvoker.args(amount);
            Method shiftMethod = MethodInvoker.method(5549021282122992239L, key);
            Object targetCopy = target;
            BigInteger shifted;
            try {
              shifted = (BigInteger) shiftMethod.invoke(targetCopy, shiftArgs);
            }
            catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            exponent = shifted;
            BigInteger powerCopy = power;
            Object[] squareArgs = MethodInvoker.args(power);
            Method squareMethod = MethodInvoker.method(5552321321037993453L, key);
            Object square;
            try {
              square = squareMethod.invoke(powerCopy, squareArgs);
            }
            catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            Object[] squareModArgs = MethodInvoker.args(modulus);
            Method squareModMethod = MethodInvoker.method(5552140951111989892L, key);
            BigInteger reduced;
            try {
              reduced = (BigInteger) squareModMethod.invoke(square, squareModArgs);
            }
            catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            power = reduced;
            if (debugFlag != 0) {
              done = 1;
              continue;
            }
            break;
          }
          if (key > 0L) {
            target = result;
            return target;
          }
          done = 0;
        }
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void setDebugMode(boolean debugMode) {
    CertificateChainValidator.debugMode = debugMode;
  }

  public static boolean isDebugMode() {
    return CertificateChainValidator.debugMode;
  }

  public static boolean isReleaseMode() {
    try {
      boolean debug = isDebugMode();
      try {
        if (!debug) {
          return true;
        }
        return false;
      }
      catch (InvocationFailure failure) {
        throw wrapException(failure);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Exception wrapException(Exception ee) {
    return ee;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffe694) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int next;
      switch (chars[0] & 0xff) {
        case 0:
          next = 157;
          break;
        case 1:
          next = 176;
          break;
        case 2:
          next = 200;
          break;
        case 3:
          next = 118;
          break;
        case 4:
          next = 101;
          break;
        case 5:
          next = 70;
          break;
        case 6:
          next = 89;
          break;
        case 7:
          next = 237;
          break;
        case 8:
          next = 48;
          break;
        case 9:
          next = 204;
          break;
        case 10:
          next = 247;
          break;
        case 11:
          next = 82;
          break;
        case 12:
          next = 224;
          break;
        case 13:
          next = 134;
          break;
        case 14:
          next = 94;
          break;
        case 15:
          next = 233;
          break;
        case 16:
          next = 174;
          break;
        case 17:
          next = 105;
          break;
        case 18:
          next = 153;
          break;
        case 19:
          next = 83;
          break;
        case 20:
          next = 35;
          break;
        case 21:
          next = 182;
          break;
        case 22:
          next = 151;
          break;
        case 23:
          next = 244;
          break;
        case 24:
          next = 84;
          break;
        case 25:
          next = 93;
          break;
        case 26:
          next = 17;
          break;
        case 27:
          next = 38;
          break;
        case 28:
          next = 185;
          break;
        case 29:
          next = 67;
          break;
        case 30:
          next = 227;
          break;
        case 31:
          next = 123;
          break;
        case 32:
          next = 236;
          break;
        case 33:
          next = 73;
          break;
        case 34:
          next = 187;
          break;
        case 35:
          next = 121;
          break;
        case 36:
          next = 112;
          break;
        case 37:
          next = 195;
          break;
        case 38:
          next = 133;
          break;
        case 39:
          next = 208;
          break;
        case 40:
          next = 234;
          break;
        case 41:
          next = 96;
          break;
        case 42:
          next = 19;
          break;
        case 43:
          next = 218;
          break;
        case 44:
          next = 50;
          break;
        case 45:
          next = 46;
          break;
        case 46:
          next = 231;
          break;
        case 47:
          next = 211;
          break;
        case 48:
          next = 160;
          break;
        case 49:
          next = 127;
          break;
        case 50:
          next = 243;
          break;
        case 51:
          next = 57;
          break;
        case 52:
          next = 146;
          break;
        case 53:
          next = 4;
          break;
        case 54:
          next = 64;
          break;
        case 55:
          next = 135;
          break;
        case 56:
          next = 184;
          break;
        case 57:
          next = 128;
          break;
        case 58:
          next = 215;
          break;
        case 59:
          next = 115;
          break;
        case 60:
          next = 74;
          break;
        case 61:
          next = 165;
          break;
        case 62:
          next = 61;
          break;
        case 63:
          next = 59;
          break;
        case 64:
          next = 126;
          break;
        case 65:
          next = 159;
          break;
        case 66:
          next = 180;
          break;
        case 67:
          next = 235;
          break;
        case 68:
          next = 168;
          break;
        case 69:
          next = 156;
          break;
        case 70:
          next = 85;
          break;
        case 71:
          next = 154;
          break;
        case 72:
          next = 209;
          break;
        case 73:
          next = 27;
          break;
        case 74:
          next = 91;
          break;
        case 75:
          next = 130;
          break;
        case 76:
          next = 197;
          break;
        case 77:
          next = 161;
          break;
        case 78:
          next = 3;
          break;
        case 79:
          next = 163;
          break;
        case 80:
          next = 79;
          break;
        case 81:
          next = 28;
          break;
        case 82:
          next = 240;
          break;
        case 83:
          next = 207;
          break;
        case 84:
          next = 239;
          break;
        case 85:
          next = 183;
          break;
        case 86:
          next = 196;
          break;
        case 87:
          next = 7;
          break;
        case 88:
          next = 12;
          break;
        case 89:
          next = 14;
          break;
        case 90:
          next = 179;
          break;
        case 91:
          next = 129;
          break;
        case 92:
          next = 178;
          break;
        case 93:
          next = 189;
          break;
        case 94:
          next = 87;
          break;
        case 95:
          next = 186;
          break;
        case 96:
          next = 222;
          break;
        case 97:
          next = 145;
          break;
        case 98:
          next = 41;
          break;
        case 99:
          next = 33;
          break;
        case 100:
          next = 51;
          break;
        case 101:
          next = 226;
          break;
        case 102:
          next = 30;
          break;
        case 103:
          next = 95;
          break;
        case 104:
          next = 58;
          break;
        case 105:
          next = 254;
          break;
        case 106:
          next = 2;
          break;
        case 107:
          next = 191;
          break;
        case 108:
          next = 252;
          break;
        case 109:
          next = 6;
          break;
        case 110:
          next = 173;
          break;
        case 111:
          next = 65;
          break;
        case 112:
          next = 90;
          break;
        case 113:
          next = 216;
          break;
        case 114:
          next = 155;
          break;
        case 115:
          next = 253;
          break;
        case 116:
          next = 8;
          break;
        case 117:
          next = 103;
          break;
        case 118:
          next = 22;
          break;
        case 119:
          next = 120;
          break;
        case 120:
          next = 39;
          break;
        case 121:
          next = 181;
          break;
        case 122:
          next = 52;
          break;
        case 123:
          next = 98;
          break;
        case 124:
          next = 106;
          break;
        case 125:
          next = 250;
          break;
        case 126:
          next = 147;
          break;
        case 127:
          next = 13;
          break;
        case 128:
          next = 220;
          break;
        case 129:
          next = 190;
          break;
        case 130:
          next = 16;
          break;
        case 131:
          next = 132;
          break;
        case 132:
          next = 25;
          break;
        case 133:
          next = 24;
          break;
        case 134:
          next = 210;
          break;
        case 135:
          next = 44;
          break;
        case 136:
          next = 251;
          break;
        case 137:
          next = 102;
          break;
        case 138:
          next = 55;
          break;
        case 139:
          next = 97;
          break;
        case 140:
          next = 21;
          break;
        case 141:
          next = 100;
          break;
        case 142:
          next = 62;
          break;
        case 143:
          next = 170;
          break;
        case 144:
          next = 158;
          break;
        case 145:
          next = 113;
          break;
        case 146:
          next = 249;
          break;
        case 147:
          next = 141;
          break;
        case 148:
          next = 45;
          break;
        case 149:
          next = 164;
          break;
        case 150:
          next = 230;
          break;
        case 151:
          next = 47;
          break;
        case 152:
          next = 212;
          break;
        case 153:
          next = 221;
          break;
        case 154:
          next = 149;
          break;
        case 155:
          next = 69;
          break;
        case 156:
          next = 229;
          break;
        case 157:
          next = 125;
          break;
        case 158:
          next = 124;
          break;
        case 159:
          next = 29;
          break;
        case 160:
          next = 31;
          break;
        case 161:
          next = 26;
          break;
        case 162:
          next = 66;
          break;
        case 163:
          next = 255;
          break;
        case 164:
          next = 92;
          break;
        case 165:
          next = 172;
          break;
        case 166:
          next = 56;
          break;
        case 167:
          next = 213;
          break;
        case 168:
          next = 246;
          break;
        case 169:
          next = 114;
          break;
        case 170:
          next = 206;
          break;
        case 171:
          next = 193;
          break;
        case 172:
          next = 232;
          break;
        case 173:
          next = 202;
          break;
        case 174:
          next = 42;
          break;
        case 175:
          next = 192;
          break;
        case 176:
          next = 238;
          break;
        case 177:
          next = 63;
          break;
        case 178:
          next = 109;
          break;
        case 179:
          next = 5;
          break;
        case 180:
          next = 223;
          break;
        case 181:
          next = 142;
          break;
        case 182:
          next = 241;
          break;
        case 183:
          next = 219;
          break;
        case 184:
          next = 167;
          break;
        case 185:
          next = 99;
          break;
        case 186:
          next = 49;
          break;
        case 187:
          next = 72;
          break;
        case 188:
          next = 205;
          break;
        case 189:
          next = 248;
          break;
        case 190:
          next = 150;
          break;
        case 191:
          next = 107;
          break;
        case 192:
          next = 225;
          break;
        case 193:
          next = 140;
          break;
        case 194:
          next = 203;
          break;
        case 195:
          next = 11;
          break;
        case 196:
          next = 245;
          break;
        case 197:
          next = 9;
          break;
        case 198:
          next = 88;
          break;
        case 199:
          next = 78;
          break;
        case 200:
          next = 143;
          break;
        case 201:
          next = 40;
          break;
        case 202:
          next = 194;
          break;
        case 203:
          next = 228;
          break;
        case 204:
          next = 199;
          break;
        case 205:
          next = 162;
          break;
        case 206:
          next = 104;
          break;
        case 207:
          next = 34;
          break;
        case 208:
          next = 144;
          break;
        case 209:
          next = 32;
          break;
        case 210:
          next = 76;
          break;
        case 211:
          next = 86;
          break;
        case 212:
          next = 116;
          break;
        case 213:
          next = 111;
          break;
        case 214:
          next = 15;
          break;
        case 215:
          next = 139;
          break;
        case 216:
          next = 119;
          break;
        case 217:
          next = 177;
          break;
        case 218:
          next = 60;
          break;
        case 219:
          next = 108;
          break;
        case 220:
          next = 43;
          break;
        case 221:
          next = 169;
          break;
        case 222:
          next = 131;
          break;
        case 223:
          next = 217;
          break;
        case 224:
          next = 0;
          break;
        case 225:
          next = 148;
          break;
        case 226:
          next = 53;
          break;
        case 227:
          next = 137;
          break;
        case 228:
          next = 198;
          break;
        case 229:
          next = 80;
          break;
        case 230:
          next = 201;
          break;
        case 231:
          next = 75;
          break;
        case 232:
          next = 37;
          break;
        case 233:
          next = 242;
          break;
        case 234:
          next = 166;
          break;
        case 235:
          next = 122;
          break;
        case 236:
          next = 81;
          break;
        case 237:
          next = 117;
          break;
        case 238:
          next = 54;
          break;
        case 239:
          next = 110;
          break;
        case 240:
          next = 214;
          break;
        case 241:
          next = 152;
          break;
        case 242:
          next = 1;
          break;
        case 243:
          next = 188;
          break;
        case 244:
          next = 18;
          break;
        case 245:
          next = 171;
          break;
        case 246:
          next = 36;
          break;
        case 247:
          next = 77;
          break;
        case 248:
          next = 23;
          break;
        case 249:
          next = 10;
          break;
        case 250:
          next = 138;
          break;
        case 251:
          next = 68;
          break;
        case 252:
          next = 175;
          break;
        case 253:
          next = 71;
          break;
        case 254:
          next = 20;
          break;
        default:
          next = 136;
          break;
      }
      int shift = next;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        }
        else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
