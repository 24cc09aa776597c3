/*
 * Concrete subclass of api.ApiClient that adds no members.
 */
package app.service.internal;

public class DefaultApiCall extends api.ApiClient {
}
