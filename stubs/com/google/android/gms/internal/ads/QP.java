package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;

/**
 * Stand-in for the ad SDK's (not served) loudness listener of its bundled media player: keeps the
 * codec parameters the platform proposes.
 */
public final class QP implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
