/*
 * Builds one combined client key manager and one combined trust manager from every certificate
 * store it can open: the JDK cacerts file, the macOS keychain, and the Windows personal and root
 * stores. The constructor feeds each store through addKeyAndTrustManagers, and stores that are
 * missing or fail to load are skipped. The resulting factories are flattened into McX509KeyManager
 * and McX509TrustManager. Both consult their delegates in that store order. Subclasses supply the
 * SSLContext algorithm and the random source, which configureSSLContext uses each time a new
 * context is initialised for a socket factory or an HTTPS connection.
 */
package com.zalralix.lib.common.protocol.security;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public abstract class McAbstractSecureClientSSLContextConfigurator {

  /**
   * Merges several key managers into one, asking each delegate in list order and answering with
   * the first non-null result.
   */
  private static final class McX509KeyManager extends X509ExtendedKeyManager {

    final List<X509KeyManager> x509KeyManagers;

    private McX509KeyManager(final List<KeyManager> keyManagers) {
      // Key managers that are not X509KeyManager are dropped here, so every later lookup only sees
      // X.509 delegates.
      this.x509KeyManagers = keyManagers.stream().filter(X509KeyManager.class::isInstance).map(X509KeyManager.class::cast).collect(Collectors.toList());
    }

    @Override
    public String chooseClientAlias(final String[] keyType, final Principal[] issuers, final Socket socket) {
      return this.x509KeyManagers.stream().map(km -> km.chooseClientAlias(keyType, issuers, socket)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public String chooseServerAlias(final String keyType, final Principal[] issuers, final Socket socket) {
      return this.x509KeyManagers.stream().map(km -> km.chooseServerAlias(keyType, issuers, socket)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public X509Certificate[] getCertificateChain(final String alias) {
      // Null and zero-length chains both count as not found, so a later delegate can still supply
      // a real chain for the same alias.
      return this.x509KeyManagers.stream().map(km -> km.getCertificateChain(alias)).filter(x -> (x != null) && (x.length > 0)).findFirst().orElse(null);
    }

    @Override
    public String[] getClientAliases(final String keyType, final Principal[] issuers) {
      // Alias arrays from all delegates are concatenated rather than first-match, so a duplicate
      // alias appears once per delegate that knows it.
      final List<String> clientAliasesAsList = this.x509KeyManagers.stream().map(km -> km.getClientAliases(keyType, issuers)).filter(
              x -> (x != null) && (x.length > 0)).flatMap(Arrays::stream).collect(Collectors.toList());
      // The result is null rather than an empty array when no delegate has an alias, the same as a
      // single X509KeyManager with nothing to offer.
      return clientAliasesAsList.isEmpty() ? null : clientAliasesAsList.toArray(new String[clientAliasesAsList.size()]);
    }

    @Override
    public String[] getServerAliases(final String keyType, final Principal[] issuers) {
      final List<String> serverAliasesAsList = this.x509KeyManagers.stream().map(km -> km.getServerAliases(keyType, issuers)).filter(
              x -> (x != null) && (x.length > 0)).flatMap(Arrays::stream).collect(Collectors.toList());
      return serverAliasesAsList.isEmpty() ? null : serverAliasesAsList.toArray(new String[serverAliasesAsList.size()]);
    }

    @Override
    public PrivateKey getPrivateKey(final String alias) {
      return this.x509KeyManagers.stream().map(km -> km.getPrivateKey(alias)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public String chooseEngineClientAlias(final String[] keyType, final Principal[] issuers, final SSLEngine engine) {
      // Only extended delegates can answer engine-based selection, so plain X509KeyManager
      // instances are skipped here even though the socket-based methods use them.
      return this.x509KeyManagers.stream().filter(X509ExtendedKeyManager.class::isInstance).map(X509ExtendedKeyManager.class::cast)
              .map(km -> km.chooseEngineClientAlias(keyType, issuers, engine)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public String chooseEngineServerAlias(final String keyType, final Principal[] issuers, final SSLEngine engine) {
      return this.x509KeyManagers.stream().filter(X509ExtendedKeyManager.class::isInstance).map(X509ExtendedKeyManager.class::cast)
              .map(km -> km.chooseEngineServerAlias(keyType, issuers, engine)).filter(Objects::nonNull).findFirst().orElse(null);
    }

  }

  @FunctionalInterface
  private static interface MiX509ExtendedCheckFunction {
    void check(X509ExtendedTrustManager x509TrustManager) throws CertificateException;
  }

  @FunctionalInterface
  private static interface MiX509CheckFunction {
    void check(X509TrustManager x509TrustManager) throws CertificateException;
  }

  /**
   * Accepts a chain as soon as any delegate trust manager accepts it and every certificate in it
   * is currently valid. Otherwise it throws a CertificateException whose message describes the
   * whole chain.
   */
  private static final class McX509TrustManager extends X509ExtendedTrustManager {

    /**
     * Constants are declared in tag order, so each constant's tag number equals its ordinal:
     * otherName is 0 and registeredID is 8, matching the Integer tags in the list entries returned
     * by getSubjectAlternativeNames.
     */
    enum MeSubjectAltName {
      otherName(0),
      rfc822Name(1),
      dNSName(2),
      x400Address(3),
      directoryName(4),
      ediPartyName(5),
      uniformResourceIdentifier(6),
      iPAddress(7),
      registeredID(8);

      private final String name;
      private final int generalName;

      MeSubjectAltName(final int generalName) {
        this.name = name();
        this.generalName = generalName;
      }

      private static Optional<MeSubjectAltName> getSubjectAltNameFromGeneralName(final int generalName) {
        return Arrays.stream(MeSubjectAltName.values()).filter(x -> x.getGeneralName() == generalName).findFirst();
      }

      public String getName() {
        return this.name;
      }

      public int getGeneralName() {
        return this.generalName;
      }

      /**
       * Entries with a String value are used as they are, byte-array values (the DER-encoded
       * forms) become hex text, and any other type gives an empty result.
       */
      public Optional<String> getSubjectAltNameValueFromGeneralValue(final Object generalValue) {
        if (generalValue instanceof String) {
          return Optional.of((String)generalValue);
        }
        if (generalValue instanceof byte[]) {
          return McX509TrustManager.failHexBytes((byte[])generalValue);
        }
        return Optional.empty();
      }
    }

    private static final String ls = System.getProperty("line.separator");
    private static final String indent = String.join("", Collections.nCopies(2, " "));
    private static final String divider = String.join("", Collections.nCopies(128, "-"));

    private static String indent(final String s) {
      // Prefixes two spaces to each non-empty run of characters between line breaks, so blank
      // lines stay empty. Applying it twice indents by four.
      return s.replaceAll("([^\r\n]+)", indent + "$1");
    }

    private static String fixLS(final String s) {
      // CRLF is turned into LF first so it is not doubled, and then every LF becomes the platform
      // separator. A lone CR is left unchanged.
      return s.replaceAll("\r\n", "\n").replaceAll("\n", ls);
    }

    private static Optional<String> failHexBytesMultiline(final byte[] bytes, final String startIndent, final String lineIndent) {
      if (bytes != null) {
        // Each byte becomes two upper-case hex digits and a space. After every 16th byte a line
        // break and lineIndent follow, and after every other 8th byte an extra space. For 17 bytes
        // that gives one row of 16 with a double space after the eighth, then a new line holding
        // the 17th.
        return Optional.of(startIndent + IntStream.range(0, bytes.length).mapToObj(i -> String.format("%02X ", bytes[i]) + (((i + 1) % 16 == 0) ? ls + lineIndent
                : ((i + 1) % 8 == 0) ? " " : "")).collect(Collectors.joining()));
      }
      return Optional.empty();
    }

    private static Optional<String> failHexBytes(final byte[] bytes) {
      if (bytes != null) {
        // Concatenates two upper-case hex digits per byte with no separator, so bytes 0x0A and
        // 0xFF give "0AFF". A null array gives an empty result.
        return Optional.of(IntStream.range(0, bytes.length).mapToObj(i -> String.format("%02X", bytes[i])).collect(Collectors.joining()));
      }
      return Optional.empty();
    }

    private static Optional<String> failCertificateCN(final X500Principal x500Principal) {
      try {
        // Yields the CN value, or "<no CN>" when the name has none. A name that cannot be parsed
        // gives an empty Optional. Of repeated types, such as DC, the leftmost (last) value is kept.
        return Optional.of(new LdapName(x500Principal.getName()).getRdns().stream().collect(Collectors.toMap(
                Rdn::getType, Rdn::getValue, (first, last) -> last)).getOrDefault("CN", "<no CN>").toString());
      }
      catch (final InvalidNameException ine) {
        return Optional.empty();
      }
    }

    /**
     * Produces "name=value", for example "dNSName=host", or "<no value>" when the value type is
     * not handled. A non-Integer tag or a tag outside 0 to 8 gives an empty result, so the caller
     * drops that entry.
     */
    private static Optional<String> failCertificateAlternativeName(final Object generalName, final Object generalValue) {
      if (generalName instanceof Integer) {
        final Optional<MeSubjectAltName> subjectAltName = MeSubjectAltName.getSubjectAltNameFromGeneralName((int)generalName);
        if (subjectAltName.isPresent()) {
          return Optional.of(subjectAltName.get().getName() + "=" + subjectAltName.get().getSubjectAltNameValueFromGeneralValue(generalValue).orElse("<no value>"));
        }
      }
      return Optional.empty();
    }

    private static Optional<String> failCertificateAlternativeNames(final X509Certificate x509Certificate) {
      try {
        final Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
        if (subjectAlternativeNames != null) {
          // Only two-element entries (tag and value) are formatted. If every entry is unrecognised
          // the result is an empty string, not "<no alternative names>".
          return Optional.of(subjectAlternativeNames.stream().filter(x -> x.size() == 2).map(x -> McX509TrustManager.failCertificateAlternativeName(x.get(0),
                  x.get(1))).filter(Optional::isPresent).map(Optional::get).collect(Collectors.joining(", ")));
        }
        // A certificate without the subject alternative name extension returns null from the
        // library and is reported as empty here.
        return Optional.empty();
      }
      catch (final CertificateParsingException ce) {
        return Optional.empty();
      }
    }

    /**
     * Builds a short, aligned text summary of one certificate's subject and issuer names, serial
     * number, signature algorithm and its parameters, validity period, and public key algorithm.
     */
    private static String failCertificateOverview(final X509Certificate x509Certificate) {
      final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
      final X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
      return new StringBuilder()
              .append("Subject:").append(ls)
              .append(indent(new StringBuilder()
                      .append("Common and alternative name(s) : ")
                      .append(failCertificateCN(subjectX500Principal).orElse("<no common name>")).append(" (")
                      .append(failCertificateAlternativeNames(x509Certificate).orElse("<no alternative names>"))
                      .append(")").append(ls).append(ls)
                      .toString()))
              .append("Issuer:").append(ls)
              .append(indent(new StringBuilder()
                      .append("Common name                    : ")
                      .append(failCertificateCN(issuerX500Principal).orElse("<no common name>")).append(ls).append(ls)
                      .append("Serial number                  : ").append(x509Certificate.getSerialNumber()).append(ls)
                      .append("Version                        : ").append(x509Certificate.getVersion()).append(ls).append(ls)
                      .append("Signature algorithm            : ").append(x509Certificate.getSigAlgName()).append(" (").append(x509Certificate.getSigAlgOID()).append(")").append(ls)
                      .append("Parameters                     : ").append(failHexBytes(x509Certificate.getSigAlgParams()).orElse("<none>")).append(ls).append(ls)
                      .append("Not valid before               : ").append(x509Certificate.getNotBefore()).append(ls)
                      .append("Not valid after                : ").append(x509Certificate.getNotAfter()).append(ls).append(ls)
                      .append("Public key algorithm           : ").append(x509Certificate.getPublicKey().getAlgorithm()).append(ls).append(ls)
                      .toString()))
              .toString();
    }

    private static String failCertificatesOverview(final X509Certificate[] x509CertificateChain) {
      // Certificates keep chain order and are separated by a blank line.
      return Arrays.stream(x509CertificateChain).map(McX509TrustManager::failCertificateOverview).collect(Collectors.joining(ls + ls));
    }

    private static String failCertificatesDetails(final X509Certificate[] x509CertificateChain) {
      // Uses each certificate's own toString dump, with its line breaks made consistent with the
      // rest of the message.
      return Arrays.stream(x509CertificateChain).map(x -> McX509TrustManager.fixLS(x.toString())).collect(Collectors.joining());
    }

    /**
     * Never returns normally. The message holds section headings indented by two spaces and their
     * content indented by four, first the overview and then the full details of every certificate.
     */
    private static void failCertificates(final X509Certificate[] x509CertificateChain) throws CertificateException {
      throw new CertificateException(new StringBuilder()
              .append("Untrusted certificate chain, see details for more information.").append(ls).append(ls)
              .append(indent("Overview:" + ls + divider + ls + ls))
              .append(indent(indent(failCertificatesOverview(x509CertificateChain) + ls + ls)))
              .append(indent("Details:" + ls + divider + ls + ls))
              .append(indent(indent(failCertificatesDetails(x509CertificateChain)))).toString());
    }

    /**
     * Null entries in the chain are skipped. An expired or not-yet-valid certificate makes
     * checkValidity throw, and that exception goes straight to the caller without the detailed
     * chain report.
     */
    private static void checkCertificates(final X509Certificate[] x509CertificateChain) throws CertificateException {
      for (final X509Certificate x509Certificate : x509CertificateChain) {
        if (x509Certificate != null) {
          x509Certificate.checkValidity();
        }
      }
    }

    /**
     * Tries delegates in list order until one accepts the chain. Date validity is then checked
     * once, so a chain trusted by any store still fails if a certificate is out of date. With no
     * trust managers, or when all reject, failCertificates throws.
     */
    private void x509CheckFunction(final X509Certificate[] x509CertificateChain, final MiX509CheckFunction x509CheckFunction) throws CertificateException {
      for (final X509TrustManager x509TrustManager : this.x509TrustManagers) {
        try {
          x509CheckFunction.check(x509TrustManager);
        }
        catch (final CertificateException ce) {
          // not trusted by this manager, try the next one
          continue;
        }
        checkCertificates(x509CertificateChain);
        return;
      }
      failCertificates(x509CertificateChain);
    }

    /**
     * Like x509CheckFunction, but only X509ExtendedTrustManager delegates take part. If only plain
     * managers exist, the socket and engine variants always end in failCertificates.
     */
    private void x509ExtendedCheckFunction(final X509Certificate[] x509CertificateChain, final MiX509ExtendedCheckFunction x509ExtendedCheckFunction)
            throws CertificateException {
      for (final X509TrustManager x509TrustManager : this.x509TrustManagers) {
        if (x509TrustManager instanceof X509ExtendedTrustManager) {
          try {
            x509ExtendedCheckFunction.check((X509ExtendedTrustManager)x509TrustManager);
          }
          catch (final CertificateException ce) {
            // not trusted by this manager, try the next one
            continue;
          }
          checkCertificates(x509CertificateChain);
          return;
        }
      }
      failCertificates(x509CertificateChain);
    }

    private final List<X509TrustManager> x509TrustManagers;

    private McX509TrustManager(final List<TrustManager> trustManagers) {
      this.x509TrustManagers = trustManagers.stream().filter(X509TrustManager.class::isInstance).map(X509TrustManager.class::cast).collect(Collectors.toList());
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] x509CertificateChain, final String authType) throws CertificateException {
      this.x509CheckFunction(x509CertificateChain, x -> x.checkClientTrusted(x509CertificateChain, authType));
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] x509CertificateChain, final String authType) throws CertificateException {
      this.x509CheckFunction(x509CertificateChain, x -> x.checkServerTrusted(x509CertificateChain, authType));
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      final List<X509Certificate> certificates = new ArrayList<>();
      for (final X509TrustManager x509TrustManager : this.x509TrustManagers) {
        // Collects the accepted issuers of all delegates in order, keeping duplicates when several
        // stores hold the same CA.
        certificates.addAll(Arrays.asList(x509TrustManager.getAcceptedIssuers()));
      }
      return certificates.toArray(new X509Certificate[certificates.size()]);
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] x509CertificateChain, final String authType, final Socket socket) throws CertificateException {
      this.x509ExtendedCheckFunction(x509CertificateChain, x -> x.checkClientTrusted(x509CertificateChain, authType, socket));
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] x509CertificateChain, final String authType, final Socket socket) throws CertificateException {
      this.x509ExtendedCheckFunction(x509CertificateChain, x -> x.checkServerTrusted(x509CertificateChain, authType, socket));
    }

    @Override
    public void checkClientTrusted(final X509Certificate[] x509CertificateChain, final String authType, final SSLEngine sslEngine) throws CertificateException {
      this.x509ExtendedCheckFunction(x509CertificateChain, x -> x.checkClientTrusted(x509CertificateChain, authType, sslEngine));
    }

    @Override
    public void checkServerTrusted(final X509Certificate[] x509CertificateChain, final String authType, final SSLEngine sslEngine) throws CertificateException {
      this.x509ExtendedCheckFunction(x509CertificateChain, x -> x.checkServerTrusted(x509CertificateChain, authType, sslEngine));
    }

  }

  /**
   * Field initialisers run before the constructor body, so this provider is already set when the
   * constructor calls addKeyAndTrustManagers.
   */
  private final Provider sunJSSEProvider = Security.getProvider("SunJSSE");

  private KeyManagerFactory getDefaultKeyManagerFactory() throws NoSuchAlgorithmException {
    return KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), this.sunJSSEProvider);
  }

  private TrustManagerFactory getDefaultTrustManagerFactory() throws NoSuchAlgorithmException {
    return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), this.sunJSSEProvider);
  }

  /**
   * Aliases are gathered first and deleted afterwards so the store is not changed while its alias
   * enumeration is being walked.
   */
  private void removeKeyEntries(final KeyStore keyStore) throws KeyStoreException {
    final Set<String> keyAliases = new HashSet<>();
    final Enumeration<String> aliases = keyStore.aliases();
    while (aliases.hasMoreElements()) {
      final String alias = aliases.nextElement();
      if (keyStore.isKeyEntry(alias)) {
        keyAliases.add(alias);
      }
    }
    for (final String keyAlias : keyAliases) {
      keyStore.deleteEntry(keyAlias);
    }
  }

  /**
   * Creates a fresh key and trust factory pair for one store and adds both only when the store
   * exists, has at least one entry, and initialises without error. This keeps the two lists in the
   * same store order, and any failure leaves both lists unchanged.
   */
  private void addKeyAndTrustManagers(final List<KeyManagerFactory> keyManagerFactories, final List<TrustManagerFactory> trustManagerFactories,
          final Supplier<Optional<KeyStore>> keyStoreSupplier, final char[] keyStorePassword) {
    try {
      final KeyManagerFactory keyManagerFactory = this.getDefaultKeyManagerFactory();
      final TrustManagerFactory trustManagerFactory = this.getDefaultTrustManagerFactory();
      try {
        final Optional<KeyStore> optionalKeyStore = keyStoreSupplier.get();
        if (optionalKeyStore.isPresent()) {
          final KeyStore keyStore = optionalKeyStore.get();
          // An empty store is skipped, so it contributes neither keys nor trusted certificates.
          if (keyStore.size() > 0) {
            keyManagerFactory.init(keyStore, keyStorePassword);
            trustManagerFactory.init(keyStore);
            keyManagerFactories.add(keyManagerFactory);
            trustManagerFactories.add(trustManagerFactory);
          }
        }
      }
      catch (final GeneralSecurityException gse) {
        // ignore, but skip this keystore
      }
    }
    catch (final NoSuchAlgorithmException nsae) {
      // ignore, but skip this keystore
    }
  }

  private final KeyManager keyManager;
  private final TrustManager trustManager;

  protected McAbstractSecureClientSSLContextConfigurator() {

    // Boolean.valueOf accepts "true" in any letter case, and any other value or an unset property
    // counts as false.
    final boolean enableCRLDP = Boolean.valueOf(System.getProperty("com.sun.security.enableCRLDP", "false"));
    final boolean checkRevocation = Boolean.valueOf(System.getProperty("com.sun.net.ssl.checkRevocation", "false"));
    if (enableCRLDP || checkRevocation) {
      // enable "Online Certificate Status Protocol" (OCSP) during certificate checking
      Security.setProperty("ocsp.enable", "true");
    }

    final List<KeyManagerFactory> keyManagerFactories = new ArrayList<>();
    final List<TrustManagerFactory> trustManagerFactories = new ArrayList<>();
    final char[] cacertsPassword = "changeit".toCharArray();

    // First source: the JDK's own cacerts file, loaded as JKS from the java.home directory. A
    // missing file or a load failure gives an empty result and the store is skipped.
    this.addKeyAndTrustManagers(keyManagerFactories, trustManagerFactories, () -> {
      try {
        final KeyStore keyStoreSUN = KeyStore.getInstance("jks", Security.getProvider("SUN"));
        try (final FileInputStream cacertsInputStream = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
          keyStoreSUN.load(cacertsInputStream, cacertsPassword);
        }
        return Optional.of(keyStoreSUN);
      }
      catch (final GeneralSecurityException | IOException e) { // NOSONAR - sink all
        return Optional.empty();
      }
    }, cacertsPassword);

    // Second source: the macOS keychain. Its private key entries are removed first, so it only
    // contributes trusted certificates and no client keys. On other platforms the provider lookup
    // fails and the store is skipped.
    this.addKeyAndTrustManagers(keyManagerFactories, trustManagerFactories, () -> {
      try {
        final KeyStore keyStoreMAC = KeyStore.getInstance("KeychainStore", "Apple");
        keyStoreMAC.load(null, null);
        removeKeyEntries(keyStoreMAC);
        return Optional.of(keyStoreMAC);
      }
      catch (final GeneralSecurityException | IOException e) { // NOSONAR - sink all
        return Optional.empty();
      }
    }, null);

    // Third source: the Windows current-user personal store, which can supply client certificates
    // and keys.
    this.addKeyAndTrustManagers(keyManagerFactories, trustManagerFactories, () -> {
      try {
        final KeyStore keyStoreMYWIN = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
        keyStoreMYWIN.load(null, null);
        return Optional.of(keyStoreMYWIN);
      }
      catch (final GeneralSecurityException | IOException e) { // NOSONAR - sink all
        return Optional.empty();
      }
    }, null);

    // Fourth source: the Windows trusted root store. Because it comes last, its trust managers are
    // consulted after those of the earlier stores.
    this.addKeyAndTrustManagers(keyManagerFactories, trustManagerFactories, () -> {
      try {
        final KeyStore keyStoreROOTWIN = KeyStore.getInstance("Windows-ROOT", "SunMSCAPI");
        keyStoreROOTWIN.load(null, null);
        return Optional.of(keyStoreROOTWIN);
      }
      catch (final GeneralSecurityException | IOException e) { // NOSONAR - sink all
        return Optional.empty();
      }
    }, null);

    // All key managers from all factories are merged in store order, and McX509KeyManager keeps
    // only the X.509 ones.
    this.keyManager = new McX509KeyManager(keyManagerFactories.stream().map(KeyManagerFactory::getKeyManagers).flatMap(Arrays::stream).collect(Collectors.toList()));
    this.trustManager = new McX509TrustManager(
            trustManagerFactories.stream().map(TrustManagerFactory::getTrustManagers).flatMap(Arrays::stream).collect(Collectors.toList()));
  }

  protected abstract SecureRandom getSecureRandomNumberGenerator();

  protected abstract String getSSLContextAlgorithm();

  /**
   * Each call creates and initialises a new context, using the algorithm supplied by the subclass.
   */
  public SSLContext getConfiguredSSLContext() throws GeneralSecurityException {
    return this.configureSSLContext(SSLContext.getInstance(this.getSSLContextAlgorithm()));
  }

  protected SSLContext configureSSLContext(final SSLContext sslContext) throws GeneralSecurityException {
    // Each array holds one element because the combined managers already wrap every store.
    // getSecureRandomNumberGenerator is called again on every initialisation.
    sslContext.init(new KeyManager[] { this.keyManager }, new TrustManager[] { this.trustManager }, this.getSecureRandomNumberGenerator());
    return sslContext;
  }

  /**
   * Connections that are not HTTPS are left unchanged. An HTTPS connection gets a socket factory
   * from a newly initialised context on each call.
   */
  public void configureURLConnection(final URLConnection urlConnection) throws GeneralSecurityException {
    if (urlConnection instanceof HttpsURLConnection) {
      final HttpsURLConnection httpsURLConnection = (HttpsURLConnection)urlConnection;
      httpsURLConnection.setSSLSocketFactory(this.configureSSLContext(SSLContext.getInstance(this.getSSLContextAlgorithm())).getSocketFactory());
    }
  }

}
