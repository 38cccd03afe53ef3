/*
 * levenshteinDistance fills a dynamic-programming table to count the fewest single-character
 * insertions, deletions and substitutions that turn one string into the other, using
 * McMathUtil.min for the three-way choice. removeWhiteSpace drops space characters one code point
 * at a time.
 */
package com.zalralix.lib.search;

public class McStringUtil {

  public static int levenshteinDistance( String firstString, String secondString ) {
    final int firstLength = firstString.length();
    final int secondLength = secondString.length();
    if ( firstLength == 0 ) {
      return secondLength;
    }
    if ( secondLength == 0 ) {
      return firstLength;
    }

    // Cell [i][j] holds the distance between the first i characters of firstString and the first j
    // characters of secondString.
    final int[][] matrix = new int[firstLength + 1][secondLength + 1];
    { // initialize first row and first column
      int i;
      for ( i = 0; i <= firstLength; i++ ) {
        matrix[i][0] = i;
      }
      int j;
      for ( j = 0; j <= secondLength; j++ ) {
        matrix[0][j] = j;
      }
    }

    // main loop
    for ( int i = 1; i <= firstLength; i++ ) {
      final char first_i = firstString.charAt( i - 1 );
      for ( int j = 1; j <= secondLength; j++ ) {
        final char second_j = secondString.charAt( j - 1 );
        final int cost;
        if ( first_i == second_j ) {
          cost = 0;
        }
        else {
          cost = 1;
        }
        // Takes the cheapest of a deletion, an insertion, or a match or substitution from the
        // neighbouring cells, e.g. "cat" to "cut" ends at 1 for one substitution.
        matrix[i][j] = McMathUtil.min( matrix[i - 1][j] + 1,
                                       matrix[i][j - 1] + 1,
                                       matrix[i - 1][j - 1] + cost );
      }
    }

    return matrix[firstLength][secondLength];
  }

  public static String removeWhiteSpace( String string ) {
    if ( string != null ) {
      final int stringLength = string.length();
      if ( stringLength > 0 ) {
        final StringBuilder stringWithoutWhiteSpace = new StringBuilder();
        boolean anyWhiteSpaceInString = false;
        // The loop advances by charCount, so a surrogate pair is read as one code point.
        // isSpaceChar matches Unicode space separators, not tabs or newlines.
        for ( int i = 0; i < stringLength; ) {
          final int codePointAtI = string.codePointAt( i );
          if ( Character.isSpaceChar( codePointAtI ) ) {
            anyWhiteSpaceInString = true;
          }
          else {
            stringWithoutWhiteSpace.appendCodePoint( codePointAtI );
          }
          i += Character.charCount( codePointAtI );
        }
        if ( anyWhiteSpaceInString ) {
          return stringWithoutWhiteSpace.toString();
        }
        else {
          return string;
        }
      }
    }
    return "";
  }

}
