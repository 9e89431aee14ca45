/*
 * Finds the last value a stepped int or long progression reaches without passing its end bound.
 * The last-element methods call differenceModulo, which relies on mod for non-negative remainders;
 * the long methods follow the same steps as the int ones.
 */
package kotlin.meta;

import kotlin.PublishedApi;

public final class ProgressionUtilKt {
	// (i - i2) mod modulo, always in [0, modulo)
	public static final int differenceModulo(int i, int i2, int modulo) {
		return mod(mod(i, modulo) - mod(i2, modulo), modulo);
	}

	public static final long differenceModuloLong(long j, long j2, long j3) {
		return modLong(modLong(j, j3) - modLong(j2, j3), j3);
	}

	@PublishedApi
	public static final int progressionLastElement(int i, int i2, int i3) {
		int iDifferenceModulo;
		if (i3 > 0) {
			// Example: start 1, end 10, step 4 gives differenceModulo(10, 1, 4) = 1, so the result
			// is 10 - 1 = 9, the last of 1, 5, 9.
			iDifferenceModulo = i >= i2 ? i2 : i2 - differenceModulo(i2, i, i3);
		} else {
			if (i3 >= 0) {
				throw new IllegalArgumentException("Step is zero.");
			}
			iDifferenceModulo = i <= i2 ? i2 : i2 + differenceModulo(i, i2, -i3);
		}
		return iDifferenceModulo;
	}

	@PublishedApi
	public static final long progressionLastElementLong(long j, long j2, long j3) {
		long jDifferenceModuloLong;
		if (j3 > 0) {
			jDifferenceModuloLong = j >= j2 ? j2 : j2 - differenceModuloLong(j2, j, j3);
		} else {
			if (j3 >= 0) {
				throw new IllegalArgumentException("Step is zero.");
			}
			jDifferenceModuloLong = j <= j2 ? j2 : j2 + differenceModuloLong(j, j2, -j3);
		}
		return jDifferenceModuloLong;
	}

	public static final int mod(int i, int i2) {
		int i3 = i % i2;
		// Java's % keeps the sign of the dividend, so -7 % 3 is -1, and adding the divisor gives
		// 2.
		return i3 >= 0 ? i3 : i3 + i2;
	}

	public static final long modLong(long j, long j2) {
		long j3 = j % j2;
		return j3 >= 0 ? j3 : j3 + j2;
	}
}
