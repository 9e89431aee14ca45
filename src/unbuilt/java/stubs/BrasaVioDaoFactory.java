/*
 * Provides BrasaVioDaoStub objects: provideDao, createDao and get each construct a new stub
 * through its int constructor and never cache one. instance() returns the one factory held by the
 * nested Holder.
 */
package stubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrasaVioDaoFactory implements Factory {
    public BrasaVioDaoFactory() {
    }
    
    public static BrasaVioDaoFactory instance() {
        return BrasaVioDaoFactory.Holder.getInstance();
    }
    
    public static BrasaVioDaoStub provideDao() {
        return new BrasaVioDaoStub(0);
    }
    
    public BrasaVioDaoStub createDao() {
        return new BrasaVioDaoStub(0);
    }
    
    /**
     * Declared to return Object because Factory is implemented as a raw type.
     */
    @Override
    public Object get() {
        return new BrasaVioDaoStub(0);
    }
    
    public BrasaVioDaoFactory(int i) {
    }
    
    /**
     * The JVM initialises Holder only on first access, so INSTANCE is created once, the first time
     * getInstance or instance() is called.
     */
    public static final class Holder
    {
        public static final BrasaVioDaoFactory INSTANCE;
        
        public static BrasaVioDaoFactory getInstance() {
            return Holder.INSTANCE;
        }
        
        static {
            INSTANCE = new BrasaVioDaoFactory(0);
        }
    }
}
