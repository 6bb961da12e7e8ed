// Stand-in for the base class of Job, from a library no file names: built from three ids, runs execute().
package unnamed;

public abstract class BaseJob {
  protected BaseJob(int first, int second, int third) {}

  public abstract void execute();
}
