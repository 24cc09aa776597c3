package app.parameters;

import java.util.ArrayList;
import java.util.Set;

import pl.g_2;

import ql.i_2;
import ql.q_2;
import ql.u_2;

public abstract class ParameterHolder {

    /**
     * Starts as u_2.z until a setter runs.
     */
    public Set<? extends KeyValue> parameters = u_2.z;

    public abstract String getName();

    public final void setPairs(g_2<String, String>... pairs) {
        ArrayList arrayList = new ArrayList(pairs.length);
        for (g_2<String, String> pair : pairs) {
            // pair.z becomes the key and pair.A becomes the value.
            arrayList.add(new DataParameter((String) pair.z, (String) pair.A));
        }
        // Each setter replaces the whole set rather than adding to it.
        this.parameters = q_2.w0(arrayList);
    }

    public final void setParameters(KeyValue... keyValues) {
        this.parameters = i_2.y0(keyValues);
    }

    public interface KeyValue {
        String getKey();

        String getValue();
    }
}
