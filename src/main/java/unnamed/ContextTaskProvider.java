/*
 * Creates a new opt-in client from the holder's context on every get(); AccmReportManager asks it
 * for the user's opt-in state.
 */
package unnamed;

public final class ContextTaskProvider implements BindingFactory {

  private final ProviderHolder delegate;

  public ContextTaskProvider(ProviderHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final OptInClient get() {
    return OptInClients.create(((ContextProvider) delegate).get());
  }
}
