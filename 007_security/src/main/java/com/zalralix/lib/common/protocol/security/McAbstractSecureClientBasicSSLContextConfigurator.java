/*
 * Chooses the SSLContext protocol name for a client from a comma-separated list that a subclass
 * supplies through getHTTPSProtocols. Entries are trimmed and any not starting with SSL or TLS are
 * dropped. The highest remaining entry wins, under a comparator that ranks TLS above SSL and then
 * orders by the number after "v". TLSv1.2 is used when nothing qualifies.
 */
package com.zalralix.lib.common.protocol.security;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;

public abstract class McAbstractSecureClientBasicSSLContextConfigurator extends McAbstractSecureClientSSLContextConfigurator {

	private static final String defaultSSLContextAlgorithm = "TLSv1.2";

	private static enum MeSSLContextAlgorithmType {
		SSL("SSL", 0),
		TLS("TLS", 1);

		private final String prefix;
		private final int rank;

		private MeSSLContextAlgorithmType(final String prefix, final int rank) {
			this.prefix = prefix;
			this.rank = rank;
		}

		/**
		 * Splits on "v", so "TLSv1.3" gives 1.3 and a bare "TLS" gives 0.0; a non-numeric part
		 * such as "TLSvX" makes Double.valueOf throw NumberFormatException.
		 */
		public double versionFromPrefix(final String sslContextAlgorithm) {
			final String[] sslContextAlgorithmSplitted = sslContextAlgorithm.split("v");
			if (sslContextAlgorithmSplitted.length == 2) {
				return Double.valueOf(sslContextAlgorithmSplitted[1]);
			}
			return 0.0;
		}

		public boolean hasPrefix(final String sslContextAlgorithm) {
			// The match is case-sensitive, so "tlsv1.2" is dropped.
			return sslContextAlgorithm.startsWith(prefix);
		}

		private static Optional<MeSSLContextAlgorithmType> typeFromPrefix(final String sslContextAlgorithm) {
			return Arrays.stream(values())
					.filter(sslContextAlgorithmType -> sslContextAlgorithmType.hasPrefix(sslContextAlgorithm))
					.findFirst();
		}

		private static Optional<String> filterFromPrefix(final String sslContextAlgorithm) {
			return typeFromPrefix(sslContextAlgorithm).isPresent() ? Optional.of(sslContextAlgorithm) : Optional.empty();
		}
	}

	private static final class SSLContextAlgorithmComparator implements Comparator<String> {

		private static final class SINGLETON {
			static final SSLContextAlgorithmComparator INSTANCE = new SSLContextAlgorithmComparator();
		}

		public static SSLContextAlgorithmComparator getInstance() {
			return SINGLETON.INSTANCE;
		}

		@Override
		public int compare(final String sslContextAlgorithm1, final String sslContextAlgorithm2) {
			// get() cannot fail here, because getSSLContextAlgorithm only passes strings that
			// filterFromPrefix kept.
			final MeSSLContextAlgorithmType sslContextAlgorithmType1 = MeSSLContextAlgorithmType.typeFromPrefix(sslContextAlgorithm1).get();
			final MeSSLContextAlgorithmType sslContextAlgorithmType2 = MeSSLContextAlgorithmType.typeFromPrefix(sslContextAlgorithm2).get();
			if (sslContextAlgorithmType1 == sslContextAlgorithmType2) {
				final double sslContextAlgorithmVersion1 = sslContextAlgorithmType1.versionFromPrefix(sslContextAlgorithm1);
				final double sslContextAlgorithmVersion2 = sslContextAlgorithmType2.versionFromPrefix(sslContextAlgorithm2);
				return Double.compare(sslContextAlgorithmVersion1, sslContextAlgorithmVersion2);
			}
			// Different types are ordered by rank alone, so "TLSv1" beats "SSLv3" (1 against 0).
			return Double.compare(sslContextAlgorithmType1.rank, sslContextAlgorithmType2.rank);
		}
	}

	protected abstract String getHTTPSProtocols();

	@Override
	protected String getSSLContextAlgorithm() {
		final String httpsProtocolsJoined = getHTTPSProtocols();
		if (httpsProtocolsJoined != null) {
			// For example, "SSLv3, TLSv1.1, TLSv1.3" keeps all three entries and returns TLSv1.3;
			// "foo" leaves nothing, so the default is returned.
			return Arrays.stream(httpsProtocolsJoined.split(","))
					.map(String::trim)
					.map(MeSSLContextAlgorithmType::filterFromPrefix)
					.filter(Optional::isPresent)
					.map(Optional::get)
					.max(SSLContextAlgorithmComparator.getInstance())
					.orElse(defaultSSLContextAlgorithm);
		}
		return defaultSSLContextAlgorithm;

	}
}
