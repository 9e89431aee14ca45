/*
 * Declares a check that sorts a sub Type and a super Type, plus an optional Classifier, into one
 * of three OverridabilityResult values. It also declares an accessor for one of three ResultFilter
 * settings.
 */
package overriding;

import types.Classifier;
import types.Type;

import contracts.l_2;
import contracts.m_2;

public interface OverrideChecker {

  enum OverridabilityResult {
    OVERRIDABLE,
    INCOMPATIBLE,
    UNKNOWN
  }

  enum ResultFilter {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH
  }

  @l_2
  OverridabilityResult checkOverridability(@l_2 Type subType, @l_2 Type superType, @m_2 Classifier typeParamClassifier);

  @l_2
  ResultFilter getResultFilter();
}
