package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * Elliptic-curve helpers. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public final class aG {
    private aG() {
    }

    /** The NIST curves P-256, P-384 and P-521 (not carried by the stand-in). */
    public static final ECParameterSpec a = null;
    public static final ECParameterSpec b = null;
    public static final ECParameterSpec c = null;

    public static boolean b(ECParameterSpec x, ECParameterSpec y) {
        return x != null && x.equals(y);
    }

    /** Checks that a point lies on the curve. */
    public static void a(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        throw new GeneralSecurityException("ad SDK not present");
    }

    /** The field modulus of a prime curve. */
    public static BigInteger c(EllipticCurve curve) {
        return ((ECFieldFp) curve.getField()).getP();
    }

    /** A point in Jacobian coordinates. */
    public static Jacobian d(ECPoint point, BigInteger modulus) {
        return point.equals(ECPoint.POINT_INFINITY)
                ? new Jacobian(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)
                : new Jacobian(point.getAffineX(), point.getAffineY(), BigInteger.ONE);
    }

    /** Doubling. */
    public static Jacobian e(Jacobian p, BigInteger a, BigInteger modulus) {
        throw new UnsupportedOperationException("ad SDK not present");
    }

    /** Addition. */
    public static Jacobian f(Jacobian p, Jacobian q, BigInteger a, BigInteger modulus) {
        throw new UnsupportedOperationException("ad SDK not present");
    }

    public static final class Jacobian {
        public final BigInteger a;
        public final BigInteger b;
        public final BigInteger c;

        public Jacobian(BigInteger x, BigInteger y, BigInteger z) {
            a = x;
            b = y;
            c = z;
        }
    }
}
