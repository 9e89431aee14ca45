/*
 * Creates TransactionDaoStub objects: provideDao, createDao and get each return a new one built
 * with the int constructor, so repeated calls never share a stub. instance() exposes the single
 * factory in Holder.
 */
package stubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransactionDaoFactory implements Factory {
    public TransactionDaoFactory() {
    }
    
    public static TransactionDaoFactory instance() {
        return TransactionDaoFactory.Holder.getInstance();
    }
    
    public static TransactionDaoStub provideDao() {
        return new TransactionDaoStub(0);
    }
    
    public TransactionDaoStub createDao() {
        return new TransactionDaoStub(0);
    }
    
    /**
     * The Object return type follows from implementing Factory as a raw type.
     */
    @Override
    public Object get() {
        return new TransactionDaoStub(0);
    }
    
    public TransactionDaoFactory(int i) {
    }
    
    /**
     * The JVM initialises Holder once, on first access, and that is when INSTANCE is created.
     */
    public static final class Holder
    {
        public static final TransactionDaoFactory INSTANCE;
        
        public static TransactionDaoFactory getInstance() {
            return Holder.INSTANCE;
        }
        
        static {
            INSTANCE = new TransactionDaoFactory(0);
        }
    }
}
