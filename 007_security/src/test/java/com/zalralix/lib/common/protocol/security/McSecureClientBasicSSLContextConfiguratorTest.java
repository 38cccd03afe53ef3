/*
 * Sets up three local HTTPS servers with self-signed RSA certificates made by keytool, and puts
 * two of those certificates into the cacerts of a separate Java home.
 * McSecureClientBasicSSLContextConfigurator is built while java.home points at that home. Each
 * request then goes through configureURLConnection: the trusted server answers 200, the untrusted
 * one fails with a message naming its certificate, and the expired one fails with a NotAfter
 * message. A last test checks which protocol the SSL context takes from the https.protocols
 * property.
 */
package com.zalralix.lib.common.protocol.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * A real HTTPS exchange with servers on 127.0.0.1: two whose certificates are in the cacerts that
 * the configurator reads, one of them expired, and one whose certificate is not.
 */
class McSecureClientBasicSSLContextConfiguratorTest {

	@TempDir
	static Path directory;
	private static HttpsServer trustedServer;
	private static HttpsServer untrustedServer;
	private static HttpsServer expiredServer;
	/**
	 * Built once in setup and used by every request and protocol check.
	 */
	private static McSecureClientBasicSSLContextConfigurator configurator;

	/**
	 * Runs the running JDK's keytool with inherited output, and fails the setup unless it exits
	 * with 0.
	 */
	private static void keytool(final String... arguments) throws Exception {
		// One extra slot at the front for the keytool path.
		final String[] command = new String[arguments.length + 1];
		command[0] = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
		System.arraycopy(arguments, 0, command, 1, arguments.length);
		assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
	}

	private static Path keyPair(final String commonName, final String startDate, final String validity) throws Exception {
		final Path keyStore = directory.resolve(commonName + ".p12");
		keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-startdate", startDate, "-validity", validity,
			"-dname", "CN=" + commonName + ", DC=zalralix, DC=com", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", "secret");
		return keyStore;
	}

	/**
	 * Exports the server certificate and imports it into cacerts under the given Java home.
	 * keytool creates that JKS store with the password changeit on the first import, and using the
	 * .cer file name as alias keeps the two imports from clashing.
	 */
	private static void trust(final Path keyStore, final Path javaHome) throws Exception {
		final Path certificate = directory.resolve(keyStore.getFileName() + ".cer");
		keytool("-exportcert", "-alias", "server", "-keystore", keyStore.toString(), "-storepass", "secret", "-file", certificate.toString());
		keytool("-importcert", "-noprompt", "-alias", certificate.getFileName().toString(), "-file", certificate.toString(), "-storetype", "JKS",
			"-keystore", javaHome.resolve("lib/security/cacerts").toString(), "-storepass", "changeit");
	}

	private static HttpsServer startServer(final Path keyStoreFile) throws Exception {
		final KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream input = new FileInputStream(keyStoreFile.toFile())) {
			keyStore.load(input, "secret".toCharArray());
		}
		final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, "secret".toCharArray());
		final SSLContext sslContext = SSLContext.getInstance("TLS");
		// Only key managers are set, so the server presents its own certificate; null trust
		// managers and a null random take the provider defaults.
		sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
		// Port 0 lets the system pick a free port, which get() reads back through getAddress.
		final HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		server.createContext("/", exchange -> {
			// A length of -1 means no response body, and close ends the exchange.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}

	@BeforeAll
	static void serversAndConfigurator() throws Exception {
		final Path trusted = keyPair("zalralix-trusted", "-1d", "3650");
		// Started 10 days ago and valid for 5 days, this certificate expired 5 days before the
		// test runs, yet it is still added to cacerts below.
		final Path expired = keyPair("zalralix-expired", "-10d", "5");
		// a Java home whose cacerts holds the trusted and the expired server's certificate
		final Path javaHome = directory.resolve("java-home");
		Files.createDirectories(javaHome.resolve("lib/security"));
		trust(trusted, javaHome);
		trust(expired, javaHome);
		trustedServer = startServer(trusted);
		// This key store never goes through trust, so its certificate stays out of cacerts.
		untrustedServer = startServer(keyPair("zalralix-untrusted", "-1d", "3650"));
		expiredServer = startServer(expired);
		final String realJavaHome = System.getProperty("java.home");
		// The configurator is expected to read cacerts under java.home while getInstance runs, so
		// the property is swapped only around that call and restored in finally.
		System.setProperty("java.home", javaHome.toString());
		try {
			configurator = McSecureClientBasicSSLContextConfigurator.getInstance();
		} finally {
			System.setProperty("java.home", realJavaHome);
		}
	}

	@AfterAll
	static void stopServers() {
		// stop(0) closes each server without waiting for open exchanges.
		trustedServer.stop(0);
		untrustedServer.stop(0);
		expiredServer.stop(0);
	}

	private static int get(final HttpsServer server) throws Exception {
		// configureURLConnection must run before getResponseCode, which opens the connection and
		// does the TLS handshake.
		final HttpsURLConnection connection = (HttpsURLConnection)new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/").openConnection();
		configurator.configureURLConnection(connection);
		return connection.getResponseCode();
	}

	@Test
	void trustedCertificateIsAccepted() throws Exception {
		assertEquals(200, get(trustedServer));
	}

	@Test
	void untrustedCertificateIsRefusedWithItsCommonName() {
		final IOException refused = assertThrows(IOException.class, () -> get(untrustedServer));
		assertTrue(refused.getMessage().startsWith("Untrusted certificate chain"), refused.getMessage());
		// The expected text pairs the certificate's common name with the iPAddress SAN that
		// keyPair wrote.
		assertTrue(refused.getMessage().contains("Common and alternative name(s) : zalralix-untrusted (iPAddress=127.0.0.1)"), refused.getMessage());
	}

	@Test
	void expiredTrustedCertificateIsRefused() {
		final IOException refused = assertThrows(IOException.class, () -> get(expiredServer));
		// This certificate is in cacerts, so the failure comes from its validity period, not from
		// a missing trust entry.
		assertTrue(refused.getMessage().startsWith("NotAfter"), refused.getMessage());
	}

	/**
	 * null clears https.protocols and any other value sets it; it is cleared again in finally so
	 * no later test inherits it.
	 */
	private static String protocolFor(final String httpsProtocols) throws Exception {
		if (httpsProtocols == null) {
			System.clearProperty("https.protocols");
		} else {
			System.setProperty("https.protocols", httpsProtocols);
		}
		try {
			return configurator.getConfiguredSSLContext().getProtocol();
		} finally {
			System.clearProperty("https.protocols");
		}
	}

	@Test
	void protocolIsTheHighestListed() throws Exception {
		// Spaces after commas are tolerated, and the highest TLS version listed wins, for example
		// TLSv1.2 over SSLv3 and TLSv1.1. Both DTLSv1.2, foo and an unset property yield TLSv1.2.
		assertEquals("TLSv1.2", protocolFor("SSLv3, TLSv1.1,TLSv1.2"));
		assertEquals("TLSv1", protocolFor("SSLv3,TLSv1"));
		assertEquals("TLSv1.3", protocolFor("TLSv1.3,TLSv1.2"));
		assertEquals("TLSv1.2", protocolFor("DTLSv1.2, foo"));
		assertEquals("TLSv1.2", protocolFor(null));
	}
}
