package app.contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import autofill.AutofillIdHolder;

import java.util.List;
import java.util.Objects;

import viewsupport.ContentCaptureViewHelper;
import viewsupport.ViewStructureCompat;

/**
 * The session is held as Object so that this class never names ContentCaptureSession in a field.
 * Each use casts it only after an SDK 29 check or inside a method marked RequiresApi(29).
 */
public class ContentCaptureSessionCompat {
    /**
     * These keys are boolean extras set on host view structures. Before API 34 they mark the start
     * and end of a batch of virtual view notifications.
     */
    public static final String TREAT_AS_VIEW_TREE_APPEARED = "TREAT_AS_VIEW_TREE_APPEARED";
    public static final String TREAT_AS_VIEW_TREE_APPEARING = "TREAT_AS_VIEW_TREE_APPEARING";
    public final Object session;
    public final View view;

    @RequiresApi(29)
    public ContentCaptureSessionCompat(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    /**
     * Creates an instance of {@link ContentCaptureSessionCompat}.
     *
     * @param contentCaptureSession specific {@link ContentCaptureSession}
     *     exposed by Android. Note that on versions before API 29, content capture is not supported.
     * @param view the host view
     */
    @NonNull
    @RequiresApi(29)
    public static ContentCaptureSessionCompat create(@NonNull ContentCaptureSession contentCaptureSession,
            @NonNull View view) {
        return new ContentCaptureSessionCompat(contentCaptureSession, view);
    }

    /**
     * Creates a unique id based on the given {@code virtualId} for a view that is not part of the
     * view hierarchy, attributed to the host view of this session.
     *
     * @param virtualId An id, unique among the virtual children of the host view.
     * @return An autofill Id for the given virtualId, null for versions before API 29
     */
    @Nullable
    public AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            // The host view must already have an autofill id. requireNonNull throws
            // NullPointerException rather than letting a null id reach the session.
            AutofillIdHolder hostId = ContentCaptureViewHelper.getAutofillId(view);
            Objects.requireNonNull(hostId);
            return ContentCaptureApi29.newAutofillId(session, hostId.toAutofillId(), virtualId);
        }
        return null;
    }

    /**
     * Creates a {@link ViewStructureCompat} identified by {@code virtualId} beneath
     * the view identified by {@code autofillId}; null for versions before API 29.
     */
    @Nullable
    public ViewStructureCompat createVirtualViewStructure(@NonNull AutofillId autofillId, long virtualId) {
        // Below API 29 this returns null, so callers must handle a missing structure.
        if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure structure = ContentCaptureApi29.newVirtualViewStructure(
                    (ContentCaptureSession) session, autofillId, virtualId);
            return new ViewStructureCompat(structure);
        }
        return null;
    }

    /**
     * Notifies the session that the given text of a virtual view has changed.
     * Does nothing before API 29.
     *
     * @param autofillId The content capture ID for the host view and the id for the
     *                   virtual node for which this event is being generated.
     *                   Use {@link ContentCaptureSessionCompat#createAutofillId(long)} to create an id for the virtual node.
     * @param newText    The new text of the virtual view.
     */
    public void notifyViewTextChanged(@NonNull AutofillId autofillId, @Nullable CharSequence newText) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureApi29.notifyViewTextChanged((ContentCaptureSession) session, autofillId, newText);
        }
    }

    /**
     * Tells the content capture framework that the virtual views with the given structures have appeared.
     * <p>Before API 34 the structures are reported one by one, between two structures of the host view
     * marked with {@link #TREAT_AS_VIEW_TREE_APPEARING} and {@link #TREAT_AS_VIEW_TREE_APPEARED}.
     *
     * @param viewStructures List of {@link ViewStructure} that provide the text and
     *                       attributes of the added virtual views.
     */
    public void notifyViewsAppeared(@NonNull List<ViewStructure> viewStructures) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 34 the whole list is reported in one call, with no marker structures.
        if (sdk >= 34) {
            ContentCaptureApi34.notifyViewsAppeared((ContentCaptureSession) session, viewStructures);
        } else if (sdk >= 29) {
            // Order matters here: first the appearing marker, then each structure in list order,
            // then the appeared marker. Each marker is a fresh structure of the host view that
            // carries only its own flag.
            ViewStructure treeAppearing = ContentCaptureApi29.newViewStructure((ContentCaptureSession) session, view);
            ViewStructureApi23.getExtras(treeAppearing).putBoolean(TREAT_AS_VIEW_TREE_APPEARING, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session, treeAppearing);
            // An empty list still sends both markers.
            for (int i = 0; i < viewStructures.size(); i++) {
                ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session, viewStructures.get(i));
            }
            ViewStructure treeAppeared = ContentCaptureApi29.newViewStructure((ContentCaptureSession) session, view);
            ViewStructureApi23.getExtras(treeAppeared).putBoolean(TREAT_AS_VIEW_TREE_APPEARED, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) session, treeAppeared);
        }
    }

    /**
     * Notifies the session that the virtual views with the given ids, children of the host view,
     * have disappeared.
     * <p>Before API 34 the notification is placed between two structures of the host view
     * marked with {@link #TREAT_AS_VIEW_TREE_APPEARING} and {@link #TREAT_AS_VIEW_TREE_APPEARED}.
     *
     * @param virtualIds The array of virtual ids of the virtual views.
     */
    public void notifyViewsDisappeared(@NonNull long[] virtualIds) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 34 the disappearance is reported directly, without markers.
        if (sdk >= 34) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            AutofillIdHolder hostId = ContentCaptureViewHelper.getAutofillId(view);
            Objects.requireNonNull(hostId);
            ContentCaptureApi29.notifyViewsDisappeared(session, hostId.toAutofillId(), virtualIds);
        } else if (sdk >= 29) {
            // This uses the same bracketing as notifyViewsAppeared. The markers are sent through
            // notifyViewAppeared, while the disappearance call sits between them.
            ViewStructure treeAppearing = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, view);
            ViewStructureApi23.getExtras(treeAppearing).putBoolean(TREAT_AS_VIEW_TREE_APPEARING, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, treeAppearing);
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            AutofillIdHolder hostId = ContentCaptureViewHelper.getAutofillId(view);
            Objects.requireNonNull(hostId);
            ContentCaptureApi29.notifyViewsDisappeared(session, hostId.toAutofillId(), virtualIds);
            ViewStructure treeAppeared = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, view);
            ViewStructureApi23.getExtras(treeAppeared).putBoolean(TREAT_AS_VIEW_TREE_APPEARED, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, treeAppeared);
        }
    }

    /**
     * The cast holds only on API 29 and above, where the constructor stored a
     * ContentCaptureSession.
     */
    @NonNull
    @RequiresApi(29)
    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) session;
    }

    /**
     * Each wrapper holds a single framework call. DoNotInline keeps these calls out of the
     * callers, which also run on older versions.
     */
    @RequiresApi(29)
    public static class ContentCaptureApi29 {

        @DoNotInline
        public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId hostViewId, long virtualId) {
            return contentCaptureSession.newAutofillId(hostViewId, virtualId);
        }

        @DoNotInline
        public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View view) {
            return contentCaptureSession.newViewStructure(view);
        }

        @DoNotInline
        public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId parentAutofillId, long virtualChildId) {
            return contentCaptureSession.newVirtualViewStructure(parentAutofillId, virtualChildId);
        }

        @DoNotInline
        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
            contentCaptureSession.notifyViewAppeared(viewStructure);
        }

        @DoNotInline
        public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence newText) {
            contentCaptureSession.notifyViewTextChanged(autofillId, newText);
        }

        @DoNotInline
        public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId hostViewAutofillId, long[] virtualIds) {
            contentCaptureSession.notifyViewsDisappeared(hostViewAutofillId, virtualIds);
        }
    }

    /**
     * This class is reached only when SDK_INT is 34 or higher.
     */
    @RequiresApi(34)
    public static class ContentCaptureApi34 {

        @DoNotInline
        public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession, List<ViewStructure> viewStructures) {
            contentCaptureSession.notifyViewsAppeared(viewStructures);
        }
    }

    /**
     * ViewStructure.getExtras exists from API 23, and it is used only on the API 29 to 33 path.
     */
    @RequiresApi(23)
    public static class ViewStructureApi23 {

        @DoNotInline
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }
}
