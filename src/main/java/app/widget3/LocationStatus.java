package app.widget3;

/** Why a place search found nothing; NONE when it found places. */
public enum LocationStatus {
    NONE,
    NO_MATCH,
    NETWORK,
    SERVICE
}
