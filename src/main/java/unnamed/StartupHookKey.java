package unnamed;

/** The startup phases the application runs its startup tasks in, in this order. */
public enum StartupHookKey {
    UNCAUGHT_EXCEPTION_HANDLER,
    STARTUP_LISTENERS,
}
