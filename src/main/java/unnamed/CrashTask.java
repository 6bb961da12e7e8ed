/*
 * Base for crash work units; subclasses put their action in execute.
 */
package unnamed;

public abstract class CrashTask {
    public abstract void execute();
}
