package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

final class FragmentTransitionCallback extends BackCallback
{
    final FragmentRegistry fragmentManager;
    
    public FragmentTransitionCallback(final FragmentRegistry fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public final void onCancelled() {
        if (FragmentRegistry.isLoggingEnabled(3)) {
            Objects.toString(this.fragmentManager);
        }
        final FragmentRegistry fragmentManager = this.fragmentManager;
        if (FragmentRegistry.isLoggingEnabled(3)) {
            Objects.toString(fragmentManager.pendingRecord);
        }
        final PendingRecord record = fragmentManager.pendingRecord;
        if (record != null) {
            record.active = false;
            record.revert();
            final PendingRecord current = fragmentManager.pendingRecord;
            final ManagerTask task = new ManagerTask(fragmentManager, 2);
            final ArrayList actions = current.commitActions;
            ArrayList list;
            if (actions == null) {
                list = new ArrayList();
                current.commitActions = list;
            }
            else {
                list = actions;
            }
            list.add(task);
            fragmentManager.pendingRecord.commit();
            fragmentManager.inBackTransition = true;
            fragmentManager.executePending(true);
            fragmentManager.completeBackTransition();
            fragmentManager.inBackTransition = false;
            fragmentManager.pendingRecord = null;
        }
    }
    
    @Override
    public final void onPressed() {
        if (FragmentRegistry.isLoggingEnabled(3)) {
            Objects.toString(this.fragmentManager);
        }
        this.fragmentManager.handleBackPressed();
    }
    
    @Override
    public final void onProgressed(final BackProgressEvent event) {
        if (FragmentRegistry.isLoggingEnabled(2)) {
            Objects.toString(this.fragmentManager);
        }
        final FragmentRegistry fragmentManager = this.fragmentManager;
        final PendingRecord record = fragmentManager.pendingRecord;
        if (record != null) {
            for (final ListenerSet listenerSet : (Set<ListenerSet>) fragmentManager.collectListenerSets(new ArrayList(Collections.singletonList(record)), 0, 1)) {
                if (FragmentRegistry.isLoggingEnabled(2)) {
                    final float progress = event.progress;
                }
                final ArrayList list = new ArrayList();
                for (final ListenerEvent listenerEvent : (Iterable<ListenerEvent>) listenerSet.events) {
                    CollectionUtils.addAll(list, listenerEvent.effects);
                }
                final List effects = CollectionUtils.toList(CollectionUtils.distinct(list));
                for (int size2 = effects.size(), i = 0; i < size2; ++i) {
                    final Effect operation = (Effect) effects.get(i);
                    final ViewGroup container = listenerSet.container;
                    operation.onProgress(event);
                }
            }
            final List listeners = this.fragmentManager.backStackListeners;
            for (int size3 = listeners.size(), k = 0; k < size3; ++k) {
                ((TransitionListener)listeners.get(k)).onBackProgressed();
            }
        }
    }
    
    @Override
    public final void onStarted() {
        if (FragmentRegistry.isLoggingEnabled(3)) {
            Objects.toString(this.fragmentManager);
        }
        this.fragmentManager.prepareBackTransition();
        final FragmentRegistry fragmentManager = this.fragmentManager;
        fragmentManager.enqueueAction(new BackStartAction(fragmentManager), false);
    }
}
