/*
 * Builds the random forest model by parsing a bundled raw resource and, if present, a downloaded
 * file under the app's files directory. It then keeps the copy with the higher version. Both
 * copies take the same parse path: a fresh mutable instance is merged from a CodedInputStream with
 * an empty extension registry, made immutable and checked for required fields. As a side effect of
 * each call, the chosen model's unknownFields and extensions are pushed into FeatureExtractor's
 * static mean and std setters.
 */
package unnamed;

import android.content.Context;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import java.io.IOException;
import java.io.InputStream;

public final class RandomForestModelLoader implements Provider {
    private final RandomForestLogger logHolder;
    private final DependencyProvider contextProvider;

    public RandomForestModelLoader(RandomForestLogger logHolder, DependencyProvider contextProvider) {
        this.logHolder = logHolder;
        this.contextProvider = contextProvider;
    }

    @Override
    public final RandomForestModel get() {
        // The provider is cast, so any DependencyProvider that is not an
        // ApplicationContextProvider throws ClassCastException.
        Context context = ((ApplicationContextProvider) this.contextProvider).get();
        RandomForestModel model = null;
        // Try-with-resources closes the stream. An IOException caught below is logged and leaves
        // model null, so a bundled model that fails to load is not fatal by itself.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.wifi_usability_model)) {
            ProtoExtensions registry = ProtoExtensions.empty();
            ProtoMessageBase defaultInstance = RandomForestModel.DEFAULT_INSTANCE;
            CodedInputStream raw = CodedInputStream.newInstance(inputStream);
            ProtoMessageBase message = defaultInstance.newMutableInstance();
            // Normalizes parse failures. An InvalidProtoException thrown from the stream is
            // wrapped again, and an uninitialized message becomes an InvalidProtoException. An
            // IOException or RuntimeException whose cause is an InvalidProtoException rethrows
            // that cause, and any other IOException gets wrapped.
            try {
                MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                schema.mergeFrom(message, ProtoInputReader.forInput(raw), registry);
                schema.makeImmutable(message);
            } catch (InvalidProtoException e) {
                if (e.thrownFromInputStream) {
                    throw new InvalidProtoException(e);
                }
                throw e;
            } catch (UninitializedProtoException e) {
                throw e.asInvalidProtoException();
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidProtoException) {
                    throw ((InvalidProtoException) e.getCause());
                }
                throw new InvalidProtoException(e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidProtoException) {
                    throw ((InvalidProtoException) e.getCause());
                }
                throw e;
            }
            // Verifies required fields after merging, before the message is treated as a
            // RandomForestModel.
            ProtoMessageBase.checkInitialized(message);
            model = (RandomForestModel) message;
        } catch (IOException e) {
            RandomForestLogger.logger.atWarning().withCause(e)
                    .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/RandomForestModule",
                    "parsePrebuiltModel", 50, "RandomForestModule.java").log("Could not load prebuilt model resource");
        }
        RandomForestModel model2 = null;
        // Resolves to filesDir/downloaded_wifiscorer_model_file/downloaded_rf_model_file.pb.
        Path modelPath = Path.of(context.getFilesDir().getPath(), "downloaded_wifiscorer_model_file", "downloaded_rf_model_file.pb");
        // When the file is absent, the downloaded branch is skipped and model2 stays null.
        if (Files.exists(modelPath)) {
            try (InputStream inputStream2 = Files.newInputStream(modelPath, StandardOpenOption.READ)) {
                ProtoExtensions registry = ProtoExtensions.empty();
                ProtoMessageBase defaultInstance = RandomForestModel.DEFAULT_INSTANCE;
                CodedInputStream raw2 = CodedInputStream.newInstance(inputStream2);
                ProtoMessageBase message = defaultInstance.newMutableInstance();
                // Same normalization of parse failures as for the bundled model.
                try {
                    MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                    schema.mergeFrom(message, ProtoInputReader.forInput(raw2), registry);
                    schema.makeImmutable(message);
                } catch (InvalidProtoException e) {
                    if (e.thrownFromInputStream) {
                        throw new InvalidProtoException(e);
                    }
                    throw e;
                } catch (UninitializedProtoException e) {
                    throw e.asInvalidProtoException();
                } catch (IOException e) {
                    if (e.getCause() instanceof InvalidProtoException) {
                        throw ((InvalidProtoException) e.getCause());
                    }
                    throw new InvalidProtoException(e);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtoException) {
                        throw ((InvalidProtoException) e.getCause());
                    }
                    throw e;
                }
                ProtoMessageBase.checkInitialized(message);
                model2 = (RandomForestModel) message;
            } catch (IOException e) {
                RandomForestLogger.logger.atWarning().withCause(e)
                        .withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/scorer/RandomForestModule",
                        "parseUpdatedModel", 40, "RandomForestModule.java")
                        .log("Could not load locally updated model resource");
            }
        }
        // A value of -1 means no model. For example, bundled 3 with downloaded 5 picks the
        // downloaded model. Downloaded 3 keeps the bundled one, because ties favor it. With no
        // download, the bundled model is kept.
        int oldModelVersion = model != null ? model.version : -1;
        int newModelVersion = model2 == null ? -1 : model2.version;
        if (newModelVersion != -1 && newModelVersion > oldModelVersion) {
            FeatureExtractor.setMeanFeatures(model2.unknownFields);
            FeatureExtractor.setStdFeatures(model2.extensions);
            model = model2;
        } else if (model != null) {
            FeatureExtractor.setMeanFeatures(model.unknownFields);
            FeatureExtractor.setStdFeatures(model.extensions);
        }
        // Calling getClass on null throws NullPointerException, so get fails instead of returning
        // null when neither model loaded.
        model.getClass();
        return model;
    }
}
