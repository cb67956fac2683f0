/*
 * Single-method lookup that returns an engine object for an algorithm name or throws.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface InstanceProvider {
  Object getInstance(String algorithm) throws GeneralSecurityException;
}
