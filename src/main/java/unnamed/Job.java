/*
 * Job hands three fixed values to the BaseJob constructor.
 */
package unnamed;

public final class Job extends BaseJob {
   public Job(int id) {
      super(-2032180703, 2065731759, 2131492878);
   }

   @Override
   public final void execute() {
   }
}
