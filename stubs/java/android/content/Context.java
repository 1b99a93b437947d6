// Stand-in for Android's android.content.Context, the parameter type of gomobile's
// Seq.setContext: a desktop JVM has no Android runtime, so the type only has to exist.
package android.content;

public abstract class Context {
}
