/*
 * Immutable integer coordinate pair with value equality, usable as a hash key. Because equals and
 * hashCode are final, subclasses also compare by coordinates alone.
 */
package app.scanner.pattern;

public class IntPoint {
    public final int pointX;
    public final int pointY;

    public IntPoint(int pointX, int pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public final int getY() {
        return this.pointY;
    }

    public final int getX() {
        return this.pointX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) {
            return false;
        }
        IntPoint other = (IntPoint) o;
        if (this.pointX == other.pointX && this.pointY == other.pointY) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses an XOR hash, so (1,2) and (2,1) both hash to 3 but are still unequal.
        return this.pointX ^ this.pointY;
    }

    /**
     * Prints x then y in parentheses, so (3,4) becomes "3(4)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.pointX);
        sb.append('(');
        sb.append(this.pointY);
        sb.append(')');
        return sb.toString();
    }
}
