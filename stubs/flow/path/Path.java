/*
 * Stand-in for flow-path's Path, which no registry serves: the abstract base of the screens,
 * used as Flow keys. Only what the screens use.
 */
package flow.path;

public abstract class Path {
}
