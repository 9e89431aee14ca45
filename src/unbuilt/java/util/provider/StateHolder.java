/*
 * Combines y1_2 and c_2 and adds one accessor that returns an e2_2.
 */
package util.provider;

import du0.e2_2;
import du0.y1_2;
import app.feed.list.c_2;
import contracts.l_2;

public interface StateHolder extends y1_2, c_2 {
    @l_2
    e2_2 getState();
}
