package app.widget3;

/**
 * What a purchase query says of the lifetime product: the store could not answer, the purchase is
 * still pending, it is owned, or it is not owned.
 */
public enum OwnershipState {
    UNAVAILABLE,
    PENDING,
    OWNED,
    NOT_OWNED
}
