/*
 * Binder interface whose two calls each take a MarkerDelegate and return an ObjectWrapper, one for
 * the info contents and one for the whole window.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.MarkerDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Provides the info window views for a marker.
 */
public interface InfoWindowAdapter extends IInterface {
	ObjectWrapper getInfoContents(MarkerDelegate delegate) throws RemoteException;
	ObjectWrapper getInfoWindow(MarkerDelegate delegate) throws RemoteException;
}
