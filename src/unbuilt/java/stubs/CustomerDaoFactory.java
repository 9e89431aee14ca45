/*
 * Supplies CustomerDaoStub objects: the static provideDao, createDao and get each make a fresh
 * stub through the int constructor. instance() returns the single factory stored in Holder.
 */
package stubs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerDaoFactory implements Factory {
    public CustomerDaoFactory() {
    }
    
    public static CustomerDaoFactory instance() {
        return CustomerDaoFactory.Holder.getInstance();
    }
    
    public static CustomerDaoStub provideDao() {
        return new CustomerDaoStub(0);
    }
    
    public CustomerDaoStub createDao() {
        return new CustomerDaoStub(0);
    }
    
    /**
     * Factory is used as a raw type, which is why get returns Object.
     */
    @Override
    public Object get() {
        return new CustomerDaoStub(0);
    }
    
    public CustomerDaoFactory(int i) {
    }
    
    /**
     * The JVM initialises Holder on first access, so its INSTANCE is built once, and only when
     * first needed.
     */
    public static final class Holder
    {
        public static final CustomerDaoFactory INSTANCE;
        
        public static CustomerDaoFactory getInstance() {
            return Holder.INSTANCE;
        }
        
        static {
            INSTANCE = new CustomerDaoFactory(0);
        }
    }
}
