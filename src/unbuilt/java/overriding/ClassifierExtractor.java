/*
 * Declares one method that takes a TypeReference and returns a Classifier.
 */
package overriding;

import types.Classifier;
import types.TypeReference;

import contracts.l_2;
import contracts.m_2;

public interface ClassifierExtractor {
  @m_2
  Classifier extractClassifier(@l_2 TypeReference type);
}
