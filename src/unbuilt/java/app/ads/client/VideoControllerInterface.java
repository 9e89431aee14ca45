/*
 * Contract for controlling ad video across a binder: it covers queries for timing, playback state,
 * sound and video presence, and commands to play, pause, stop and mute. Each of these can fail
 * with RemoteException.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import annotation.Nullable;

public interface VideoControllerInterface extends IInterface {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    /**
     * May return null, and the setter below also accepts null.
     */
    @Nullable
    VideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void setVideoLifecycleCallbacks(@Nullable VideoLifecycleCallbacks videoLifecycleCallbacks) throws RemoteException;

    void stop() throws RemoteException;
}
