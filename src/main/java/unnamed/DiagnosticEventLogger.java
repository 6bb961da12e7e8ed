/*
 * Implements EventLogger by passing every non-null event to the injected EventLogClient with an
 * event code attached. When the loggerSupplier holder reports enabled, it first builds a separate
 * diagnostic record and sends it through the client that holder supplies. The diagnostic record
 * nests several messages. The first is a platform code. The second is a payload carrying the
 * package name and platform type. The third is the event wrapped as an extension envelope with its
 * time, zone offset, type, source and extras. The last is an exception record with the thread
 * name, class name, the error's full cause chain, thread info and WARNING level. Fields are
 * written on builder messages alongside bits ORed into each message's bitField.
 */
package unnamed;

import android.content.Context;

import java.util.logging.Level;

public final class DiagnosticEventLogger implements EventLogger {
    /**
     * The main client; every non-null event is logged through it, whether or not the diagnostic
     * record is built.
     */
    private final EventLogClient logger;
    /**
     * Serves both as the on/off switch for the diagnostic record and as the holder of the client
     * that sends it.
     */
    private final ValueHolder loggerSupplier;
    private final Context context;

    @Override
    public final void logEvent(ClearcutEventInput event, ValueHolder logEventSupplier) {
        if (event == null) {
            return;
        }

        ThreadPolicyHelper.relax();
        ThreadPolicyHelper.relax();

        if (this.loggerSupplier.isEnabled()) {
            EventBuilderList logEventBuilder = (EventBuilderList) LogEventProto.DEFAULT_INSTANCE.createBuilder();

            int platformCode = PlatformCodeRegistry.DEFAULT_PLATFORM_CODE;

            // Each write to a builder's message below is preceded by this isMutable and
            // makeMutable check.
            if (!logEventBuilder.message.isMutable()) { logEventBuilder.makeMutable(); }
            LogEventProto platformCodeMessage = (LogEventProto) logEventBuilder.message;

            // A code of zero throws, and any other code is stored minus one. For example, code 3
            // is stored as 2.
            if (platformCode == 0) {
                throw new NullPointerException();
            }
            platformCodeMessage.platformCode = platformCode - 1;
            platformCodeMessage.bitField |= 1;

            EventBuilderList payloadBuilder = (EventBuilderList) LogEventPayload.DEFAULT_INSTANCE.createBuilder();

            EventBuilderList packageBuilder = (EventBuilderList) PackageInfoProto.DEFAULT_INSTANCE.createBuilder();
            String packageName = this.context.getPackageName();

            if (!packageBuilder.message.isMutable()) { packageBuilder.makeMutable(); }
            PackageInfoProto packageMessage = (PackageInfoProto) packageBuilder.message;
            // Throws NullPointerException on a null package name before it is stored.
            packageName.getClass();

            packageMessage.bitField |= 1;
            packageMessage.packageName = packageName;

            PackageInfoProto packageInfo1 = (PackageInfoProto) packageBuilder.build();

            if (!payloadBuilder.message.isMutable()) { payloadBuilder.makeMutable(); }
            LogEventPayload payloadMessage = (LogEventPayload) payloadBuilder.message;
            packageInfo1.getClass();

            // The package info goes into the payload under bit 1, and the platform info is added
            // under bit 2 further down.
            payloadMessage.packageInfo = packageInfo1;
            payloadMessage.bitField |= 1;

            EventBuilderList platformBuilder = (EventBuilderList) PlatformInfoProto.DEFAULT_INSTANCE.createBuilder();
            int platformType = PlatformTypeRegistry.DEFAULT_PLATFORM_TYPE;

            if (!platformBuilder.message.isMutable()) { platformBuilder.makeMutable(); }
            PlatformInfoProto platformMessage = (PlatformInfoProto) platformBuilder.message;

            // Same rule as the platform code: zero throws, and any other value is stored minus
            // one.
            if (platformType == 0) {
                throw new NullPointerException();
            }
            platformMessage.platformType = platformType - 1;
            platformMessage.bitField |= 1;

            PlatformInfoProto platformInfo1 = (PlatformInfoProto) platformBuilder.build();

            if (!payloadBuilder.message.isMutable()) { payloadBuilder.makeMutable(); }
            LogEventPayload payloadMessage1 = (LogEventPayload) payloadBuilder.message;
            platformInfo1.getClass();

            payloadMessage1.platformInfo = platformInfo1;
            payloadMessage1.bitField |= 2;

            LogEventPayload payload1 = (LogEventPayload) payloadBuilder.build();

            if (!logEventBuilder.message.isMutable()) { logEventBuilder.makeMutable(); }
            LogEventProto logEventMessage = (LogEventProto) logEventBuilder.message;
            payload1.getClass();

            // The finished payload is attached to the log event under bit 16.
            logEventMessage.payload = payload1;
            logEventMessage.bitField |= 16;

            // The event is not set as a plain field. It is stored as an EventEnvelope under the
            // EventEnvelope.EXTENSION key of an EventWrapper.
            ExtendableEventBuilder base = (ExtendableEventBuilder) EventWrapper.DEFAULT_INSTANCE.createBuilder();

            EventExtension eventExtension = EventEnvelope.EXTENSION;

            EventBuilderList eventEnvelopeBuilder = (EventBuilderList) EventEnvelope.DEFAULT_INSTANCE.createBuilder();

            EventBuilderList details = (EventBuilderList) EventDetails.DEFAULT_INSTANCE.createBuilder();

            // Time and zone offset are copied from the event unchanged, under bits 1 and 2.
            long timestamp = event.timestamp;

            if (!details.message.isMutable()) { details.makeMutable(); }
            EventDetails detailsMessage1 = (EventDetails) details.message;

            detailsMessage1.bitField |= 1;
            detailsMessage1.eventTime = timestamp;

            long timezoneOffset = event.timezoneOffset;

            if (!details.message.isMutable()) { details.makeMutable(); }
            EventDetails detailsMessage2 = (EventDetails) details.message;

            detailsMessage2.bitField |= 2;
            detailsMessage2.timezoneOffset = timezoneOffset;

            int eventType = event.eventType;

            int eventTypeCode = EventTypeRegistry.typeOf(eventType);

            // typeOf returns 0 for a type it does not map, and that case falls back to the
            // registry's DEFAULT before conversion with toValue.
            if (eventTypeCode == 0) {
                eventTypeCode = EventTypeRegistry.DEFAULT;
            }

            if (!details.message.isMutable()) { details.makeMutable(); }
            EventDetails detailsMessage3 = (EventDetails) details.message;

            detailsMessage3.eventType = EventTypeRegistry.toValue(eventTypeCode);
            detailsMessage3.bitField |= 4;

            int eventSourceType = event.sourceType;

            int eventSourceTypeCode = EventSourceRegistry.sourceTypeOf(eventSourceType);

            // Same fallback for the source type. The zero check that follows throws only if
            // DEFAULT is itself 0, and otherwise the code is stored minus one.
            if (eventSourceTypeCode == 0) {
                eventSourceTypeCode = EventSourceRegistry.DEFAULT;
            }

            if (!details.message.isMutable()) { details.makeMutable(); }
            EventDetails detailsMessage4 = (EventDetails) details.message;

            if (eventSourceTypeCode == 0) {
                throw new NullPointerException();
            }
            detailsMessage4.eventSourceType = eventSourceTypeCode - 1;
            detailsMessage4.bitField |= 8;

            EventSource eventSource = event.source;

            // A missing source is replaced by the default instance, so bit 16 of the details is
            // always set.
            if (eventSource == null) {
                eventSource = EventSource.DEFAULT_INSTANCE;
            }

            if (!details.message.isMutable()) { details.makeMutable(); }
            EventDetails detailsMessage5 = (EventDetails) details.message;

            eventSource.getClass();
            detailsMessage5.eventSource = eventSource;
            detailsMessage5.bitField |= 16;

            // The event's extras are appended to the details before they are built.
            details.append(event.extras);

            EventDetails event1 = (EventDetails) details.build();

            if (!eventEnvelopeBuilder.message.isMutable()) { eventEnvelopeBuilder.makeMutable(); }
            EventEnvelope eventEnvelopeMessage = (EventEnvelope) eventEnvelopeBuilder.message;
            event1.getClass();

            eventEnvelopeMessage.details = event1;
            eventEnvelopeMessage.bitField |= 1;

            base.put(eventExtension, (EventEnvelope) eventEnvelopeBuilder.build());

            EventWrapper wrapper = (EventWrapper) base.build();

            if (!logEventBuilder.message.isMutable()) { logEventBuilder.makeMutable(); }
            LogEventProto logEventMessage1 = (LogEventProto) logEventBuilder.message;
            wrapper.getClass();

            // The wrapped event joins the log event under bit 4.
            logEventMessage1.event = wrapper;
            logEventMessage1.bitField |= 4;

            EventBuilderList exceptionRecord = (EventBuilderList) ExceptionRecordProto.DEFAULT_INSTANCE.createBuilder();

            // This is the name of the thread calling logEvent, not the thread where the error was
            // raised.
            String threadName = Thread.currentThread().getName();

            if (!exceptionRecord.message.isMutable()) { exceptionRecord.makeMutable(); }
            ExceptionRecordProto threadNameMessage = (ExceptionRecordProto) exceptionRecord.message;
            threadName.getClass();

            threadNameMessage.bitField |= 2;
            threadNameMessage.threadName = threadName;

            // This records the runtime class of this logger, not the class that produced the
            // error.
            String className = this.getClass().getName();

            if (!exceptionRecord.message.isMutable()) { exceptionRecord.makeMutable(); }
            ExceptionRecordProto classNameMessage = (ExceptionRecordProto) exceptionRecord.message;
            className.getClass();

            classNameMessage.bitField |= 8;
            classNameMessage.className = className;

            Object error = ((FailureResult) logEventSupplier).error;

            EventBuilderList exceptionChainBuilder = (EventBuilderList) ExceptionChainProto.DEFAULT_INSTANCE.createBuilder();

            Throwable cause = (Throwable) error;

            // The error itself becomes the chain's first frame, and the loop below appends one
            // frame per cause. For example, A caused by B caused by C yields frames A, B, C.
            ExceptionFrameBuilder exceptionFrame = ExceptionProtos.frameOf(cause, false);

            if (!exceptionChainBuilder.message.isMutable()) { exceptionChainBuilder.makeMutable(); }
            ExceptionChainProto exceptionChainMessage = (ExceptionChainProto) exceptionChainBuilder.message;

            ExceptionFrameProto exceptionFrameProto = (ExceptionFrameProto) exceptionFrame.build();
            exceptionFrameProto.getClass();

            exceptionChainMessage.frame = exceptionFrameProto;
            exceptionChainMessage.bitField |= 1;

            while ((cause = cause.getCause()) != null) {
                ExceptionFrameBuilder exceptionFrameBuilder = ExceptionProtos.frameOf(cause, false);

                exceptionChainBuilder.appendFrame(exceptionFrameBuilder);
            }

            ExceptionChainProto chainProto = (ExceptionChainProto) exceptionChainBuilder.build();

            if (!exceptionRecord.message.isMutable()) { exceptionRecord.makeMutable(); }
            ExceptionRecordProto exceptionRecordMessage = (ExceptionRecordProto) exceptionRecord.message;
            chainProto.getClass();

            exceptionRecordMessage.chain = chainProto;
            exceptionRecordMessage.bitField |= 1024;

            EventBuilderList threadInfoBuilder = (EventBuilderList) ThreadInfoProto.DEFAULT_INSTANCE.createBuilder();

            if (!threadInfoBuilder.message.isMutable()) { threadInfoBuilder.makeMutable(); }
            // Three setters fill the thread info message, each after its own mutability check.
            ThreadInfoProto.setThreadName((ThreadInfoProto) threadInfoBuilder.message);

            if (!threadInfoBuilder.message.isMutable()) { threadInfoBuilder.makeMutable(); }
            ThreadInfoProto.setThreadId((ThreadInfoProto) threadInfoBuilder.message);

            if (!threadInfoBuilder.message.isMutable()) { threadInfoBuilder.makeMutable(); }
            ThreadInfoProto.setThreadPriority((ThreadInfoProto) threadInfoBuilder.message);

            ThreadInfoProto threadInfoProto = (ThreadInfoProto) threadInfoBuilder.build();

            if (!exceptionRecord.message.isMutable()) { exceptionRecord.makeMutable(); }
            ExceptionRecordProto exceptionRecordMessage2 = (ExceptionRecordProto) exceptionRecord.message;
            threadInfoProto.getClass();

            exceptionRecordMessage2.thread = threadInfoProto;
            exceptionRecordMessage2.bitField |= 1;

            // Level.WARNING.intValue() is 900, stored under bit 4 of the exception record.
            int level = Level.WARNING.intValue();

            if (!exceptionRecord.message.isMutable()) { exceptionRecord.makeMutable(); }
            ExceptionRecordProto exceptionRecordMessage3 = (ExceptionRecordProto) exceptionRecord.message;

            exceptionRecordMessage3.bitField |= 4;
            exceptionRecordMessage3.level = level;

            if (!logEventBuilder.message.isMutable()) { logEventBuilder.makeMutable(); }
            LogEventProto logEventMessage2 = (LogEventProto) logEventBuilder.message;
            ExceptionRecordProto exceptionRecordProto = (ExceptionRecordProto) exceptionRecord.build();
            exceptionRecordProto.getClass();

            // The exception record is attached under bit 32, completing the log event.
            logEventMessage2.exception = exceptionRecordProto;
            logEventMessage2.bitField |= 32;

            LogEventProto logEvent = (LogEventProto) logEventBuilder.build();

            ((EventLogClient) this.loggerSupplier.get()).newEvent(logEvent).log();
        }

        // The main path runs whether or not the diagnostic record was sent. The event goes to the
        // main client, its settings get the default event code under bit 32, and then it is
        // logged.
        ConfigBuilder newEvent2 = this.logger.newEvent(event);

        int eventCode = EventCodeRegistry.codeOf(EventCodeRegistry.DEFAULT);

        ExtendableEventBuilder builder = newEvent2.eventBuilder;

        if (!builder.message.isMutable()) { builder.makeMutable(); }
        EventSettings eventSettingsMessage = (EventSettings) builder.message;

        EventSettings settingsDefault = EventSettings.DEFAULT_INSTANCE;
        eventSettingsMessage.bitField |= 32;
        eventSettingsMessage.eventCode = eventCode;

        newEvent2.log();
    }

    /**
     * Stores the three references as given, with no null checks. A null logger fails only on the
     * first non-null event.
     */
    public DiagnosticEventLogger(EventLogClient logger, ValueHolder supplier, Context context) {
        this.logger = logger;
        this.loggerSupplier = supplier;
        this.context = context;
    }
}
