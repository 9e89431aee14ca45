/*
 * Single accessor that exposes an ad's VideoControllerInterface.
 */
package mediation;

import app.ads.client.VideoControllerInterface;

public interface VideoControllerProvider {
    VideoControllerInterface getVideoController();
}
