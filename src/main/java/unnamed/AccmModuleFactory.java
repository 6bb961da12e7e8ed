/*
 * Builds one of many dependency-graph objects on demand, choosing which by the providerId fixed at
 * construction. get() reads its inputs from the two ProviderHolder references and casts each one
 * to the provider type the chosen case expects, so a factory only works when its holders match its
 * id. Case 0 makes the service client from a channel and a header interceptor, and case 1 expects
 * primary to yield such a client, which it wraps into a data manager. Many cases end with
 * getClass(), so a null result fails at once with a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AccmModuleFactory implements BindingFactory {
  private final ProviderHolder primary;
  private final ProviderHolder secondary;
  private final int providerId;

  /**
   * Stores the holders in the given order; the four-argument constructor below takes them the
   * other way round.
   */
  public AccmModuleFactory(ProviderHolder primary, ProviderHolder secondary, int providerId) {
    this.providerId = providerId;
    this.primary = primary;
    this.secondary = secondary;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    // Each case casts the holders to the types it needs, so a holder of the wrong kind shows up as
    // a ClassCastException here rather than at construction.
    switch (providerId) {
      case 0:
        {
          RpcChannel channel = ((ChannelProvider) primary).get();
          CallInterceptor interceptor = ((HeadersProvider) secondary).get();
          return new AccmServiceClient(channel, interceptor);
        }
      case 1:
        {
          Context context = ((ContextProvider) secondary).get();
          Object client = primary.get();
          return new AccmDataManager(context, (AccmServiceClient) client);
        }
      case 2:
        {
          Context context = ((ContextProvider) primary).get();
          // The preferences come from transforming the stored value with a ContextFunction built
          // from the context and the constant 2, then unwrapping the result.
          SharedPreferences preferences =
              (SharedPreferences)
                          ((PreferencesStoreProvider) secondary)
                              .get()
                              .transform(new ContextFunction(context, 2))
                      .get();
          preferences.getClass();
          return preferences;
        }
      case 3:
        {
          ExecutorConfig config = (ExecutorConfig) secondary.get();
          SharedState sharedState = ((SharedStateFactory) primary).get();
          int poolSize = config.poolSize();
          // Core size and maximum size are both poolSize, so the pool never grows past that many
          // threads; rejected tasks go to NoOpRejectionHandler.
          ScheduledThreadPoolExecutor executor =
              new ScheduledThreadPoolExecutor(
                  poolSize, new NamedThreadFactory(config.threadName()), new NoOpRejectionHandler());
          executor.setMaximumPoolSize(poolSize);
          ListeningExecutor listeningExecutor = FutureUtils.listeningDecorator(executor);
          // When the shared state carries a delegate, the override's executor is returned in place
          // of the one just built.
          Object executorOverride = sharedState.delegate;
          if (executorOverride != null) {
            listeningExecutor = ((ExecutorOverride) executorOverride).executor();
          }
          listeningExecutor.getClass();
          return listeningExecutor;
        }
      case 4:
        {
          TimeSource environment = (TimeSource) primary.get();
          return new EnvironmentBinding(environment, secondary);
        }
      case 5:
        {
          Context context = ((ContextProvider) primary).get();
          SharedState parent = (SharedState) secondary.get();
          return new SharedState(context, parent);
        }
      case 6:
        {
          ImmutableSet contributions;
          // primary is only asked for its contribution when the gate reports presence; otherwise
          // the empty set is returned and the contribution is never created.
          if (((ActivityGate) ((FieldProviderHolder) secondary).instance).isPresent()) {
            Contribution contribution = (Contribution) primary.get();
            contributions = ImmutableSet.of(contribution);
          } else {
            contributions = RegularImmutableSet.EMPTY;
          }
          contributions.getClass();
          return contributions;
        }
      case 7:
        {
          ImmutableSet contributions;
          // Gives the same result as case 6, with the branches in reverse order.
          if (!((ActivityGate) ((FieldProviderHolder) secondary).instance).isPresent()) {
            contributions = RegularImmutableSet.EMPTY;
          } else {
            Contribution contribution = (Contribution) primary.get();
            contributions = ImmutableSet.of(contribution);
          }
          contributions.getClass();
          return contributions;
        }
      case 8:
        {
          // Cases 8, 9, 12, 13 and 14 leave set building to Helpers.presentSet, passing either the
          // wrapped optional or the gate together with primary.
          Set set = Helpers.presentSet(((OptionalProvider) secondary).getWrapped(), primary);
          set.getClass();
          return set;
        }
      case 9:
        {
          Set set =
              Helpers.presentSet(
                  (ActivityGate) ((FieldProviderHolder) secondary).instance, primary);
          set.getClass();
          return set;
        }
      case 10:
        {
          ImmutableSet contributions;
          // Same presence check as case 6.
          if (((ActivityGate) ((FieldProviderHolder) secondary).instance).isPresent()) {
            Contribution contribution = (Contribution) primary.get();
            contributions = ImmutableSet.of(contribution);
          } else {
            contributions = RegularImmutableSet.EMPTY;
          }
          contributions.getClass();
          return contributions;
        }
      case 11:
        // Wraps primary without calling get() on it.
        return new ProviderWrapper(primary);
      case 12:
        {
          Set set =
              Helpers.presentSet(
                  (ActivityGate) ((FieldProviderHolder) secondary).instance, primary);
          set.getClass();
          return set;
        }
      case 13:
        {
          Set set = Helpers.presentSet(((OptionalProvider) secondary).getWrapped(), primary);
          set.getClass();
          return set;
        }
      case 14:
        {
          Set set =
              Helpers.presentSet(
                  (ActivityGate) ((FieldProviderHolder) secondary).instance, primary);
          set.getClass();
          return set;
        }
      case 15:
        {
          // The injected Random is handed to the gate's or(), and whatever that returns becomes
          // the RandomSource's generator.
          ActivityGate randomOverride =
              (ActivityGate) ((FieldProviderHolder) secondary).instance;
          Random random = (Random) primary.get();
          return new RandomSource((Random) randomOverride.or(random));
        }
      case 16:
        {
          TimeSource environment = (TimeSource) primary.get();
          ActivityGate gate = (ActivityGate) ((FieldProviderHolder) secondary).instance;
          return new EnvironmentRegistry(environment, gate);
        }
      case 17:
        {
          // Here primary is the field holder and secondary supplies the map, the reverse of the
          // other gate cases.
          ActivityGate gate = (ActivityGate) ((FieldProviderHolder) primary).instance;
          Map map = ((MapProvider) secondary).get();
          return new BindingMapHolder(gate, map);
        }
      // Reached for every id outside 0 to 17, negatives included.
      default:
        {
          TimeSource environment = (TimeSource) primary.get();
          return new DeferredEnvironment(secondary, environment);
        }
    }
  }

  /**
   * Takes secondary before primary, the reverse of the three-argument constructor; the byte array
   * is ignored.
   */
  public AccmModuleFactory(
      ProviderHolder secondary, ProviderHolder primary, int providerId, byte[] unused) {
    this.providerId = providerId;
    this.secondary = secondary;
    this.primary = primary;
  }
}
