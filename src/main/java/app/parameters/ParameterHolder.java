package app.parameters;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class ParameterHolder {

    /**
     * Starts empty until a setter runs.
     */
    public Set<? extends KeyValue> parameters = SetsKt.emptySet();

    public abstract String getName();

    public final void setPairs(Pair<String, String>... pairs) {
        ArrayList arrayList = new ArrayList(pairs.length);
        for (Pair<String, String> pair : pairs) {
            arrayList.add(new DataParameter(pair.getFirst(), pair.getSecond()));
        }
        // Each setter replaces the whole set rather than adding to it.
        this.parameters = CollectionsKt.toSet(arrayList);
    }

    public final void setParameters(KeyValue... keyValues) {
        this.parameters = ArraysKt.toSet(keyValues);
    }

    public interface KeyValue {
        String getKey();

        String getValue();
    }
}
