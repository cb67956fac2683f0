package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Builds an object with the given provider. ProviderFallback may pass null here.
 */
public interface ProviderCall {
  Object createWith(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
