/*
 * Open class with no fields or methods; subclasses add any behavior.
 */
package unnamed;

public class IoTimeout {
}
