/*
 * Resolves one flag's value and caches it per config version. get and getValueForContext both
 * reach getValue with a PhenotypeContext for the application context. getValue asks the
 * ExperimentResolver for a VersionedConfig once, then recomputes only when that config's version
 * is above the cached one. computeValue uses a direct-config value when the shared ConfigReader is
 * available, otherwise the factory's per-package flag value, and falls back to the default when
 * neither gives one.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public final class PhenotypeFlag implements FlagValueSource {
    public static final int INITIAL_VERSION;
    private volatile Object cachedValue;
    /**
     * Starts at -1, so a config at version 0 is already newer and the first check in getValue
     * computes a value.
     */
    private volatile int cachedVersion = -1;
    private final Object defaultValue;
    private final boolean enabled;
    private volatile VersionedConfig packageCache;
    private SimpleMap packageCaches;
    private SimpleMap cachedValues;
    private SimpleMap cachedVersions;
    private static volatile LazyInitializer globalCache;
    private final String configPath;
    private final String flagName;
    private final ExperimentResolver versionProvider;

    static {
        INITIAL_VERSION = 0;
        globalCache = new LazyInitializer(VoidAction.ZERO);
    }

    public PhenotypeFlag(String configPath, String flagName, Object defaultValue, ExperimentResolver versionProvider, boolean enabled) {
        // Dereferences the default, so a null default fails here with NullPointerException rather
        // than later.
        defaultValue.getClass();
        this.configPath = configPath;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.versionProvider = versionProvider;
        this.enabled = true;
    }

    private final Object computeValue(PhenotypeContext phenotypeContext) {
        Object flagVal = null;

        PhenotypeContext.ensureInitialized();
        Context context = phenotypeContext.context;
        ConfigReader configReader = PhenotypeFlagFactory.configReader;
        // Double-checked creation of the shared ConfigReader: the unlocked read skips the lock
        // once a reader exists, and the second check under the class lock stops two threads from
        // each creating one.
        if (configReader == null) {
            synchronized (PhenotypeFlagFactory.class) {
                if (PhenotypeFlagFactory.configReader == null) {
                    PhenotypeFlagFactory.configReader = ConfigReaderFactory.create(context);
                }
                configReader = PhenotypeFlagFactory.configReader;
            }
        }

        String flagName = this.flagName;
        String configPath = this.configPath;
        ExperimentResolver versionProvider = this.versionProvider;
        // Value from the optional direct config, used while that config is available
        Object overrideValue = null;
        if (configReader.isAvailable()) {
            Uri uri = PhenotypeUris.build(configPath);
            String flagValue = ((VersionedConfig) configReader.getConfig()).lookup(uri, null, flagName);
            // A missing entry leaves overrideValue null. A rejected value is logged and also left
            // null: "abc" for a double flag throws NumberFormatException, a subclass of
            // IllegalArgumentException.
            if (flagValue != null) {
                try {
                    overrideValue = ((PhenotypeFlagFactory) versionProvider).stringConverter.transform(flagValue);
                } catch (IllegalArgumentException e) {
                    Log.e("PhenotypeCombinedFlags", "Invalid Phenotype flag value for flag ".concat(flagName), e);
                    overrideValue = null;
                } catch (IOException e2) {
                    Log.e("PhenotypeCombinedFlags", "Invalid Phenotype flag value for flag ".concat(flagName), e2);
                    overrideValue = null;
                }
            }
        }

        String resolvedPackage = PhenotypeUris.resolvePackage(phenotypeContext.context, configPath);
        // The resolver must be a PhenotypeFlagFactory, or these casts throw ClassCastException.
        PhenotypeFlagFactory factory = (PhenotypeFlagFactory) versionProvider;
        if (factory.directBootAware) {
            bpn.o("".equals(""), "DirectBoot aware package %s can not access account-scoped flags.", resolvedPackage);
        }
        OpenRoamingUtils.addCallbackSafely(((ListeningExecutor) phenotypeContext.executor()).submit(new DispatchRunnable((Object) phenotypeContext, (Object) resolvedPackage, 14, (short[]) null)));
        // Looks up flagName in the factory's flag map for the resolved package. A conversion
        // failure is logged and leaves flagVal null.
        Object obj = factory.flagsFor(phenotypeContext, resolvedPackage).get(flagName);
        if (obj != null) {
            try {
                flagVal = factory.valueConverter.transform(obj);
            } catch (ClassCastException e3) {
                Log.e("PhenotypeCombinedFlags", "Invalid Phenotype flag value for flag ".concat(flagName), e3);
            } catch (IOException e4) {
                Log.e("PhenotypeCombinedFlags", "Invalid Phenotype flag value for flag ".concat(flagName), e4);
            }
        }

        // The package value counts only when the direct config is unavailable. With the reader
        // available, no entry and true in the package map, the result is still the default.
        if (!configReader.isAvailable()) {
            overrideValue = flagVal;
        }

        return overrideValue != null ? overrideValue : this.defaultValue;
    }

    private final Object getValue(PhenotypeContext phenotypeContext) {
        if ("".equals("")) {
            int version = this.cachedVersion;
            Object cachedValue2 = this.cachedValue;
            // The fast path reads both volatile fields without the lock. It returns the cached
            // value only when the config is known, its version is not newer and a value exists.
            if (this.packageCache == null || version < this.packageCache.version() || cachedValue2 == null) {
                synchronized (this) {
                    if (this.packageCache == null) {
                        // resolveToken runs once per instance. Later calls only ask the same
                        // VersionedConfig for its current version.
                        this.packageCache = this.versionProvider.resolveToken(phenotypeContext, this.configPath);
                    }
                    if (this.cachedVersion < this.packageCache.version()) {
                        int newVersion = this.packageCache.version();
                        // The value is written before the version, so a reader that sees the new
                        // version on the unlocked path, which reads version first, also sees the
                        // new value.
                        this.cachedValue = computeValue(phenotypeContext);
                        this.cachedVersion = newVersion;
                    }
                    cachedValue2 = this.cachedValue;
                }
            }
            return cachedValue2;
        }

        Object cachedValue3;
        synchronized (this) {
            boolean unchanged = false;
            if (this.packageCaches == null) {
                bpn.l(this.cachedValues == null);
                bpn.l(this.cachedVersions == null);
                this.packageCaches = new SimpleMap();
                this.cachedValues = new SimpleMap();
                this.cachedVersions = new SimpleMap();
            }
            VersionedConfig config = (VersionedConfig) this.packageCaches.get("");
            if (config == null || config.version() > ((Integer) this.cachedVersions.getOrDefault("", -1)).intValue()) {
                VersionedConfig newConfig = this.versionProvider.resolveToken(phenotypeContext, this.configPath);
                VersionedConfig putResult = (VersionedConfig) this.packageCaches.put("", newConfig);
                if (putResult != null) {
                    if (putResult == newConfig) {
                        unchanged = true;
                    }
                } else {
                    unchanged = true;
                }
                bpn.m(unchanged, "PackageVersionCache object should not change in the life of the process.");
                this.cachedVersions.put("", Integer.valueOf(newConfig.version()));
                Object computeValue = computeValue(phenotypeContext);
                this.cachedValues.put("", computeValue);
                return computeValue;
            }
            cachedValue3 = this.cachedValues.get("");
            cachedValue3.getClass();
        }
        return cachedValue3;
    }

    @Override
    public final Object get() {
        // Marks ContextHolder initialized and creates the fallback context if it is absent, even
        // when the check below then fails.
        ContextHolder.initialized = true;
        if (ContextHolder.fallback == null) {
            ContextHolder.fallback = new FallbackContext();
        }
        Context appContext = PhenotypeContext.appContext;
        if (appContext == null) {
            // The holder is reset before the IllegalStateException is thrown.
            ContextHolder.reset();
            throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
        }
        return getValue(PhenotypeContext.forContext(appContext));
    }

    public final Object getValueForContext(Context ctx) {
        // Resolves ctx to its application context first. A null application context throws
        // NullPointerException at getClass.
        Context appContext = ctx.getApplicationContext();
        appContext.getClass();
        return getValue(PhenotypeContext.forContext(appContext));
    }
}
