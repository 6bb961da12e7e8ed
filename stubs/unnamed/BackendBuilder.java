// Stand-in for the logging library's frame condition that a FrameSink is handed.
package unnamed;

public final class BackendBuilder {
}
