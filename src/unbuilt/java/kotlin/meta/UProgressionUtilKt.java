/*
 * Unsigned counterpart of the progression helpers: int and long values are read as unsigned for
 * remainders and ordering. The last-element methods check the step's sign, compare start and end
 * as unsigned values, and pull end back by differenceModuloUnsigned. That method subtracts the
 * unsigned remainders and adds the modulus when the first remainder is smaller.
 */
package kotlin.meta;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.ULong;

public final class UProgressionUtilKt {
	// Unsigned (i - i2) mod modulo
	public static final int differenceModuloUnsigned(int i, int i2, int modulo) {
		// Both operands are reduced first, so each remainder is below modulo before they are
		// compared and subtracted.
		int iRemainderUnsigned = Integer.remainderUnsigned(i, modulo);
		int iRemainderUnsigned2 = Integer.remainderUnsigned(i2, modulo);
		int iCompareUnsigned = Integer.compareUnsigned(iRemainderUnsigned, iRemainderUnsigned2);
		int difference = UInt.of(iRemainderUnsigned - iRemainderUnsigned2);
		return iCompareUnsigned < 0 ? difference + modulo : difference;
	}

	public static final long differenceModuloUnsignedLong(long j, long j2, long j3) {
		long jRemainderUnsigned = Long.remainderUnsigned(j, j3);
		long jRemainderUnsigned2 = Long.remainderUnsigned(j2, j3);
		int iCompareUnsigned = Long.compareUnsigned(jRemainderUnsigned, jRemainderUnsigned2);
		long difference = ULong.of(jRemainderUnsigned - jRemainderUnsigned2);
		return iCompareUnsigned < 0 ? difference + j3 : difference;
	}

	@SinceKotlin(version = "1.3")
	@PublishedApi
	public static final long progressionLastElementUnsignedLong(long j, long j2, long j3) {
		long jDifferenceModuloUnsignedLong;
		// The step's sign is tested as a signed value, while start and end are compared as
		// unsigned values; for example, -1L ranks above every other long there.
		if (j3 > 0) {
			jDifferenceModuloUnsignedLong = Long.compareUnsigned(j, j2) >= 0 ? j2 : j2 - differenceModuloUnsignedLong(j2, j, ULong.of(j3));
		} else {
			if (j3 >= 0) {
				throw new IllegalArgumentException("Step is zero.");
			}
			// For a negative step its size is -j3, and a start at or below end in unsigned order
			// returns end unchanged.
			jDifferenceModuloUnsignedLong = Long.compareUnsigned(j, j2) <= 0 ? j2 : j2 + differenceModuloUnsignedLong(j, j2, ULong.of(-j3));
		}
		return jDifferenceModuloUnsignedLong;
	}

	@SinceKotlin(version = "1.3")
	@PublishedApi
	public static final int progressionLastElementUnsigned(int i, int i2, int i3) {
		int iDifferenceModuloUnsigned;
		if (i3 > 0) {
			iDifferenceModuloUnsigned = Integer.compareUnsigned(i, i2) >= 0 ? i2 : i2 - differenceModuloUnsigned(i2, i, UInt.of(i3));
		} else {
			if (i3 >= 0) {
				throw new IllegalArgumentException("Step is zero.");
			}
			iDifferenceModuloUnsigned = Integer.compareUnsigned(i, i2) <= 0 ? i2 : i2 + differenceModuloUnsigned(i, i2, UInt.of(-i3));
		}
		return iDifferenceModuloUnsigned;
	}
}
