package geometry;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import annotation.InRange;

import content.NamedItem;
import arithmetic.FloatInterpolator;
import numeric.Interpolator;
import model.CubicSegment;
import model.SearchContext;
import shape.BezierPath;

/**
 * Utility functions for dealing with geometric objects.
 */
public class GeometryUtils {
    /**
     * If min > max the result is min, since Math.max runs last. For example, clampDouble(5, 10, 0)
     * gives 10. A NaN x comes back as NaN.
     */
    public static double clampDouble(double x, double min, double max) {
        return Math.max(min, Math.min(max, x));
    }

    public static float clampFloat(float x, float min, float max) {
        return Math.max(min, Math.min(max, x));
    }

    public static int clampInt(int x, int min, int max) {
        return Math.max(min, Math.min(max, x));
    }

    public static PointF add(PointF p0, PointF p1) {
        return new PointF(p0.x + p1.x, p0.y + p1.y);
    }

    public static boolean isInRange(float x, float min, float max) {
        return (x >= min) && (x <= max);
    }

    /**
     * Rounds the quotient toward negative infinity. For example, floorDiv(-7, 2) is -4, where x /
     * y alone gives -3. A zero y throws ArithmeticException.
     */
    public static int floorDiv(int x, int y) {
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    /**
     * The result takes the sign of y: floorMod(-7, 2) is 1 and floorMod(7, -2) is -1.
     */
    public static int floorMod(int x, int y) {
        int quotient = floorDiv(x, y);
        return (x - (quotient * y));
    }
    /**
     * Both values are truncated toward zero first. So floorModFloat(-7.5f, 2f) is floorMod(-7, 2)
     * = 1, and any b strictly between -1 and 1 becomes a zero divisor.
     */
    public static int floorModFloat(float a, float b) {
        return floorMod((int)a,(int)b);
    }


    /**
     * toPath overwrites this point on every call. It holds the previous vertex while segments are
     * walked.
     */
    public static final PointF scratchPoint = new PointF();

    /**
     * Replaces androidPath's contents. A segment whose first control point equals its start and
     * whose second equals its end is emitted as a straight line, compared exactly.
     */
    public static void toPath(BezierPath bezierPath, Path androidPath) {
        androidPath.reset();
        PointF currentPoint = bezierPath.getInitialPoint();
        androidPath.moveTo(currentPoint.x, currentPoint.y);
        scratchPoint.set(currentPoint.x, currentPoint.y);
        List<CubicSegment> curves = bezierPath.getCurves();
        for (int i = 0; i < curves.size(); i++) {
            CubicSegment c = curves.get(i);
            PointF c1 = c.getControlPoint1();
            PointF c2 = c.getControlPoint2();
            PointF p = c.getVertex();
            if (c1.equals(scratchPoint) && c2.equals(p)) {
                androidPath.lineTo(p.x, p.y);
            }
            else {
                androidPath.cubicTo(c1.x, c1.y, c2.x, c2.y, p.x, p.y);
            }
            // The next segment starts at this vertex, so its line test must compare against it.
            scratchPoint.set(p.x, p.y);
        }
        if (bezierPath.isClosed()) {
            androidPath.close();
        }
    }


    public static void addMatchingItem(SearchContext context, int pathSize, List<SearchContext> result, SearchContext newContext, NamedItem item) {
        if (context.matches(item.getName(), pathSize)) {
            result.add(newContext.addKey(item.getName()).resolve(item));
        }
    }


    /**
     * Linearly interpolates between [a] and [b] with ratio [t].
     */
    public static double lerpDouble(double a, double b, @InRange(from=0, to=1) double t) {
        return Interpolator.interpolate(b, a, t, a);
    }


    /**
     * Linearly interpolate between two floats.
     *
     * @param a The number to interpolate from.
     * @param b The number to interpolate to.
     * @param t The ratio to interpolate within.
     * @return The float that is ratio `t` of the way between `a` and `b`.
     */
    public static float lerpFloat(float a, float b, @InRange(from=0, to=1) float t) {
        return FloatInterpolator.interpolate(b, a, t, a);
    }

    /**
     * Linearly interpolate between two ints.
     *
     * @param a The number to interpolate from.
     * @param b The number to interpolate to.
     * @param t The ratio to interpolate within.
     * @return The int that is ratio `t` of the way between `a` and `b`.
     */
    public static int lerpInt(int a, int b, @InRange(from=0, to=1) float t) {
        // The result is truncated toward zero: lerpInt(0, 10, 0.25f) is 2 and lerpInt(0, -10,
        // 0.25f) is -2.
        float f = (b - a);
        return (int) (f * t + a);
    }
}
