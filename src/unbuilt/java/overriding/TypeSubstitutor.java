/*
 * Declares one method that maps a TypeReference to another TypeReference.
 */
package overriding;

import types.TypeReference;

import contracts.l_2;
import contracts.m_2;

public interface TypeSubstitutor {
  @m_2
  TypeReference substitute(@l_2 TypeReference type);
}
