/*
 * Dagger factory for ScoringAvailabilityCheck, which takes no dependencies. Both get() and the
 * static newInstance() call its no-argument constructor, giving a new object per call, while
 * getInstance() always returns the one factory held in InstanceHolder.
 */
package providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoteFactory implements Factory<ScoringAvailabilityCheck> {

    @Override
    public ScoringAvailabilityCheck get() {
        return newInstance();
    }

    public static NoteFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ScoringAvailabilityCheck newInstance() {
        return new ScoringAvailabilityCheck();
    }

    /**
     * Initializing this nested class lazily creates the shared factory exactly once.
     */
    public static final class InstanceHolder {

        public static final NoteFactory INSTANCE = new NoteFactory();

        public static NoteFactory getInstance() {
            return INSTANCE;
        }
    }
}
