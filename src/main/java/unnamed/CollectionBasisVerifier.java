/*
 * Runs a one-time setup for the process from the request's context, then, unless sync is disabled,
 * asks a flag client to fetch the COLLECTION_BASIS_VERIFIER flag for the calling package. When
 * PhenotypeFlags reports enabled, that fetch is gated on the package passing a signing-certificate
 * check. The check goes through a remote service query when the service supports it, and through
 * the local package manager otherwise. A package that passed once is remembered in the verifier's
 * verifiedPackage. The static initialized flag, guarded by LOCK, limits the work to the first call
 * that gets through the lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class CollectionBasisVerifier {
    /**
     * The only flag name handed to ConfigurationUpdate in updateFlags.
     */
    private static final String[] FLAG_NAMES;
    private static final Object LOCK;

    public static final int NONE = 0;

    /**
     * Checked once outside LOCK and again inside it, so a caller that raced past the first check
     * still does nothing once another thread has finished.
     */
    private static boolean initialized;

    static {
        FLAG_NAMES = new String[] { "COLLECTION_BASIS_VERIFIER" };
        initialized = false;
        LOCK = new Object();
    }

    /**
     * Uses the request only for its context and for ExecutorProvider. The versionProvider is only
     * forwarded to updateFlags.
     */
    public static void verify(ConsentRequest request, BackendBuilder versionProvider) {
        Context context = request.context;

        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    // Set before any of the work below, so a failed certificate check or an
                    // exception later in this block still leaves it true, and later calls return
                    // at once.
                    initialized = true;

                    ConfigInitializer.initialize(context);

                    ModuleInit.initialize(context);

                    // With sync disabled, nothing further happens: no certificate check and no
                    // flag fetch.
                    if (!DeviceUtils.isSyncDisabled(context)) {
                        // When the flags are not enabled, the certificate check is skipped
                        // entirely and control goes straight to updateFlags.
                        if (PhenotypeFlags.INSTANCE.get().isEnabled()) {
                            // Flags are only synced for packages signed with a Google certificate.
                            SignatureVerifier verifier = SignatureVerifier.getInstance(context);
                            String packageName = context.getPackageName();
                            Set knownPackages = SignatureVerifier.knownPackages;
                            VerificationResult result;

                            // A null package name fails at once with "null pkg" and is never
                            // cached.
                            if (packageName == null) {
                                result = VerificationResult.failed("null pkg");
                            } else if (packageName.equals(verifier.verifiedPackage)) {
                                result = VerificationResult.SUCCESS;
                            } else {
                                boolean remoteQuerySupported = false;
                                // allowThreadDiskReads returns the previous policy, and the
                                // finally block restores it, so disk reads are only permitted
                                // while the service is probed.
                                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                                try {
                                    CertificateChecker.ensureInitialized();
                                    // Decides between the remote and local paths. A
                                    // ModuleLoadException or RemoteException leaves this false,
                                    // which sends the check down the local package-manager path.
                                    remoteQuerySupported = CertificateChecker.service.supportsPackageQuery();
                                } catch (ModuleLoadException | RemoteException e) {
                                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                                } finally {
                                    StrictMode.setThreadPolicy(policy);
                                }

                                if (remoteQuerySupported) {
                                    // The lenient setting comes from the verifier's context and is
                                    // passed into the remote query.
                                    boolean lenient = CertificatePolicy.isLenient(verifier.context);
                                    StrictMode.ThreadPolicy remotePolicy = StrictMode.allowThreadDiskReads();
                                    // Each break remoteCheck leaves with result already set and
                                    // skips the query. The finally clause still runs, so the
                                    // thread policy is restored on every exit.
                                    remoteCheck:
                                    try {
                                        Preconditions.checkNotNull(CertificateChecker.context);
                                        try {
                                            CertificateChecker.ensureInitialized();
                                        } catch (ModuleLoadException e) {
                                            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                                            result = VerificationResult.failedWithCause(
                                                    "module init: ".concat(String.valueOf(e.getMessage())), e);
                                            break remoteCheck;
                                        }

                                        // The query carries the package name, the lenient setting
                                        // and the wrapped context binder. The remaining boolean
                                        // arguments are passed as fixed values.
                                        PackageQuery query = new PackageQuery(packageName, lenient, false,
                                                (IBinder) BinderWrapper.wrap(CertificateChecker.context), false, true);
                                        PackageQueryResult queryResult;
                                        try {
                                            queryResult = CertificateChecker.service.queryPackage(query);
                                        } catch (RemoteException e) {
                                            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                                            result = VerificationResult.failedWithCause("module call", e);
                                            break remoteCheck;
                                        }

                                        // On success, the result is valid with no message. On
                                        // failure, the service's errorMessage is used, or "error
                                        // checking package certificate" when that message is null.
                                        if (queryResult.success) {
                                            queryResult.statusDetail();
                                            result = new VerificationResult(true, null);
                                        } else {
                                            String errorMessage = queryResult.errorMessage;
                                            if (queryResult.statusCode() == 4) {
                                                new PackageManager.NameNotFoundException();
                                            }
                                            String message = errorMessage == null
                                                    ? "error checking package certificate" : errorMessage;
                                            queryResult.statusDetail();
                                            queryResult.statusCode();
                                            result = new VerificationResult(false, message);
                                        }
                                    } finally {
                                        StrictMode.setThreadPolicy(remotePolicy);
                                    }
                                } else {
                                    // The local path reads the package's signatures with the
                                    // GET_SIGNATURES flag. An unknown package yields a failure
                                    // such as "no pkg com.example.app".
                                    localCheck:
                                    {
                                        PackageInfo packageInfo;
                                        try {
                                            // 64 = PackageManager.GET_SIGNATURES
                                            packageInfo = verifier.context.getPackageManager().getPackageInfo(packageName, 64);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            result = VerificationResult.failedWithCause("no pkg ".concat(packageName), e);
                                            break localCheck;
                                        }

                                        boolean lenient = CertificatePolicy.isLenient(verifier.context);
                                        if (packageInfo == null) {
                                            result = VerificationResult.failed("null pkg");
                                        } else if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
                                            CertificateBytes certificate = new CertificateBytes(packageInfo.signatures[0].toByteArray());
                                            String signedPackage = packageInfo.packageName;
                                            // Checks against the package name reported by
                                            // PackageInfo, which may differ from the context's
                                            // package name used elsewhere.
                                            result = CertificateChecker.checkCertificate(signedPackage, certificate, lenient, false);
                                            // 2 = ApplicationInfo.FLAG_DEBUGGABLE
                                            if (result.valid && packageInfo.applicationInfo != null
                                                    && (packageInfo.applicationInfo.flags & 2) != 0
                                                    && CertificateChecker.checkCertificate(signedPackage, certificate, false, true).valid) {
                                                // Reached only when the first check passed, the app
                                                // has the debuggable flag set, and the same
                                                // certificate also passes the second check made with
                                                // arguments false and true.
                                                result = VerificationResult.failed("debuggable release cert app rejected");
                                            }
                                        } else {
                                            result = VerificationResult.failed("single cert required");
                                        }
                                    }
                                }

                                // Only a valid result is cached. Failures are checked again on the
                                // next call to this verifier, but the initialized flag prevents
                                // that call in this class.
                                if (result.valid) {
                                    verifier.verifiedPackage = packageName;
                                }
                            }

                            // A failed check logs a warning and returns before updateFlags, so no
                            // flag fetch is made.
                            if (!result.valid) {
                                Log.w("CBVerifier", "Phenotype flags were not sycned because package was not Google Signed.");
                                return;
                            }
                        }

                        // Reached when flags are disabled, or when the certificate check produced
                        // a valid result.
                        updateFlags(request, versionProvider);
                    }
                }
            }
        }
    }

    /**
     * Builds the flag name from the package, for example "com.example.app" becomes
     * "com.google.android.libraries.consentverifier#com.example.app". It then requests a
     * configuration update for FLAG_NAMES at the provider's version and attaches listeners to the
     * returned task.
     */
    private static void updateFlags(ConsentRequest request, BackendBuilder versionProvider) {
        Context context = request.context;
        FlagSyncClient client = PhenotypeClientFactory.create(context);

        String flagName = "com.google.android.libraries.consentverifier#" +
                String.valueOf(context.getPackageName());

        // The version comes from the caller-supplied provider, evaluated against the request's
        // context.
        int version = versionProvider.version(request.context);

        PhenotypeBuilder phenotype = ConfigBuilderFactory.create();

        phenotype.operation = new ConfigurationUpdate(flagName, version, FLAG_NAMES);

        ConfigTask task = client.fetchConfiguration(phenotype.build());

        // Both listeners run on this executor, and the success listener also receives it.
        Executor executor = ExecutorProvider.get(request);

        try {
            task.addOnSuccessListener(executor, new FlagUpdateListener(client, flagName, executor, 0));
            task.addOnFailureListener(executor, new FlagFailureListener(flagName, 0));
        } catch (RejectedExecutionException e) {
            Log.w("CBVerifier", String.format("Execution failure when updating phenotypeflags for %s. %s", flagName, e));
        }
    }
}
