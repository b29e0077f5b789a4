/*
 * Builds a dependency graph in the constructor and exposes five providers: executor, context,
 * session, job config and manager. The context is wrapped as a fixed instance, and shared
 * factories come from Holder.INSTANCE fields. Every exposed provider except context is wrapped in
 * ScopedProvider unless it already is one. Later factories take earlier ones as inputs, so the
 * statements must run in this order: executor and context first, then session, then config, and
 * finally the manager chain.
 */
package app.di;

import aggregate.AggregateFactory;

import android.content.Context;

import composite.CompositeFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

import jobs.AppInfoFactory;
import jobs.JobConfig;
import jobs.JobFactory;
import jobs.SettingsFactory;

import pairing.PairedFactory;

import provider.ValueProvider;

import app.di2.InstanceProvider;
import app.di2.ScopedProvider;

import session.ApplicationStateFactory;
import session.SessionsConfigurationFactory;

import switching.SwitchingFactory;

import wrappers.ProviderWrapper;

public final class ServiceComponent extends BaseComponent {
    public ValueProvider<ComponentManager> managerProvider;
    public ValueProvider sessionProvider;
    public ValueProvider<JobConfig> configProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider<Executor> executorProvider;

    public ServiceComponent(Context context, ComponentBuilder builder) {
        ValueProvider executorFactory = SingleThreadExecutorProvider.Holder.INSTANCE;
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // The instanceof check wraps the provider only when it is not already a ScopedProvider;
        // the same pattern repeats for session, config and manager.
        this.executorProvider = !(executorFactory instanceof ScopedProvider) ? new ScopedProvider<>(executorFactory) : executorFactory;
        // A null context fails here with NullPointerException, before any provider other than the
        // executor is built.
        Objects.requireNonNull(context, "instance cannot be null");
        InstanceProvider instanceProvider = new InstanceProvider<>(context);
        this.contextProvider = instanceProvider;
        SessionsConfigurationFactory sessionsConfigurationFactoryFactoryProvider = SessionsConfigurationFactory.Holder.INSTANCE;
        ApplicationStateFactory applicationStateProvider = ApplicationStateFactory.Holder.INSTANCE;
        CompositeFactory sessionsConfigurationFactoryProvider = new CompositeFactory(instanceProvider, sessionsConfigurationFactoryFactoryProvider, applicationStateProvider, 0);
        ValueProvider sessionFactory = new PairedFactory(instanceProvider, sessionsConfigurationFactoryProvider);
        this.sessionProvider = !(sessionFactory instanceof ScopedProvider) ? new ScopedProvider<>(sessionFactory) : sessionFactory;

        JobFactory jobFactoryProvider = JobFactory.Holder.INSTANCE;
        AppInfoFactory appInfoProvider = AppInfoFactory.Holder.INSTANCE;
        CompositeFactory composedSettingsProvider = new CompositeFactory(this.contextProvider, jobFactoryProvider, appInfoProvider, 1);
        SettingsFactory settingsProvider = SettingsFactory.Holder.INSTANCE;
        // configFactory is reassigned to its scoped form before any further use, so every later
        // factory shares the scoped config provider rather than the raw SwitchingFactory.
        ValueProvider configFactory = new SwitchingFactory(sessionsConfigurationFactoryFactoryProvider, applicationStateProvider, settingsProvider, composedSettingsProvider, 2);
        if (!(configFactory instanceof ScopedProvider)) {
            configFactory = new ScopedProvider<>(configFactory);
        }
        this.configProvider = configFactory;

        ProviderWrapper wrappedProvider = new ProviderWrapper(sessionsConfigurationFactoryFactoryProvider);
        SwitchingFactory contextSwitchingFactory = new SwitchingFactory(this.contextProvider, configFactory, wrappedProvider, applicationStateProvider, 0);
        // configFactory fills two separate parameters here, and twice more in the aggregate and
        // executor switching factories, always as the same scoped instance.
        DependencyFactory executorDependencyFactory = new DependencyFactory(this.executorProvider, this.sessionProvider, contextSwitchingFactory, configFactory, configFactory, 1);
        AggregateFactory aggregateFactory = new AggregateFactory(this.contextProvider, this.sessionProvider, configFactory, contextSwitchingFactory, this.executorProvider, configFactory, sessionsConfigurationFactoryFactoryProvider, 0);
        SwitchingFactory executorSwitchingFactory = new SwitchingFactory(this.executorProvider, configFactory, contextSwitchingFactory, configFactory, 1);
        // The manager sits at the top of the graph: it depends on executorDependencyFactory,
        // aggregateFactory and executorSwitchingFactory, which read the executor, session, context
        // and config providers.
        ValueProvider managerFactory = new DependencyFactory(sessionsConfigurationFactoryFactoryProvider, applicationStateProvider, executorDependencyFactory, aggregateFactory, executorSwitchingFactory, 0);
        this.managerProvider = !(managerFactory instanceof ScopedProvider) ? new ScopedProvider<>(managerFactory) : managerFactory;
    }
}
