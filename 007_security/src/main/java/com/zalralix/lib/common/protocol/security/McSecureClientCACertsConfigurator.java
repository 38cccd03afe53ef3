/*
 * Builds one temporary trust store from the JVM's bundled cacerts plus any macOS keychain and
 * Windows certificate stores that can be opened, then points the default SSL trust-store system
 * properties at it. createCombinedCACerts creates an empty in-memory key store with a random
 * passphrase and hands it to addCertificates once per source, each through a supplier that yields
 * none when that source cannot be opened. The merged store is written to a temp file, and only
 * then are the path and passphrase published as system properties.
 */
package com.zalralix.lib.common.protocol.security;

import com.zalralix.util.McFileUtil;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.lang.RandomStringUtils;

public class McSecureClientCACertsConfigurator {
	private static final Random secureRandom = new SecureRandom();
	/**
	 * Concatenates the three ranges in order, giving 62 characters: digits, then lowercase, then
	 * uppercase.
	 */
	private static final char[] lettersAndDigits =
			Stream.of(IntStream.rangeClosed('0', '9'),
					IntStream.rangeClosed('a', 'z'),
					IntStream.rangeClosed('A', 'Z'))
					.reduce(IntStream::concat)
					.orElseGet(IntStream::empty)
					.mapToObj(i -> String.valueOf((char)i))
					.collect(Collectors.joining())
					.toCharArray();

	private static char[] createKeystorePassphrase() {
		// Draws 64 characters by choosing indices 0 to 61 from lettersAndDigits with the
		// SecureRandom above.
		return RandomStringUtils.random(64, 0, lettersAndDigits.length, true, true, lettersAndDigits, secureRandom).toCharArray();
	}

	/**
	 * Small helper function to copy certificates into the combined key store
	 */
	private static void addCertificates(final KeyStore keyStoreDst, final Supplier<MiOpt<KeyStore>> keyStoreSupplier) {
		// A source that failed to open arrives as none, so nothing is copied from it.
		final MiOpt<KeyStore> optionalKeyStore = keyStoreSupplier.get();

		if(optionalKeyStore.isDefined()) {
			final KeyStore keyStoreSrc = optionalKeyStore.get();

			// Any security exception ends copying from this source, but entries already copied
			// stay in the destination.
			try {
				final Enumeration<String> aliases = keyStoreSrc.aliases();
				while(aliases.hasMoreElements()) {
					final String alias = aliases.nextElement();

					// Only trusted-certificate entries are copied and key entries are skipped; an
					// alias already in the destination is overwritten, so a later source wins over
					// an earlier one.
					if(keyStoreSrc.isCertificateEntry(alias)) {
						final Certificate certificate = keyStoreSrc.getCertificate(alias);
						if(certificate != null) {
							keyStoreDst.setCertificateEntry(alias, certificate);
						}
					}
				}
			} catch(final GeneralSecurityException ignored) {}
		}
	}

	public static void createCombinedCACerts() {
		try {
			// Create key store for collecting the certificates, with randomized passphrase
			final char[] keystorePassphrase = createKeystorePassphrase();
			final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream initialises an empty store, which setCertificateEntry
			// needs before it can be called.
			keyStore.load(null, keystorePassphrase);

			// Copy from the default java cacert store file
			addCertificates(keyStore, () -> {
				try {
					final char[] cacertsPassword = "changeit".toCharArray();
					final KeyStore keyStoreSUN = KeyStore.getInstance("jks", Security.getProvider("SUN"));
					try(final FileInputStream cacertsInputStream = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
						keyStoreSUN.load(cacertsInputStream, cacertsPassword);
					}

					return McOpt.opt(keyStoreSUN);
				} catch(GeneralSecurityException | IOException ignored) {}
				return McOpt.none();
			});

			// Copy from the Apple MAC trust store
			addCertificates(keyStore, () -> {
				try {
					final KeyStore keyStoreMAC = KeyStore.getInstance("KeychainStore", "Apple");
					// On other platforms getInstance fails because the provider is missing, and
					// the supplier returns none.
					keyStoreMAC.load(null, null);
					return McOpt.opt(keyStoreMAC);
				} catch(GeneralSecurityException | IOException ignored) {}
				return McOpt.none();
			});

			// Copy from the Microsoft Windows trust stores
			addCertificates(keyStore, () -> {
				try {
					final KeyStore keyStoreMYWIN = KeyStore.getInstance("Windows-MY", "SunMSCAPI");
					keyStoreMYWIN.load(null, null);
					return McOpt.opt(keyStoreMYWIN);
				} catch(GeneralSecurityException | IOException ignored) {}
				return McOpt.none();
			});

			// The ROOT store is read separately from the MY store so that certificates from both
			// end up in the result.
			addCertificates(keyStore, () -> {
				try {
					final KeyStore keyStoreROOTWIN = KeyStore.getInstance("Windows-ROOT", "SunMSCAPI");
					keyStoreROOTWIN.load(null, null);
					return McOpt.opt(keyStoreROOTWIN);
				} catch(GeneralSecurityException | IOException ignored) {}
				return McOpt.none();
			});

			// Write out new cacerts file containing the collected certificates
			try {
				// The file is deleted on JVM exit, so the trust store only exists for this
				// process.
				final File cacertsCombined = File.createTempFile("cacertsCombined", "", McFileUtil.getTempFileDir());
				cacertsCombined.deleteOnExit();
				try(final OutputStream cacertsCombinedOutputStream = new FileOutputStream(cacertsCombined)) {
					keyStore.store(cacertsCombinedOutputStream, keystorePassphrase);

					final String trustStoreSystemProperty = "javax.net.ssl.trustStore";
					// These are set only after store has written the file, so the properties never
					// name an unwritten file.
					System.setProperty(trustStoreSystemProperty, cacertsCombined.getPath());

					final String trustStorePasswordSystemProperty = "javax.net.ssl.trustStorePassword";
					System.setProperty(trustStorePasswordSystemProperty, String.valueOf(keystorePassphrase));
				}
			} catch(final GeneralSecurityException | IOException e) {
				throw McError.create("Could not save the combined 'cacertsCombined' files", e);
			}

			// A missing property counts as false; if either revocation flag is true, OCSP checking
			// is switched on as well.
			final boolean enableCRLDP = Boolean.valueOf(System.getProperty("com.sun.security.enableCRLDP", "false"));
			final boolean checkRevocation = Boolean.valueOf(System.getProperty("com.sun.net.ssl.checkRevocation", "false"));
			if(enableCRLDP || checkRevocation) {
				Security.setProperty("ocsp.enable", "true");
			}
		} catch(KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException kse) {
			// Wraps failures in creating or loading the empty combined store; failures in
			// individual sources never reach here.
			throw McError.create("Could not create combined 'cacertsCombined' file", kse);
		}
	}

}
