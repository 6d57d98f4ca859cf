package unnamed;

/**
 * The declaration of a type parameter.
 */
public class TypeParamDescriptor implements Declaration {
}
