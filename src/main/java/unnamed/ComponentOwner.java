/*
 * Gives a fragment a lifecycle, a saved-state registry, a ViewModel store and default ViewModel
 * creation extras. initialize creates the lifecycle registry and saved-state controller lazily.
 * Every getter except the extras one calls it first, so the initializer runnable runs on the first
 * such call. The ViewModel store is the one passed to the constructor and is returned unchanged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

final class ComponentOwner implements vf, yd, wp {
    private final Fragment fragment;
    private final ViewModelStore viewModelStore;
    private final Runnable initializer;
    public LifecycleRegistry lifecycleRegistry;
    public SavedStateRegistryController savedStateController;

    @Override
    public final ViewModelStore getViewModelStore() {
        initialize();

        ViewModelStore viewModelStore = this.viewModelStore;

        return viewModelStore;
    }

    final void initialize() {
        // The null check on the registry guards the whole setup, so later getter calls reuse the
        // first registry and controller.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            this.savedStateController = SavedStateRegistryController.create(this);
            // The controller is attached before the initializer runs, so the runnable finds both
            // the registry and the controller already set.
            this.savedStateController.performAttach();
            this.initializer.run();
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        initialize();

        Lifecycle lifecycle = this.lifecycleRegistry;

        return lifecycle;
    }

    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        Context applicationContext = fragment.requireContext().getApplicationContext();
        Application app;
        // Walk the wrapper chain until the Application is found
        while (true) {
            // A context that is not a ContextWrapper ends the walk with no Application. The extras
            // then omit the application key.
            if (!(applicationContext instanceof ContextWrapper)) {
                app = null;
                break;
            }
            if (applicationContext instanceof Application) {
                app = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper)applicationContext).getBaseContext();
        }

        MutableCreationExtras extras = new MutableCreationExtras();
        if (app != null) {
            extras.set(ApplicationKeys.APPLICATION_KEY, app);
        }

        // The fragment and this owner are always set, while the arguments bundle is added only
        // when the fragment has one.
        extras.set(wg.a, this.fragment);
        extras.set(wg.b, this);
        Bundle bundle = this.fragment.arguments;
        if (bundle != null) {
            extras.set(wg.c, bundle);
        }

        return extras;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        initialize();

        return this.savedStateController.savedStateRegistry;
    }

    public ComponentOwner(Fragment fragment, ViewModelStore viewModelStore, Runnable runnable) {
        this.lifecycleRegistry = null;
        this.savedStateController = null;
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.initializer = runnable;
    }
}
