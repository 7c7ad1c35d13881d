package unnamed;

/** An activity that can request permissions for modules. */
public interface PermissionActivity {
}
