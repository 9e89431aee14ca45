package app.model;

import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;

import app.maps.delegate.MarkerDelegate;
import wrapper.ObjectWrapperFactory;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * A marker that shows a {@link View} as its icon.
 */
public class ViewMarker extends ViewBase {

    /**
     * Creates a view marker backed by the given delegate.
     */
    public ViewMarker(MarkerDelegate delegate) {
        super(delegate);
    }

    /**
     * Returns the view currently shown for this marker.
     */
    @Nullable
    public View getView() {
        // The view is kept on the delegate as a wrapped tag and unwrapped on read.
        try {
            return (View) ObjectWrapperFactory.unwrap(delegate.getTag());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets the View for this ViewMarker.
     *
     * @throws IllegalArgumentException in case the view already has a parent.
     */
    public void setView(@Nullable View view) {
        // A view that is already attached elsewhere is rejected; null passes and is wrapped as
        // given.
        if (view != null && view.getParent() != null) {
            throw new IllegalArgumentException(
                    "View already has a parent, can not be used as Marker");
        }
        try {
            delegate.setIcon(ObjectWrapperFactory.wrap(view));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The int argument is ignored; this behaves like the one-argument constructor.
     */
    public ViewMarker(MarkerDelegate delegate, int i) {
        super(delegate);
    }

}
