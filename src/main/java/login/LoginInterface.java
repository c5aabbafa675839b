package login;

/**
 * Marks the screens and helpers that take part in the Taobao sign-in.
 */
public interface LoginInterface {
}
