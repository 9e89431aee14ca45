package bb;

import l.b1_2;

/**
 * A marker interface with no members. Its annotation is its only content.
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP)
public interface a_2 {}
