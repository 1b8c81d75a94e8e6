// Stand-in for the PermissionsDispatcher runtime (permissions.dispatcher), which no registry serves
// for the support library: marks what the checked-in *PermissionsDispatcher classes were made from.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
