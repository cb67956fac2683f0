package U6;

/**
 * What runs once ads may be requested, after the consent information is up to date or the
 * consent form is dismissed.
 */
public interface ConsentSuccessHandler {
    void onSuccess();
}
