/*
 * Checks McMathUtil.pow for zero, one, even, odd and negative exponents, and the mixed-width min
 * and max overloads, whose expected values are the chosen operand cast to the narrower argument
 * type.
 */
package com.zalralix.lib.search;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class McMathUtilTest {

	@Test
	void powBranches() {
		assertEquals(1, McMathUtil.pow(7, 0));
		assertEquals(7, McMathUtil.pow(7, 1));
		assertEquals(81, McMathUtil.pow(3, 4));
		assertEquals(243, McMathUtil.pow(3, 5));
		// negative exponents give the positive power, negated for odd exponents
		assertEquals(81, McMathUtil.pow(3, -4));
		assertEquals(-243, McMathUtil.pow(3, -5));
	}

	@Test
	void minAndMaxNarrow() {
		assertEquals((byte)5, McMathUtil.min((byte)5, 300));
		// -300 does not fit a byte, so the expected minimum is -300 cast to byte: -300 + 256 =
		// -44.
		assertEquals((byte)-44, McMathUtil.min((byte)5, -300));
		assertEquals((byte)-44, McMathUtil.min(-300, (byte)5));
		assertEquals(7, McMathUtil.min(7, 5_000_000_000L));
		// Casting -5_000_000_000L to int keeps only its low 32 bits, and that wrapped value is the
		// expected result.
		assertEquals((int)-5_000_000_000L, McMathUtil.min(-5_000_000_000L, 7));
		assertEquals((byte)3, McMathUtil.min(3L, (byte)4));
		assertEquals(2, McMathUtil.min(4, 2, 3));
		assertEquals((byte)9, McMathUtil.max((byte)9, (byte)-9));
		assertEquals(5_000_000_000L, McMathUtil.max(5_000_000_000L, 7L));
	}
}
