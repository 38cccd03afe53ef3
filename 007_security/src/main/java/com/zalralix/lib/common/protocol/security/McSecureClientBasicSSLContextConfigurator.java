/*
 * Provides a single shared configurator instance that takes its HTTPS protocol list from a system
 * property and gives each context a freshly seeded SecureRandom.
 */
package com.zalralix.lib.common.protocol.security;

import java.security.SecureRandom;

public final class McSecureClientBasicSSLContextConfigurator extends McAbstractSecureClientBasicSSLContextConfigurator {

  /**
   * The JVM creates the instance on the first getInstance call, and class initialisation makes
   * that creation thread-safe.
   */
  private static final class SINGLETON {

    private static final McSecureClientBasicSSLContextConfigurator INSTANCE = new McSecureClientBasicSSLContextConfigurator();

  }

  public static McSecureClientBasicSSLContextConfigurator getInstance() {
    return SINGLETON.INSTANCE;
  }

  private McSecureClientBasicSSLContextConfigurator() {
  }

  @Override
  protected String getHTTPSProtocols() {
    // Returns null when the https.protocols system property is not set.
    return System.getProperty("https.protocols");
  }

  @Override
  protected SecureRandom getSecureRandomNumberGenerator() {
    final SecureRandom secureRandom = new SecureRandom();
    secureRandom.nextInt(); // draw one value so the generator seeds itself before use
    return secureRandom;
  }

}
