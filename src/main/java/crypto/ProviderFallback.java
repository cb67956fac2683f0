/*
 * Looks up a security engine object by trying named JCA providers, in a fixed order, through the
 * delegate and returning the first that succeeds. Mode 0 tries GmsCore_OpenSSL then AndroidOpenSSL
 * and then falls back to a null provider. Any other mode also tries Conscrypt and throws if none
 * succeeds.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProviderFallback implements InstanceProvider {
  public final ProviderCall delegate;
  public final int mode;

  public ProviderFallback(ProviderCall delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @Override
  public final Object getInstance(String algorithm) throws GeneralSecurityException {
    switch (mode) {
      case 0:
        // Tries the listed providers first, then the default one
        String[] availableProviders = new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> foundProviders = new ArrayList<>();
        // Providers that aren't installed are skipped, so the list may be empty; in mode 0 that
        // goes straight to the null-provider call.
        for (int i = 0; i < 2; i++) {
          String name = availableProviders[i];
          Provider provider = Security.getProvider(name);
          if (provider != null) {
            foundProviders.add(provider);
          }
        }
        Iterator<Provider> iterator = foundProviders.iterator();
        Exception lastException = null;
        while (iterator.hasNext()) {
          Provider provider = iterator.next();
          try {
            return this.delegate.createWith(algorithm, provider);
          } catch (Exception ex) {
            // Only the first failure is kept, but mode 0 never rethrows it: a failure of the
            // null-provider call propagates instead.
            if (lastException == null) {
              lastException = ex;
            }
          }
        }
        return this.delegate.createWith(algorithm, null);
      default:
        // Only the listed providers are accepted
        String[] availableProviders1 = new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> foundProviders1 = new ArrayList<>();
        // Unlike mode 0 there is no null-provider fallback, so an empty list reaches the throw
        // directly.
        for (int i = 0; i < 3; i++) {
          String name = availableProviders1[i];
          Provider provider = Security.getProvider(name);
          if (provider != null) {
            foundProviders1.add(provider);
          }
        }
        Exception e = null;
        for (Provider provider : foundProviders1) {
          try {
            return delegate.createWith(algorithm, provider);
          } catch (Exception ex) {
            if (e == null) {
              e = ex;
            }
          }
        }
        // e holds the first provider's exception, or null when none of the listed providers is
        // installed.
        throw new GeneralSecurityException("No good Provider found.", e);
    }
  }
}
