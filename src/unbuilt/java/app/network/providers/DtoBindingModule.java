/*
 * Declares fourteen abstract methods, each pairing its return type with the type of its single
 * parameter. Twelve take a class whose name ends in Impl or Implementation, such as
 * AccountRepositoryImplementation for AccountRepository; the other two take a Params type and
 * return a Result type. The class has no fields and no method bodies, so its meaning lies entirely
 * in the signatures and annotations. The method names do not follow the paired types, so the
 * return and parameter types, not the names, define each pair.
 */
package app.network.providers;

import account.repository.AccountRepository;
import account.repository.AccountRepositoryImplementation;
import buddy.repository.BuddyRepository;
import buddy.repository.BuddyRepositoryImplementation;
import app.cd.CdParams;
import app.cd.CdResult;
import repository.feed.FeedRepository;
import repository.feed.FeedRepositoryImplementation;
import giveaway.repository.GiveawayRepository;
import giveaway.repository.GiveawayRepositoryImplementation;
import app.lanbeto.BrasaVioRepository;
import app.lanbeto.BrasaVioRepositoryImpl;
import app.id.IdParams;
import app.id.IdResult;
import app.reminders.RemindersRepositoryImplementation;
import app.reminders.SyncSource;
import app.profile.ProfileSource;
import app.profile.RemoteConfigRepositoryImpl;
import app.reservation2.ReservationRepository;
import app.reservation2.ReservationRepositoryImpl;
import scoring.repository.ScoringRepository;
import scoring.repository.ScoringRepositoryImplementation;
import app.midazo.repository.MidaZoRepositoryImpl;
import app.midazo.repository.MidaZoService;
import app.update.VersionRepository;
import app.update.VersionRepositoryImpl;
import app.yards.repository.YardsRepository;
import app.yards.repository.YardsRepositoryImplementation;

import mg0.a_2;
import mg0.h_2;

import og0.e_2;

import ux0.l_2;

import di.support.f_2;

@h_2
@e_2(eh0.a_2.class)
public abstract class DtoBindingModule {
  /**
   * Every method here repeats this annotation set, with l_2 also on its parameter.
   */
  @a_2
  @f_2
  @l_2
  abstract public AccountRepository bindCardSummary(
      @l_2 AccountRepositoryImplementation implementation);

  @a_2
  @f_2
  @l_2
  abstract public BuddyRepository bindCardDetail(
      @l_2 BuddyRepositoryImplementation implementation);

  @a_2
  @f_2
  @l_2
  abstract public FeedRepository bindMcRequest(
      @l_2 FeedRepositoryImplementation implementation);

  @a_2
  @f_2
  @l_2
  abstract public GiveawayRepository bindQcRequest(
      @l_2 GiveawayRepositoryImplementation implementation);

  @a_2
  @f_2
  @l_2
  abstract public BrasaVioRepository bindVcRequest(
      @l_2 BrasaVioRepositoryImpl implementation);

  /**
   * This method and the next take a Params type as their parameter and return a Result type,
   * unlike the Impl classes paired elsewhere.
   */
  @a_2
  @f_2
  @l_2
  abstract public CdResult bindCdRequest(@l_2 CdParams request);

  @a_2
  @f_2
  @l_2
  abstract public IdResult bindIdRequest(@l_2 IdParams request);

  @a_2
  @f_2
  @l_2
  abstract public SyncSource bindNdRequest(
      @l_2 RemindersRepositoryImplementation implementation);

  @a_2
  @f_2
  @l_2
  abstract public ProfileSource bindFcRequest(
      @l_2 RemoteConfigRepositoryImpl implementation);

  @a_2
  @f_2
  @l_2
  abstract public ReservationRepository bindQdRequest(
      @l_2 ReservationRepositoryImpl implementation);

  @a_2
  @f_2
  @l_2
  abstract public ScoringRepository bindWdRequest(
      @l_2 ScoringRepositoryImplementation implementation);

  /**
   * Consumers of MidaZoService receive MidaZoRepositoryImpl.
   */
  @a_2
  @f_2
  @l_2
  abstract public MidaZoService bindBeRequest(
      @l_2 MidaZoRepositoryImpl implementation);

  @a_2
  @f_2
  @l_2
  abstract public VersionRepository bindFeRequest(
      @l_2 VersionRepositoryImpl implementation);

  /**
   * Last of the fourteen; a new pair goes in as another abstract method with the same annotations
   * and a single parameter.
   */
  @a_2
  @f_2
  @l_2
  abstract public YardsRepository bindHeRequest(
      @l_2 YardsRepositoryImplementation implementation);
}
