/*
 * Builds BrasaVioOptionDaoStub instances for dependency injection. provideDao, createDao and get
 * each return a new stub made with the int constructor, with no caching. instance() hands back the
 * single factory kept in Holder.
 */
package stubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrasaVioOptionDaoFactory implements Factory {
    public BrasaVioOptionDaoFactory() {
    }
    
    public static BrasaVioOptionDaoFactory instance() {
        return BrasaVioOptionDaoFactory.Holder.getInstance();
    }
    
    public static BrasaVioOptionDaoStub provideDao() {
        return new BrasaVioOptionDaoStub(0);
    }
    
    public BrasaVioOptionDaoStub createDao() {
        return new BrasaVioOptionDaoStub(0);
    }
    
    /**
     * Factory is implemented as a raw type, so get is declared with an Object result.
     */
    @Override
    public Object get() {
        return new BrasaVioOptionDaoStub(0);
    }
    
    public BrasaVioOptionDaoFactory(int i) {
    }
    
    /**
     * Holder's static initialiser runs once, on first access, and creates the factory INSTANCE
     * then.
     */
    public static final class Holder
    {
        public static final BrasaVioOptionDaoFactory INSTANCE;
        
        public static BrasaVioOptionDaoFactory getInstance() {
            return Holder.INSTANCE;
        }
        
        static {
            INSTANCE = new BrasaVioOptionDaoFactory(0);
        }
    }
}
