/*
 * Declares an abstract class of abstract methods with no bodies. Each method pairs one interface
 * type, given by its return type, with one concrete implementation type, given by its single
 * parameter. The class holds no state, and no method calls another. Whatever these pairings mean
 * comes from the annotations on the class and on each method, so the signatures are the class's
 * whole content. Twelve such pairings cover the app's repositories and services.
 */
package app.module;

import app.common.CommonRepository;
import app.common.CommonRepositoryImpl;
import app.content.ContentRepository;
import app.content.ContentRepositoryImpl;
import app.data.DataRepository;
import app.data.DataRepositoryImpl;
import app.giveaways.GiveawaysRepository;
import app.giveaways.GiveawaysRepositoryImpl;
import app.feed.course.CourseFeedRepository;
import app.feed.course.CourseFeedRepositoryImpl;
import feed.repository.FeedRepository;
import app.feed.GenericFeedRepositoryImplementation;
import app.info.HostRepositoryImplementation;
import app.info.InfoService;
import app.round.remote.RoundApi;
import app.round.remote.GpsRepositoryImplementation;
import app.shared.SharedRepository;
import app.shared.SharedRepositoryImpl;
import app.yards.YardsRepository;
import app.yards.YardsRepositoryImpl;
import brasavio.repository.BrasaVioRepositoryImplementation;
import brasavio.repository.PaymentRepository;
import integration.repository.IntegrationRepository;
import integration.repository.IntegrationRepositoryImplementation;

import k2.u_2;

import mg0.h_2;

import ux0.l_2;

@h_2
@u_2(parameters = 1)
@og0.e_2(eh0.a_2.class)
public abstract class ServicesModule {
    /**
     * VERSION is a public compile-time constant of zero, so any class that reads it gets the value
     * inlined when that class is compiled.
     */
    public static final int VERSION = 0;
    /**
     * RoundApi is paired with an implementation whose name does not follow the interface's name,
     * so renaming either type means editing this signature too.
     */
    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract RoundApi bindRoundApi(@l_2 GpsRepositoryImplementation impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract YardsRepository bindYardsRepository(@l_2 YardsRepositoryImpl impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract DataRepository bindDataRepository(@l_2 DataRepositoryImpl impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract GiveawaysRepository bindGiveawaysRepository(@l_2 GiveawaysRepositoryImpl impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract ContentRepository bindContentRepository(@l_2 ContentRepositoryImpl impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract CourseFeedRepository bindCourseFeedRepository(@l_2 CourseFeedRepositoryImpl impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract CommonRepository bindCommonRepository(@l_2 CommonRepositoryImpl impl);

    /**
     * InfoService is another mismatched pair, matched here with HostRepositoryImplementation.
     */
    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract InfoService bindInfoService(@l_2 HostRepositoryImplementation impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract SharedRepository bindSharedRepository(@l_2 SharedRepositoryImpl impl);

    /**
     * FeedRepository comes from a package outside app, yet its implementation lives under
     * app.feed.
     */
    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract FeedRepository bindFeedRepository(@l_2 GenericFeedRepositoryImplementation impl);

    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract PaymentRepository bindPaymentRepository(@l_2 BrasaVioRepositoryImplementation impl);

    /**
     * Adding an interface means adding another abstract method of this same shape, with the same
     * three method annotations and the annotation on its parameter.
     */
    @mg0.a_2
    @l_2
    @wq0.f_2
    public abstract IntegrationRepository bindIntegrationRepository(@l_2 IntegrationRepositoryImplementation impl);
}
