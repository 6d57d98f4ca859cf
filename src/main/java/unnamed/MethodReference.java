/*
 * A bound method reference resolved by reflection on every call, matching the owner's public
 * methods by name and parameter count.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A reference to the method name of owner, bound to receiver; call() invokes it.
 */
public final class MethodReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public Object call(Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included, in no set order, so among
        // overloads of equal arity any one may be picked.
        for (Method method : this.owner.getMethods()) {
            if (method.getName().equals(this.name) && method.getParameterCount() == this.arity) {
                // A failure inside the method arrives wrapped in InvocationTargetException; a null
                // receiver works only for static methods.
                return method.invoke(this.receiver, args);
            }
        }
        throw new NoSuchMethodException(this.signature);
    }
}
