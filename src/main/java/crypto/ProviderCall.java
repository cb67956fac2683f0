package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Builds an object for the algorithm with the given provider. ProviderFallback may pass null here.
 */
public interface ProviderCall {
  Object createWith(String algorithm, Provider provider) throws GeneralSecurityException;
}
