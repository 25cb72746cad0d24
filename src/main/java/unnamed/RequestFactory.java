/*
 * Single operation: build a RequestCall from a target, spec and scope.
 */
package unnamed;

public interface RequestFactory {

    RequestCall createRequest(RequestTarget target, RequestSpec spec, RequestScope scope);
}
