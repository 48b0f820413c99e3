/*
 * Unchecked exception with a public message field, distinct from the detail message that
 * getMessage() returns.
 */
package app.network;

public class ApiException extends RuntimeException {
    public String message;
}
