/*
 * Factory whose get, createBuilder and newInstance each build a fresh ChatHostFlowDataHolder,
 * while getInstance returns one shared RetainedProvider kept in SingletonHolder.
 */
package app.retained2;

import inject.FactoryInterface;
import inject.GeneratedAnnotation;
import inject.ProvidesAnnotation;
import inject.QualifierAnnotation;

@ProvidesAnnotation
@QualifierAnnotation(value = "dagger.hilt.android.scopes.ActivityRetainedScoped")
@GeneratedAnnotation
public final class RetainedProvider implements FactoryInterface {
    // Holds the shared instance until it is first requested.
    public static final class SingletonHolder {
        public static final RetainedProvider INSTANCE = new RetainedProvider(0);

        public static RetainedProvider getInstance() {
            return INSTANCE;
        }
    }
    
    public RetainedProvider() {
    }

    /**
     * Used by SingletonHolder to build the shared instance; the int argument is ignored.
     */
    public RetainedProvider(int i) {
    }

    public static RetainedProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static counterpart of get; callers receive a new holder on every call, never a shared one.
     */
    public static ChatHostFlowDataHolder newInstance() {
        return new ChatHostFlowDataHolder(0);
    }
    
    public ChatHostFlowDataHolder createBuilder() {
        return new ChatHostFlowDataHolder(0);
    }
    
    @Override
    public Object get() {
        return new ChatHostFlowDataHolder(0);
    }
}
