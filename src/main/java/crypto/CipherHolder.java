/*
 * Builds one holder per JCA engine type, each wrapping a provider lookup strategy that is chosen
 * once at construction from the FIPS flag and the runtime vendor. Only the MessageDigest holder is
 * kept, as DEFAULT; the other six are created and discarded.
 */
package crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.EngineWrapper;

public final class CipherHolder {
  public static final CipherHolder DEFAULT;

  static {
    new CipherHolder(new EngineWrapper.TCipher()::getInstance);
    new CipherHolder(new EngineWrapper.TMac()::getInstance);
    new CipherHolder(new EngineWrapper.TSignature()::getInstance);
    DEFAULT = new CipherHolder(new EngineWrapper.TMessageDigest()::getInstance);
    new CipherHolder(new EngineWrapper.TKeyAgreement()::getInstance);
    new CipherHolder(new EngineWrapper.TKeyPairGenerator()::getInstance);
    new CipherHolder(new EngineWrapper.TKeyFactory()::getInstance);
  }

  /**
   * FIPS-only gives mode 1 (listed providers only), the Android runtime gives mode 0 (listed
   * providers, then the default), and any other JVM calls the delegate directly with a null
   * provider.
   */
  public final InstanceProvider provider;

  /**
   * The FIPS-only flag is checked before the vendor. Only on the Android runtime does mode 0
   * allow the null-provider fallback.
   */
  public CipherHolder(ProviderCall providerCall) {
    if (TinkFipsUtil.useOnlyFips()) {
      this.provider = new ProviderFallback(providerCall, 1);
    } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
      this.provider = new ProviderFallback(providerCall, 0);
    } else {
      this.provider = algorithm -> providerCall.createWith(algorithm, null);
    }
  }
}
