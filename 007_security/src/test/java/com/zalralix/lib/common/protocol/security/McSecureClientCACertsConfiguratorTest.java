/*
 * Calls McSecureClientCACertsConfigurator.createCombinedCACerts and then opens the trust store
 * named by javax.net.ssl.trustStore. The test checks that the file lies under java.io.tmpdir and
 * opens with the default key store type and the password in javax.net.ssl.trustStorePassword. It
 * must also hold exactly the certificates of the running JDK's cacerts under the same aliases.
 */
package com.zalralix.lib.common.protocol.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class McSecureClientCACertsConfiguratorTest {

	/**
	 * try-with-resources closes the file once load has read it.
	 */
	private static KeyStore load(final String path, final String type, final char[] password) throws Exception {
		final KeyStore keyStore = KeyStore.getInstance(type);
		try (InputStream input = new FileInputStream(path)) {
			keyStore.load(input, password);
		}
		return keyStore;
	}

	@Test
	void combinedStoreHoldsTheCacertsCertificates() throws Exception {
		McSecureClientCACertsConfigurator.createCombinedCACerts();
		final String path = System.getProperty("javax.net.ssl.trustStore");
		assertTrue(Path.of(path).startsWith(Path.of(System.getProperty("java.io.tmpdir"))), path);
		final KeyStore combined = load(path, KeyStore.getDefaultType(), System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
		// The JDK's cacerts is read as JKS with the password changeit.
		final KeyStore cacerts = load(System.getProperty("java.home") + "/lib/security/cacerts", "JKS", "changeit".toCharArray());
		// Equal sizes, together with a matching certificate for every cacerts alias, show the
		// combined store holds nothing beyond cacerts in this run.
		assertEquals(cacerts.size(), combined.size());
		for (final String alias : Collections.list(cacerts.aliases())) {
			assertEquals(cacerts.getCertificate(alias), combined.getCertificate(alias), alias);
		}
	}
}
