package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class References {
    public static final List<MethodReference> REGISTERED = Collections.synchronizedList(new ArrayList<>());

    public static MethodReference register(MethodReference reference) {
        REGISTERED.add(reference);
        return reference;
    }
}
