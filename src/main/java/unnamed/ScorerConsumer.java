/*
 * A Consumer whose behavior is fixed by caseId at construction. A nonzero caseId appends the
 * value, a ScorerComponent, to the target StringBuilder as "{package, class}". Case 0 treats the
 * value as a boxed Integer timeout and stops the target WifiScorerService's scorer with a timeout
 * reason, unless the value is 3000.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.util.function.Consumer;


public final class ScorerConsumer
  implements Consumer
{
  private final int caseId;
  public final Object target;
  
  public ScorerConsumer(Object target, int caseId)
  {
    this.caseId = caseId;
    this.target = target;
  }
  
  @Override
  public final void accept(Object value)
  {
    if (caseId != 0)
    {
      ScorerComponent component = (ScorerComponent) value;
      ((StringBuilder) target).append("{").append(component.packageName).append(", ").append(component.className).append("}");
      return;
    }
    long timeout = ((Integer) value).intValue();
    // Only the value 3000 is ignored. For example, 5000 stops the scorer with a WifiScorerInfo
    // built from 5000.
    if (timeout != 3000L)
    {
      int reason = ScorerReason.SCORER_TIMEOUT;
      WifiScorerService service = (WifiScorerService) target;
      service.scheduler.stopScorer(reason, WifiScorerInfo.create(service.context, timeout));
    }
  }
  
  /**
   * Both branches delegate to the default Consumer.andThen.
   */
  public final Consumer andThen(Consumer consumer)
  {
    if (caseId != 0) {
      return Consumer.super.andThen(consumer);
    }
    return Consumer.super.andThen(consumer);
  }
}
