/*
 * Holds the signing material for one package as an immutable value with field-by-field equality.
 * Only packageName is checked for null on construction; the other four fields may be null.
 */
package com.cyvinix.one4widgets.studio;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** A package's signing key and certificate, together with its sealed version and sealed digest. */
public final class StudioSigningIdentity {

    public final String packageName;

    public final PrivateKey privateKey;

    public final X509Certificate certificate;

    public final int sealedVersion;

    public final String sealedDigest;

    public StudioSigningIdentity(String str, PrivateKey privateKey, X509Certificate x509Certificate, int i, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "packageName");
        this.packageName = str;
        this.privateKey = privateKey;
        this.certificate = x509Certificate;
        this.sealedVersion = i;
        this.sealedDigest = str2;
    }

    /**
     * Compares all five fields in declaration order. It uses areEqual, so a null field equals only
     * null, and compares sealedVersion as a plain int.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioSigningIdentity)) {
            return false;
        }
        StudioSigningIdentity studioSigningIdentity = (StudioSigningIdentity) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, studioSigningIdentity.packageName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.privateKey, studioSigningIdentity.privateKey)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.certificate, studioSigningIdentity.certificate)) {
            return false;
        }
        if (this.sealedVersion != studioSigningIdentity.sealedVersion) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sealedDigest, studioSigningIdentity.sealedDigest);
    }

    /**
     * Folds the packageName, privateKey and certificate hashes together, multiplying by 31 at each
     * step, passes that with sealedVersion to v.j.b and adds the sealedDigest hash. It calls
     * hashCode on privateKey, certificate and sealedDigest directly, so all three must be non-null
     * here.
     */
    public final int hashCode() {
        return this.sealedDigest.hashCode() + v.j.b(this.sealedVersion, (this.certificate.hashCode() + ((this.privateKey.hashCode() + (this.packageName.hashCode() * 31)) * 31)) * 31, 31);
    }

    /**
     * The key and certificate appear through their own toString, so what is printed for them
     * depends on the implementation behind each.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("StudioSigningIdentity(packageName=");
        sb.append(this.packageName);
        sb.append(", privateKey=");
        sb.append(this.privateKey);
        sb.append(", certificate=");
        sb.append(this.certificate);
        sb.append(", sealedVersion=");
        sb.append(this.sealedVersion);
        sb.append(", sealedDigest=");
        return k1.OutlinedSnippets.endToString(sb, this.sealedDigest, ")");
    }
}
