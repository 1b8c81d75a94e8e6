// Stand-in for the PermissionsDispatcher runtime (permissions.dispatcher), which no registry serves
// for the support library: the choice a rationale dialog hands back.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
