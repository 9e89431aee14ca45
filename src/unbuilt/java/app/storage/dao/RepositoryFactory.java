/*
 * Factory that builds a DatabaseHandlerImplementation from the database and five DAOs, each
 * supplied by its own provider. create and the constructor only store the providers, so nothing is
 * fetched until get runs. get pulls one value from every provider and passes them to
 * provideRepository, which calls the handler constructor with the same argument order.
 */
package app.storage.dao;

import com.evsara.admin.storage.common.db.EvsaraDatabase;

import app.facility.data.FacilityInfoDao;
import app.payment.db.PaymentDao;
import aggregator.AggregatorInfoDao;
import customer.CustomerDao;
import feedinfo.FeedInfoDao;
import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2
public final class RepositoryFactory implements h_2<DatabaseHandlerImplementation> {
    public final wq0.c_2<EvsaraDatabase> databaseProvider;

    public final wq0.c_2<CustomerDao> customerDaoProvider;

    public final wq0.c_2<FacilityInfoDao> facilityInfoDaoProvider;

    public final wq0.c_2<AggregatorInfoDao> aggregatorInfoDaoProvider;

    public final wq0.c_2<FeedInfoDao> feedInfoDaoProvider;

    public final wq0.c_2<PaymentDao> paymentDaoProvider;

    /**
     * The providers are stored but not called, so building the factory creates no database and no
     * DAO.
     */
    public RepositoryFactory(wq0.c_2<EvsaraDatabase> databaseProvider,
            wq0.c_2<CustomerDao> customerDaoProvider,
            wq0.c_2<FacilityInfoDao> facilityInfoDaoProvider,
            wq0.c_2<AggregatorInfoDao> aggregatorInfoDaoProvider,
            wq0.c_2<FeedInfoDao> feedInfoDaoProvider,
            wq0.c_2<PaymentDao> paymentDaoProvider) {
        this.databaseProvider = databaseProvider;
        this.customerDaoProvider = customerDaoProvider;
        this.facilityInfoDaoProvider = facilityInfoDaoProvider;
        this.aggregatorInfoDaoProvider = aggregatorInfoDaoProvider;
        this.feedInfoDaoProvider = feedInfoDaoProvider;
        this.paymentDaoProvider = paymentDaoProvider;
    }

    /**
     * Returns a new factory on every call, holding the six providers unchanged.
     */
    public static RepositoryFactory create(wq0.c_2<EvsaraDatabase> databaseProvider,
            wq0.c_2<CustomerDao> customerDaoProvider,
            wq0.c_2<FacilityInfoDao> facilityInfoDaoProvider,
            wq0.c_2<AggregatorInfoDao> aggregatorInfoDaoProvider,
            wq0.c_2<FeedInfoDao> feedInfoDaoProvider,
            wq0.c_2<PaymentDao> paymentDaoProvider) {
        return new RepositoryFactory(databaseProvider, customerDaoProvider, facilityInfoDaoProvider, aggregatorInfoDaoProvider, feedInfoDaoProvider, paymentDaoProvider);
    }

    /**
     * A static form for callers that already hold the database and the DAOs; it builds a new
     * handler on every call, with no caching.
     */
    public static DatabaseHandlerImplementation provideRepository(EvsaraDatabase database,
            CustomerDao customerDao, FacilityInfoDao facilityInfoDao,
            AggregatorInfoDao aggregatorInfoDao, FeedInfoDao feedInfoDao,
            PaymentDao paymentDao) {
        return new DatabaseHandlerImplementation(database, customerDao, facilityInfoDao, aggregatorInfoDao, feedInfoDao, paymentDao);
    }

    @Override
    public DatabaseHandlerImplementation get() {
        // Java evaluates arguments left to right, so the database is obtained before any DAO; each
        // call yields a new handler.
        return provideRepository(databaseProvider.get(), customerDaoProvider.get(), facilityInfoDaoProvider.get(), aggregatorInfoDaoProvider.get(), feedInfoDaoProvider.get(), paymentDaoProvider.get());
    }
}
