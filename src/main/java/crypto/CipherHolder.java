package crypto;

import H4.i_2;

import g3.j;

import widget.weather.e_2;

public final class CipherHolder {
  public static final CipherHolder DEFAULT;

  static {
    new CipherHolder(new e_2(16));
    new CipherHolder(new i_2(18));
    new CipherHolder(new e_2(18));
    DEFAULT = new CipherHolder(new v6.d_2(18));
    new CipherHolder(new i_2(17));
    new CipherHolder(new e_2(17));
    new CipherHolder(new v6.d_2(17));
  }

  public final InstanceProvider provider;

  /**
   * The flag at Q5.a_2.a is checked before the vendor. Only on the Android runtime does mode 0
   * allow the null-provider fallback.
   */
  public CipherHolder(ProviderCall providerCall) {
    if (Q5.a_2.a.get()) {
      this.provider = new ProviderFallback(providerCall, 1);
    } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
      this.provider = new ProviderFallback(providerCall, 0);
    } else {
      this.provider = new j(24, providerCall);
    }
  }
}
