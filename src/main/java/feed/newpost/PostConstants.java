/*
 * Holds one shared int constant, LIMIT, set to 1024.
 */
package feed.newpost;

public final class PostConstants {

    public static final int LIMIT = 1024;
}
