package curve.routing;

/**
 * Settings read by the routing modules.
 */
final class ModuleSettings {
    /**
     * Always false; code that reads it takes its normal path.
     */
    static boolean cloverleafMask = false;

    private ModuleSettings() {
    }
}
