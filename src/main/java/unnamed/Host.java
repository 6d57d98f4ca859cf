/*
 * Empty open base class with no state of its own.
 */
package unnamed;

public class Host {
}
