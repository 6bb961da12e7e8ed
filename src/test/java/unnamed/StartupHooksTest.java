/*
 * Builds the startup wiring by hand from provider sets and maps, then checks it through events
 * that lambdas append to local lists, so the assertions compare exact sequences. The first test
 * runs the phase-keyed tasks and fires the default uncaught-exception handler; the second runs one
 * provided task under three gates. The process-wide default handler is replaced and then restored
 * in finally, so later tests see the original one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * The startup tasks the component hands the application, keyed by phase: the exception hooks are
 * installed before the startup listeners run, and an uncaught exception reaches each hook and then
 * the handler that was there before.
 */
public class StartupHooksTest {
  @Test
  public void hooksAreInstalledBeforeListenersAndChainToThePreviousHandler() {
    List<String> events = new ArrayList<>();
    Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    // This recording handler is the one in place before the hooks are installed, so the installed
    // hook must pass the error on to it to produce the last event, "previous boom".
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> events.add("previous " + error.getMessage()));
    try {
      ProviderSetBuilder hooks = new ProviderSetBuilder(1, 0);
      hooks.addProvider(new FieldProviderHolder((Thread.UncaughtExceptionHandler) (thread, error) -> events.add("hook " + error.getMessage())));
      // A LinkedHashMap keeps Listener ahead of Library, so the registry gets the named providers
      // in insertion order.
      Map<Object, ProviderHolder> named = new LinkedHashMap<>();
      named.put("Listener", new FieldProviderHolder((Runnable) () -> events.add("listener, handler installed: " + (Thread.getDefaultUncaughtExceptionHandler() != null))));
      named.put("Library", new FieldProviderHolder(new LibraryBinding(this, 0)));
      ProviderMapBuilder keyed = new ProviderMapBuilder(null);
      keyed.putKeyed(StartupHookKey.STARTUP_LISTENERS, new FieldProviderHolder(new KeyedRegistry(null, new NamedProviderMap(named).delegate, Map.of())));
      keyed.putKeyed(StartupHookKey.UNCAUGHT_EXCEPTION_HANDLER, new FieldProviderHolder(new DeferredEnvironment(hooks.build(), new TimeSource())));
      BindingMapHolder config = new BindingMapHolder(AbsentOptional.INSTANCE, new KeyedProviderMap(keyed.entries).get());

      assertTrue(config.requireMainThread);
      // Phases run in enum declaration order, and every key needs a Runnable in the task map, or
      // the cast or the call throws.
      for (StartupHookKey phase : StartupHookKey.values()) {
        ((Runnable) config.tasks.get(phase)).run();
      }
      // Calls the handler directly on this thread, so the whole chain has run before the assertion
      // below.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

      assertEquals(List.of("listener, handler installed: true", "hook boom", "previous boom"), events);
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(original);
    }
  }

  @Test
  public void metricServicesStartOnlyWhenTheGateHoldsTrue() {
    List<String> started = new ArrayList<>();
    Capture capture = new Capture() {
      @Override
      public void capture() {
        started.add("capture");
      }
    };
    ProviderSetBuilder services = new ProviderSetBuilder(2, 0);
    services.addProvider(new FieldProviderHolder(capture));
    services.addProvider(new FieldProviderHolder(new LibraryBinding(this, 1)));
    ProviderHolder set = services.build();

    new ProvidedTask(ActivityGate.of(new LibraryBinding(this, 2)), set, null).run();
    new ProvidedTask(AbsentOptional.INSTANCE, set, null).run();
    assertEquals(List.of(), started);
    new ProvidedTask(ActivityGate.of(true), set, null).run();
    assertEquals(List.of("capture"), started);
  }
}
