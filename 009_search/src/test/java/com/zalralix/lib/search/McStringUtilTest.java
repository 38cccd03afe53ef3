/*
 * Checks McStringUtil.levenshteinDistance on a known pair and on an empty side. It also checks
 * what removeWhiteSpace drops: plain and no-break spaces go, while tabs, line breaks and surrogate
 * pairs stay. Null and empty input give an empty string, and input with nothing to remove comes
 * back as the same instance.
 */
package com.zalralix.lib.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class McStringUtilTest {

	@Test
	void levenshteinDistanceAndRemoveWhiteSpace() {
		// kitten becomes sitting in three edits: k to s, e to i, and an appended g.
		assertEquals(3, McStringUtil.levenshteinDistance("kitten", "sitting"));
		assertEquals(4, McStringUtil.levenshteinDistance("abcd", ""));
		assertEquals(4, McStringUtil.levenshteinDistance("", "abcd"));
		assertEquals("abc", McStringUtil.removeWhiteSpace("a b\u00a0c"));
	}

	@Test
	void removeWhiteSpaceRules() {
		assertEquals("a\tb\nc", McStringUtil.removeWhiteSpace("a\t b\n c"));
		assertEquals("\ud83d\ude00x", McStringUtil.removeWhiteSpace("\ud83d\ude00 x"));
		final String unchanged = "abc";
		// assertSame, not assertEquals: a string with nothing to remove must be returned as is,
		// not as a copy.
		assertSame(unchanged, McStringUtil.removeWhiteSpace(unchanged));
		assertEquals("", McStringUtil.removeWhiteSpace(null));
		assertEquals("", McStringUtil.removeWhiteSpace(""));
	}
}
