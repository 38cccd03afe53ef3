/*
 * Static integer helpers: pow computes powers by recursing on half the exponent when it is even
 * and stepping down by one when it is odd, using even to pick the case. The min and max overloads
 * return the smaller or larger of two values, and the mixed-width min versions return the narrower
 * type. The three-argument min nests the two-argument one.
 */
package com.zalralix.lib.search;

public class McMathUtil {
  public static long pow( int x, int n ) {
    if ( n < 0 ) {
      long tmp = pow( x, -n );
      if ( even( n ) )
        return tmp;
      else
        return -1 * tmp;
    }
    else if ( n == 0 )
      return 1;
    else if ( n == 1 )
      return x;
    else if ( even( n ) ) {
      // Squaring the half power halves the depth of the recursion, e.g. pow(3, 4) computes pow(3,
      // 2) = 9 and returns 81.
      long tmp = pow( x, n / 2 );
      return tmp * tmp;
    }
    else
      return x * pow( x, n - 1 );
  }

  public static boolean even( int n ) {
    if ( n % 2 == 0 )
      return true;
    else
      return false;
  }

  // Compute minimum. Multiple versions to avoid conversion. 
  public static byte min( byte x, byte y ) {
    return x < y ? x : y;
  }

  public static byte min( byte x, int y ) {
    return x < y ? x : (byte)y;
  }

  public static byte min( int x, byte y ) {
    return x < y ? (byte)x : y;
  }

  public static int min( int x, int y ) {
    return x < y ? x : y;
  }

  // This is not good conversion
  public static byte min( byte x, long y ) {
    return x < y ? x : (byte)y;
  }
  
  public static byte min( long x, byte y ) {
    return x < y ? (byte)x : y;
  }
  
  // This is not good conversion
  public static int min( int x, long y ) {
    return x < y ? x : (int)y;
  }
  
  public static int min( long x, int y ) {
    return x < y ? (int)x : y;
  }
  
  public static long min( long x, long y ) {
    return x < y ? x : y;
  }

  // Compute maximum. Multiple versions to avoid conversion. 
  public static byte max( byte x, byte y ) {
    return x > y ? x : y;
  }

  public static int max( int x, int y ) {
    return x > y ? x : y;
  }

  public static long max( long x, long y ) {
    return x > y ? x : y;
  }

  public static int min( int a, int b, int c ) {
    // min(3, 1, 2) gives min(1, 2) = 1, then min(3, 1) = 1.
    return min( a, min( b, c ) );
  }
}
