package app.view;

import android.view.View;

import ux0.m_2;

public interface ViewProvider {
    /**
     * The returned view may be null, so callers must check it.
     */
    @m_2
    public View getView();
}
