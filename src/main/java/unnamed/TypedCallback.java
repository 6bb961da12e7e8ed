/*
 * Packages one remote service operation as an operation code plus two untyped values, tag and
 * payload, and runs it against a connected service client. execute switches on the code, casts the
 * client and the two values to the types that operation needs, wraps the caller's SharedState in
 * an operation-specific callback, and makes the call on the service the client returns. The
 * constructors fix the code and the values, so the pairing of constructor and code decides whether
 * the casts succeed.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.util.Log;

public final class TypedCallback implements ServiceOperation {
    /**
     * 0 logs batched errors, 1 submits an account request, 2 requests activity updates, 3 requests
     * transition updates, 4 fetches a config, and any other value fetches a snapshot.
     */
    private final int opType;
    public final Object tag;
    public final Object payload;

    @Override
    public final void execute(Object service, Object callback) throws RemoteException {
        switch (this.opType) {
            case 0:
                ServiceClient clearcutClient = (ClearcutClient) service;
                ApiDescriptor api = ClearcutApi.API;
                ErrorLogCallback errorLogCallback = new ErrorLogCallback((SharedState) callback);
                // A remote or runtime failure is logged and then rethrown, so the caller still
                // receives it.
                try {
                    ((ClearcutService) clearcutClient.getService()).logError(errorLogCallback, (BatchedLogErrors) this.payload);
                    return;
                } catch (RemoteException | RuntimeException e) {
                    Log.e("ClearcutLoggerApiImpl", "Failed to call logError", e);
                    throw e;
                }
            case 1:
                ServiceClient accountClient = (AccountClient) service;
                AccountCallback accountCallback = new AccountCallback((AccountListener) this.tag, (SharedState) callback);
                ((AccountService) accountClient.getService()).submit(accountCallback, (AccountRequest) this.payload);
                return;
            case 2:
                ServiceClient recognitionClient = (RecognitionClient) service;
                RecognitionCallback recognitionCallback = new RecognitionCallback((SharedState) callback);
                // The tag must hold the recognition request and the payload the PendingIntent that
                // updates are delivered to.
                SafeParcelHelper.checkNotNull(this.tag, "ActivityRecognitionRequest can't be null.");
                SafeParcelHelper.checkNotNull(this.payload, "PendingIntent must be specified.");
                StatusCallback statusCallback = new StatusCallback(recognitionCallback);
                RecognitionService recognitionService = (RecognitionService) recognitionClient.getService();
                recognitionService.requestActivityUpdates((RecognitionRequest) this.tag, (PendingIntent) this.payload, statusCallback);
                return;
            case 3:
                ServiceClient transitionClient = (RecognitionClient) service;
                RecognitionCallback transitionCallback = new RecognitionCallback((SharedState) callback);
                SafeParcelHelper.checkNotNull(this.tag, "activityTransitionRequest must be specified.");
                SafeParcelHelper.checkNotNull(this.payload, "PendingIntent must be specified.");
                StatusCallback transitionStatusCallback = new StatusCallback(transitionCallback);
                RecognitionService transitionService = (RecognitionService) transitionClient.getService();
                transitionService.requestTransitionUpdates((TransitionRequest) this.tag, (PendingIntent) this.payload, transitionStatusCallback);
                return;
            case 4:
                ServiceClient configClient = (ConfigClient) service;
                int version = ConfigConstants.VERSION;
                ConfigCallback configCallback = new ConfigCallback((SharedState) callback);
                ((ConfigService) configClient.getService()).getConfig(configCallback, (String) this.payload, (String) this.tag);
                return;
            default:
                ServiceClient snapshotClient = (ConfigClient) service;
                int snapshotVersion = ConfigConstants.VERSION;
                ConfigCallback snapshotCallback = new ConfigCallback((SharedState) callback);
                ((ConfigService) snapshotClient.getService()).getSnapshot(snapshotCallback, "CURRENT:" + (String) this.tag + ":" + (String) this.payload);
                return;
        }
    }

    /**
     * Stores both values as given; the cases of execute decide their types.
     */
    public TypedCallback(Object obj, Object obj2, int i) {
        this.opType = i;
        this.tag = obj;
        this.payload = obj2;
    }

    public TypedCallback(String str, int i) {
        this.opType = i;
        this.payload = str;
        // With the empty tag, a snapshot key becomes "CURRENT::" followed by the payload.
        this.tag = "";
    }

    public TypedCallback(String str, String str2, int i) {
        this.opType = i;
        this.payload = str;
        this.tag = str2;
    }
}
