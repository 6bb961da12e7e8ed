// Stand-in for the AndroidX emoji span: text that a delete removes as one piece; nothing reads a member of it.
package unnamed;

public abstract class RemovableSpan {}
