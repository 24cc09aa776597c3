package app.backend.setup;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;

import pl.l_2;

import typeadapter.GsonTypeAdapter;

public final class NonNullJsonFactory extends j_2 implements p {

    public static final NonNullJsonFactory INSTANCE = new NonNullJsonFactory();

    public NonNullJsonFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        fq.a_2 scope = (fq.a_2) o;
        cq.a_2 parametersHolder = (cq.a_2) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        hk.j_2 builder = new hk.j_2();
        // Same as JsonFactory without g = true; keep the shared flag and type adapter in step
        // between the two.
        builder.k = true;
        builder.b(l_2.class, new GsonTypeAdapter());
        return builder.a();
    }
}
